package com.cyvovik.shop_qpmj.goods;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.resource.ResourceIds;

/** Goods-area tests: fresh app statics per test; the goods screens reached as a user reaches them. */
public abstract class GoodsTestBase extends AppTestBase {

    /** Waits with the main looper's clock running (lists finish refreshing after a delay). */
    public static void waitFor(BooleanSupplier condition) {
        AppTestBase.waitFor(() -> {
            idleFor(20);
            return condition.getAsBoolean();
        });
    }

    /** Starts the app and waits until the home tab is filled from the server. */
    static MainActivity startHome() {
        MainActivity main = startApp();
        HomeFragment home = HomeFragment.getInstance();
        waitFor(() -> home.resp != null && home.adapter.getItemCount() > 1);
        return main;
    }

    /** Opens a goods item from its home row and waits for its detail. */
    static GoodsDetailActivity openGoodsFromHome(String name) {
        MainActivity main = startHome();
        clickHome(main, name);
        return shown(next(main, GoodsDetailActivity.class));
    }

    /** Waits until the detail answer has come and its progress dialog is gone. */
    static GoodsDetailActivity shown(GoodsDetailActivity detail) {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    /** Clicks the home row with this title, scrolling the home list to it. */
    static void clickHome(MainActivity main, String title) {
        RecyclerView list = HomeFragment.getInstance().recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layOut(list);
            View hit = clickableWithText(list, title);
            if (hit != null) {
                hit.performClick();
                return;
            }
        }
        fail("no home row " + title);
    }

    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The row of a list showing this text (the list laid out first). */
    static View row(RecyclerView list, String text) {
        layOut(list);
        View row = clickableWithText(list, text);
        assertNotNull("no row " + text, row);
        return row;
    }

    /** The nearest clickable view around a text view showing exactly this text. */
    static View clickableWithText(View root, String text) {
        View found = findText(root, text);
        while (found != null && !found.isClickable()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = findText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static void click(View root, String text) {
        View v = clickableWithText(root, text);
        assertNotNull("nothing to click: " + text, v);
        v.performClick();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the app's two-button dialog (DialogUtils), confirmed. */
    static String confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        String msg = ((TextView) dialog.findViewById(ResourceIds.dialog_content)).getText().toString();
        dialog.findViewById(ResourceIds.dialog_confirm).performClick();
        return msg;
    }
}
