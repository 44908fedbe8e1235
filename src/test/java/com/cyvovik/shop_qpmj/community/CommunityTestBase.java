package com.cyvovik.shop_qpmj.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Community tests: the few steps every community flow takes. */
public abstract class CommunityTestBase extends AppTestBase {

    /** The 圈子 tab, opened from the main screen and filled from the server. */
    static QuanziFragment openForum(MainActivity main) {
        tapTab(main, 1);
        QuanziFragment forum = QuanziFragment.getInstance();
        waitFor(() -> forum.forumResp != null);
        return forum;
    }

    /**
     * The image grid `from` opened for a result: the user picks one new picture in the system
     * picker, and the grid's answer goes back to `from`. Returns the request code `from` used.
     */
    static int pickPicture(Activity from, String name) throws Exception {
        ShadowActivity.IntentForResult toGrid = shadowOf(from).getNextStartedActivityForResult();
        ImageGridActivity grid = open(ImageGridActivity.class, toGrid.intent);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = shadowOf(grid).getNextStartedActivityForResult().intent;
        shadowOf(grid).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(from).receiveResult(toGrid.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        return toGrid.requestCode;
    }
}
