package com.cyvovik.shop_qpmj.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyvovik.shop_qpmj.AppTestBase;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.bean.ShopCartResp;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;


import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiRequests;

/**
 * Cart, order and pay flows from the app's start. Cart contents are set up through the app's own
 * requests (as goods detail's "add to cart" sends them); everything under test is clicked.
 */
public abstract class CartTestBase extends AppTestBase {

    /** Seed goods (stubs/shopserver/seed.json): goods id, spec-price id. */
    static final String[] CUP = {"2", "5"};        // 保温杯 45.0, 麦动旗舰店, postage 0
    static final String[] RICE = {"5", "8"};       // 有机大米 68.0, 乡村粮仓, postage 8
    static final String[] SHOES = {"6", "9"};      // 跑步鞋 259.0, 麦动旗舰店, stock 15
    static final String[] BAG = {"4", "7"};        // 积分兑换 帆布袋 200 points, 数码优选, postage 10

    @Before
    public void resetStatics() {
        // Static state outlives Robolectric's per-test application (AppTestBase resets the rest).
        ShopcartFragment.isLoading = false;
    }


    /** Launcher → splash → main screen, logged in as the seed user. */
    static MainActivity startLoggedIn() {
        MainActivity main = startApp();
        login(main);
        return main;
    }

    /** Mine → an order row → the web order list of that title → its link → the native order list. */
    static OrderListActivity ordersFromMine(MainActivity main, int row, String title) {
        tapTab(main, 4);
        waitFor(() -> MineFragment.instance != null && MineFragment.instance.getView() != null);
        MineFragment.instance.getView().findViewById(row).performClick();
        WebActivity page = next(main, WebActivity.class);
        follow(page, title);
        return next(page, OrderListActivity.class);
    }

    /** Sets the user's cart on the server to the given goods: {goods, spec, num} each. */
    static void setCart(String[]... items) {
        ShopCartResp cart = (ShopCartResp) call(h -> ApiRequests.getShopCart(h));
        StringBuilder ids = new StringBuilder();
        for (ShopCartBean b : cart.getRows()) {
            ids.append(ids.length() > 0 ? "," : "").append(b.getId());
        }
        if (ids.length() > 0) {
            assertEquals(200, call(h -> ApiRequests.deleteShopCart(h, ids.toString())).getRet());
        }
        for (String[] item : items) {
            BaseResp r = call(h -> ApiRequests.addShopCart(h, item[0], item[1], Integer.parseInt(item[2])));
            assertEquals(r.getMsg(), 200, r.getRet());
        }
    }

    static String[] n(String[] goods, int num) {
        return new String[]{goods[0], goods[1], String.valueOf(num)};
    }

    /** Taps the cart tab of the main screen and waits until the cart has loaded. */
    static ShopcartFragment openCartTab(MainActivity main) {
        main.tabHost.getTabWidget().getChildAt(3).performClick();
        waitFor(() -> ShopcartFragment.instance != null && ShopcartFragment.instance.rootView != null);
        ShopcartFragment cart = ShopcartFragment.instance;
        if (MainApplication.isLoggedIn()) {
            waitFor(() -> !ShopcartFragment.isLoading && cart.shopCartResp != null && !cart.refreshView.mPullRefreshing);
        }
        return cart;
    }

    /** Cart tab → 去结算 → the confirm screen, loaded. */
    static OrderConfirmActivity checkout(MainActivity main) {
        ShopcartFragment cart = openCartTab(main);
        cart.tobuy.performClick();
        OrderConfirmActivity confirm = next(main, OrderConfirmActivity.class);
        waitFor(() -> confirm.confirmOrder != null);
        return confirm;
    }

    /** Lays the list out and returns the view of row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** Taps the confirm button of the app's two-button dialog. */
    static void confirmDialog() {
        dialog().findViewById(R.id.dialog_confirm).performClick();
    }

    /** Types into the app's input dialog and taps its confirm button. */
    static void answerInputDialog(String text) {
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.dialog_content_et)).setText(text);
        d.findViewById(R.id.dialog_confirm_et).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the given text. */
    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
