/*
 * Tests the cart tab and the cart screen against the test server under Robolectric. Each test logs
 * in, fills the server's cart with setCart, opens ShopcartFragment, and reads its adapter, row
 * views, totals and mData. UI changes such as checking, quantity and removal are checked twice: at
 * once in the views, and again after startRefresh reloads the cart from the server. The prices the
 * totals rely on are CUP 45, SHOES 259 and RICE 68, with BAG as the points goods.
 */
package com.cyvovik.shop_qpmj.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.activity.ShopcartActivity;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

import org.junit.Test;

import app.net.ApiRequests;

/** The cart tab (view, select, quantity, remove, check out). */
public class CartTest extends CartTestBase {

    /** Rows grouped by merchant, totals and the check-out count from the server's cart. */
    @Test
    public void cartTabShowsRowsGroupedByMerchantWithTotals() {
        MainActivity main = startLoggedIn();
        // Rows follow this order: rows 0 and 1 share a merchant, row 2 starts another one, and row
        // 3 is the points goods.
        setCart(n(CUP, 2), n(SHOES, 1), n(RICE, 1), n(BAG, 1));
        ShopcartFragment cart = openCartTab(main);

        // login_layout visible means the logged-in layout is shown instead of the login prompt.
        assertEquals(View.VISIBLE, cart.login_layout.getVisibility());
        assertEquals(4, cart.adapter.getAdapterItemCount());
        View first = row(cart.recyclerView, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.merchant_layout).getVisibility());
        assertEquals("麦动旗舰店", ((TextView) first.findViewById(R.id.merchant_name)).getText().toString());
        // same merchant as the row above: no second header
        assertFalse(row(cart.recyclerView, 1).findViewById(R.id.merchant_name).isShown());
        assertEquals(View.VISIBLE, row(cart.recyclerView, 2).findViewById(R.id.merchant_layout).getVisibility());
        assertEquals("积分兑换", ((TextView) row(cart.recyclerView, 3).findViewById(R.id.state)).getText().toString());
        // Only checked cash goods are summed as price × count; the points goods adds nothing to
        // the money total.
        assertEquals("总额：¥417.0", cart.total_money.getText().toString());   // 45×2 + 259 + 68
        assertEquals("积分：200", cart.total_score.getText().toString());      // the points goods (state 3)
        // The check-out count sums quantities, not rows: 2 + 1 + 1 + 1 = 5.
        assertEquals("去结算(5)", cart.tobuy.getText().toString());
        // Every row arrives checked, so select all starts ticked.
        assertTrue(cart.check_all.isChecked());
    }

    /** Logged out, the cart shows its login button, and delete asks for login. */
    @Test
    public void loggedOutCartAsksForLogin() {
        MainActivity main = startApp();
        ShopcartFragment cart = openCartTab(main);
        assertEquals(View.VISIBLE, cart.nologin_layout.getVisibility());
        assertEquals(View.GONE, cart.login_layout.getVisibility());

        // Logged out, both the prompt button and the toolbar delete item lead to LoginActivity.
        cart.nologin_btn.performClick();
        next(main, LoginActivity.class);

        android.support.v7.widget.Toolbar toolbar = cart.rootView.findViewById(R.id.toolbar);
        // performIdentifierAction runs the delete item's handler the way a menu tap would.
        toolbar.getMenu().performIdentifierAction(R.id.action_del, 0);
        next(main, LoginActivity.class);
    }

    /** Unchecking a row takes it out of the totals and the server's checked set; select all puts all back. */
    @Test
    public void checkingRowsFollowsTotalsAndSelectAll() {
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 1), n(RICE, 1));
        ShopcartFragment cart = openCartTab(main);

        ((CheckBox) row(cart.recyclerView, 1).findViewById(R.id.check)).performClick();
        // Unchecking row 1, the RICE row, clears select all because not every row is checked any
        // more.
        waitFor(() -> !cart.check_all.isChecked());
        // Only CUP is left: 45 × 1 = 45, with one item to check out.
        assertEquals("总额：¥45.0", cart.total_money.getText().toString());
        assertEquals("去结算(1)", cart.tobuy.getText().toString());
        // The toast shows that the server accepted the change before the reload reads it back.
        waitForToast("操作成功");

        // the server kept it: a reload still shows the row unchecked
        cart.refreshView.startRefresh();
        // mPullRefreshing turns false once the reload ends, and mData then holds the server's
        // rows.
        waitFor(() -> !cart.refreshView.mPullRefreshing);
        // is_check 0 is the server's unchecked flag for that row.
        assertEquals(0, cart.mData.get(1).getIs_check());
        assertFalse(((CheckBox) row(cart.recyclerView, 1).findViewById(R.id.check)).isChecked());

        cart.check_all.performClick();
        // Select all checks both rows again: 45 + 68 = 113.
        assertEquals("总额：¥113.0", cart.total_money.getText().toString());
        assertTrue(((CheckBox) row(cart.recyclerView, 1).findViewById(R.id.check)).isChecked());
        cart.refreshView.startRefresh();
        // The size check waits until both rows are back after the reload.
        waitFor(() -> !cart.refreshView.mPullRefreshing && cart.mData.size() == 2);
        assertEquals(1, cart.mData.get(1).getIs_check());
    }

    /** + and − change the box, the totals and the server's quantity; − stops at 1. */
    @Test
    public void plusAndMinusChangeQuantity() {
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 1));
        ShopcartFragment cart = openCartTab(main);
        View row = row(cart.recyclerView, 0);
        EditText num = row.findViewById(R.id.edit_num);

        // + raises the box to 2 at once; after the server's 修改成功 the total reads 45 × 2 = 90.
        row.findViewById(R.id.btn_add).performClick();
        assertEquals("2", num.getText().toString());
        waitForToast("修改成功");
        assertEquals("总额：¥90.0", cart.total_money.getText().toString());
        assertEquals("去结算(2)", cart.tobuy.getText().toString());
        cart.refreshView.startRefresh();
        waitFor(() -> !cart.refreshView.mPullRefreshing);
        // num_buy from the reload shows that the server kept quantity 2.
        assertEquals(2, cart.mData.get(0).getNum_buy());

        // The row view is looked up again after the refresh, because the list was rebound and the
        // earlier view may no longer show row 0.
        View again = row(cart.recyclerView, 0);
        again.findViewById(R.id.btn_sub).performClick();
        // Two taps starting from 2: the first goes to 1, and the second changes nothing because −
        // stops at 1.
        again.findViewById(R.id.btn_sub).performClick();
        assertEquals("1", ((EditText) again.findViewById(R.id.edit_num)).getText().toString());
        // The total is polled rather than read at once, since it may change only after the
        // decrease request ends.
        waitFor(() -> "总额：¥45.0".equals(cart.total_money.getText().toString()));
    }

    /** A typed quantity above the stock is refused by the server, and its message shown. */
    @Test
    public void quantityAboveStockIsRefused() {
        MainActivity main = startLoggedIn();
        setCart(n(SHOES, 1));
        ShopcartFragment cart = openCartTab(main);
        View row = row(cart.recyclerView, 0);

        row.findViewById(R.id.edit_num).performClick();
        // Tapping the count opens an input dialog; answerInputDialog enters 16 there.
        answerInputDialog("16");
        // The box shows 16 even though the server refuses it, so the refusal is seen only in the
        // toast and in the reload.
        assertEquals("16", ((EditText) row.findViewById(R.id.edit_num)).getText().toString());
        waitForToast("跑步鞋 库存不足");
        cart.refreshView.startRefresh();
        waitFor(() -> !cart.refreshView.mPullRefreshing);
        // After the reload, the quantity is back to the server's 1.
        assertEquals(1, cart.mData.get(0).getNum_buy());
    }

    /** Long press → confirm removes that row; the toolbar delete removes all checked rows. */
    @Test
    public void removeByLongPressAndByToolbar() {
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 1), n(RICE, 1), n(SHOES, 1));
        ShopcartFragment cart = openCartTab(main);

        // A long press on row 2, the SHOES row, asks to remove only that row.
        row(cart.recyclerView, 2).performLongClick();
        assertEquals("确定从购物车移除该商品？",
                ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString());
        // The id is saved before confirming, so that it can be looked for in the reloaded list.
        String removed = cart.mData.get(2).getId();
        confirmDialog();
        waitForToast("删除成功");
        // Removal triggers a reload; two rows with none matching the saved id proves that the
        // right row went.
        waitFor(() -> !cart.refreshView.mPullRefreshing && cart.mData.size() == 2);
        for (int i = 0; i < cart.mData.size(); i++) {
            assertFalse(removed.equals(cart.mData.get(i).getId()));
        }

        android.support.v7.widget.Toolbar toolbar = cart.rootView.findViewById(R.id.toolbar);
        // The toolbar delete removes every checked row, and both remaining rows are checked, so
        // the cart empties.
        toolbar.getMenu().performIdentifierAction(R.id.action_del, 0);
        confirmDialog();
        waitFor(() -> !cart.refreshView.mPullRefreshing && cart.mData.isEmpty());
        // An empty cart gives a check-out count of 0.
        assertEquals("去结算(0)", cart.tobuy.getText().toString());
    }

    /** 去结算 opens the confirm screen for the checked rows, with totals and the default address. */
    @Test
    public void checkoutOpensConfirmForCheckedRows() {
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 1), n(RICE, 1));
        ShopcartFragment cart = openCartTab(main);
        ((CheckBox) row(cart.recyclerView, 0).findViewById(R.id.check)).performClick();
        // Unchecking row 0, the CUP row, leaves only RICE checked, and the toast shows the server
        // stored it.
        waitForToast("操作成功");

        cart.tobuy.performClick();
        OrderConfirmActivity confirm = next(main, OrderConfirmActivity.class);
        // With one checked row, orderIds is exactly that row's id.
        assertEquals(cart.mData.get(1).getId(), confirm.orderIds);
        // confirmOrder is filled once the confirm screen's own request answers, so the totals are
        // read after that.
        waitFor(() -> confirm.confirmOrder != null);
        assertEquals("合计金额：¥76.0", confirm.total_money.getText().toString());   // 68 + postage 8
        // The address line joins the default address's name and phone with two tabs.
        assertEquals("张三\t\t13800000001", confirm.mName.getText().toString());
        // One merchant group gives one adapter item, holding one piece of goods.
        assertEquals(1, confirm.adapter.getItemCount());
        View merchant = row(confirm.recyclerView, 0);
        assertEquals("乡村粮仓", ((TextView) merchant.findViewById(R.id.merchant_name)).getText().toString());
        assertEquals("共1件", ((TextView) merchant.findViewById(R.id.num)).getText().toString());
    }

    /** Nothing checked, 去结算 only asks to choose. */
    @Test
    public void checkoutWithNothingCheckedAsksToChoose() {
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 1));
        ShopcartFragment cart = openCartTab(main);
        // The row starts checked, so clicking select all unchecks everything.
        cart.check_all.performClick();
        assertFalse(cart.check_all.isChecked());

        cart.tobuy.performClick();
        // Only a toast appears; the loop below drains every started intent and fails if any of
        // them targets the confirm screen.
        assertEquals("请选择商品", toast());
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null && OrderConfirmActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** A cart row opens its goods; the goods' cart menu opens the cart screen, whose back arrow closes it. */
    @Test
    public void rowOpensGoodsWhoseCartMenuOpensTheCartScreen() {
        MainActivity main = startLoggedIn();
        setCart(n(RICE, 1));
        ShopcartFragment cart = openCartTab(main);
        row(cart.recyclerView, 0).performClick();
        GoodsDetailActivity goods = next(main, GoodsDetailActivity.class);
        // The row starts goods detail with the value in RICE[0] under the GoodsId extra.
        assertEquals(RICE[0], goods.getIntent().getStringExtra("GoodsId"));

        // clickMenuItem runs the goods screen's cart menu item.
        shadowOf(goods).clickMenuItem(R.id.action_shopcart);
        ShopcartActivity screen = next(goods, ShopcartActivity.class);
        // The cart screen hosts a ShopcartFragment in shopcart_fragment, which loads the same
        // server cart.
        ShopcartFragment inScreen = (ShopcartFragment) screen.getSupportFragmentManager().findFragmentById(R.id.shopcart_fragment);
        // The test waits for the first answer and for any refresh to end before reading mData.
        waitFor(() -> inScreen.shopCartResp != null && !inScreen.refreshView.mPullRefreshing);
        assertEquals("有机大米 5kg", inScreen.mData.get(0).getName());
        // Inside the cart screen, the fragment hides its toolbar title view.
        assertEquals(View.GONE, inScreen.rootView.findViewById(R.id.toolbar_title).getVisibility());

        android.support.v7.widget.Toolbar toolbar = inScreen.rootView.findViewById(R.id.toolbar);
        // The back arrow is an ImageButton child of the toolbar; clicking it finishes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    /** A session the server no longer knows (ret 401) shows its message and sends to login. */
    @Test
    public void expiredSessionSendsToLogin() {
        MainActivity main = startLoggedIn();
        call(h -> ApiRequests.logout(h));   // the server forgets the key; the app still holds the user
        ShopcartFragment cart = openCartTab(main);
        // ret 401 in shopCartResp is the server's answer to the key it no longer knows.
        assertEquals(401, cart.shopCartResp.getRet());
        assertEquals("请先登录", toast());
        // No rows are kept from the refused answer.
        assertEquals(0, cart.mData.size());
        Intent started;
        // Other activities may start first, so the loop skips intents until one names
        // LoginActivity or none are left.
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (started != null && (started.getComponent() == null || !LoginActivity.class.getName().equals(started.getComponent().getClassName())));
        // started is null only if the queue ran out without a LoginActivity intent.
        assertTrue("LoginActivity not started", started != null);
    }
}
