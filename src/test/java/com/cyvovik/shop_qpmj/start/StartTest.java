/*
 * Launches the app to the main screen and waits for the home tab's data. It then prints every
 * visible, non-empty text on the screen and renders the window to target/start-screen.png. The
 * NATIVE graphics mode is what lets the drawn bitmap carry real pixels.
 */
package com.cyvovik.shop_qpmj.start;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, and the README's start command: launcher to splash to the main screen
 * with the home tab filled from the server stand-in; prints what the screen shows and writes
 * target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends StartBase {

    @Test
    public void splashCountsOutToHomeFilledFromServer() throws Exception {
        MainActivity main = startApp();
        HomeFragment home = HomeFragment.getInstance();
        // More than one row is enough here, a lower bar than the more-than-two rows that home()
        // waits for.
        waitFor(() -> home.resp != null && home.adapter.getItemCount() > 1);
        // The fragment must be attached to the activity's fragment manager, not just created.
        assertTrue(main.getSupportFragmentManager().getFragments().contains(home));

        View root = main.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("[start] the screen shows:" + text);
        // The bitmap takes the decor view's laid-out size, and ARGB_8888 keeps full colour for the
        // PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, so hidden panes add nothing. Each non-empty TextView, subclasses such as buttons
     * included, appends " | " followed by its text.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
