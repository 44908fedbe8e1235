package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.push.MessageDatabase;
import app.resource.ResourceIds;
import util.ActivityStackUtil;

/** Community tests: fresh app statics per test, and the few steps every community flow takes. */
public abstract class CommunityTestBase extends AppTestBase {

    @Before
    public void resetStatics() {
        HomeFragment.instance = null;
        QuanziFragment.instance = null;
        MaidongFragment.instance = null;
        ShopcartFragment.instance = null;
        MineFragment.instance = null;
        MainActivity.exitPending = false;
        MainApplication.setUser(null);
        MessageDatabase.database = null;
        ActivityStackUtil.finishAllActivities();
    }

    /** Taps a main tab (0 home, 1 圈子, 4 mine) as the user does. */
    static void tapTab(MainActivity main, int index) {
        MainActivity.getTabHost(main).getTabWidget().getChildAt(index).performClick();
        idleFor(100);
    }

    /** The 圈子 tab, opened from the main screen and filled from the server. */
    static QuanziFragment openForum(MainActivity main) {
        tapTab(main, 1);
        QuanziFragment forum = QuanziFragment.getInstance();
        waitFor(() -> forum.forumResp != null);
        return forum;
    }

    /** Lays the list out and returns the row at the adapter position (header and banner rows count). */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** Clicks the confirm button of the app's two-button dialog (DialogUtils). */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(ResourceIds.dialog_confirm).performClick();
    }

    /** Clicks the clickable view that shows this text (e.g. a home function cell). */
    static void tapText(View root, String text) {
        View hit = find(root, text);
        assertNotNull("no view shows " + text, hit);
        while (!hit.isClickable()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** A link the H5 page in a WebActivity follows (appbridge:// links go to the app's bridge). */
    static void pageFollows(WebActivity page, String url) {
        WebView view = WebActivity.getWebView(page);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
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

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with this text shows. */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity `from` started last, without opening it. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Opens an intent as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
