/*
 * Checks the native order list, which the app reaches in two ways: submitting goods of two
 * merchants from the confirm screen lands on the unpaid list, and Mine's order rows lead there
 * through the web list's link. Tests lay out order cards with row, tap their buttons and answer
 * the two-button dialog. They then check the outcome both in the reloaded list and on the server,
 * through call or PayTest.orderState. Each action reloads the list asynchronously, so mutating
 * tests wait for the pull refresh to end and the list size to change before asserting.
 */
package com.cyvovik.shop_qpmj.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

import org.junit.Test;

import app.net.ApiConfig;

/** The native order list and its actions. */
public class OrderListTest extends CartTestBase {

    /** The list the app opens after submitting goods of two merchants (state 0, 待付款). */
    static OrderListActivity unpaidList() {
        // Builds two fresh unpaid orders, cup and rice, each from its own merchant, so every test
        // using it starts from the same list.
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 1), n(RICE, 1));
        OrderConfirmActivity confirm = checkout(main);
        confirm.tobuy.performClick();
        confirmDialog();
        waitFor(confirm::isFinishing);
        OrderListActivity list = next(confirm, OrderListActivity.class);
        waitFor(() -> !list.refreshView.mPullRefreshing && list.mData.size() >= 2);
        return list;
    }

    /**
     * Reads a TextView's text inside a card or inside a dialog's decor view.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Order cards with merchant, state, total and the buttons of an unpaid order; tap and pay. */
    @Test
    public void unpaidOrdersShowCardsAndOpenDetailAndPay() {
        OrderListActivity list = unpaidList();
        View card = row(list.recyclerView, 0);
        assertEquals("乡村粮仓", text(card, R.id.merchant_name));   // newest first
        assertEquals("待付款", text(card, R.id.state));
        // Rice costs 68.0 plus postage 8, so the paid amount is 68.0 + 8 = 76.0.
        assertEquals("共1件商品\t实付款：¥76.0", text(card, R.id.tv_pay));
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_pay).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_del).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btn_apply_refund).getVisibility());

        card.performClick();
        WebActivity detail = next(list, WebActivity.class);
        assertTrue(detail.getIntent().getStringExtra("url").endsWith("mobile/order_detail.html?orderid=" + list.mData.get(0).getId()));

        // Row 1 is the cup order. Its pay button opens PayActivity with that order's id and the
        // cup's 45.0, since postage is 0.
        row(list.recyclerView, 1).findViewById(R.id.btn_pay).performClick();
        PayActivity pay = next(list, PayActivity.class);
        assertEquals(list.mData.get(1).getId(), pay.orderid);
        assertEquals("45.0", pay.price);
    }

    /** Cancel → confirm → the server cancels it and it leaves the unpaid list. */
    @Test
    public void cancelOrder() {
        OrderListActivity list = unpaidList();
        // The id and count are read before cancelling, because the list reloads and row 0 then
        // holds another order.
        String id = list.mData.get(0).getId();
        int orders = list.mData.size();
        row(list.recyclerView, 0).findViewById(R.id.btn_cancel).performClick();
        assertEquals("确定取消订单么？", text(dialog().getWindow().getDecorView(), R.id.dialog_content));
        confirmDialog();
        waitForToast("订单已取消");
        waitFor(() -> !list.refreshView.mPullRefreshing && list.mData.size() == orders - 1);
        assertTrue(!id.equals(list.mData.get(0).getId()));
        // The server keeps the cancelled order, now in state 30.
        assertEquals(30, PayTest.orderState(id));
    }

    /** Delete → confirm → the order is gone from the list and the server. */
    @Test
    public void deleteOrder() {
        OrderListActivity list = unpaidList();
        String id = list.mData.get(1).getId();
        int orders = list.mData.size();
        row(list.recyclerView, 1).findViewById(R.id.btn_del).performClick();
        assertEquals("确定删除订单么？", text(dialog().getWindow().getDecorView(), R.id.dialog_content));
        confirmDialog();
        waitForToast("删除成功");
        waitFor(() -> !list.refreshView.mPullRefreshing && list.mData.size() == orders - 1);
        // Unlike cancelling, deleting removes the order, so its detail request answers 404.
        assertEquals(404, call(h -> app.net.ApiRequests.getOrderDetailById(h, id)).getRet());
    }

    /** A shipped order (seed 9001, state 10, Mine → 待收货) offers receipt and refund; refund → confirm → 退款中. */
    @Test
    public void applyForRefund() {
        OrderListActivity list = ordersFromMine(startLoggedIn(), R.id.order_dsh_layout, "待收货");
        waitFor(() -> !list.refreshView.mPullRefreshing && list.mData.size() == 1);
        View card = row(list.recyclerView, 0);
        assertEquals("待收货", text(card, R.id.state));
        // The seed order was paid from balance, which the pay line names in parentheses.
        assertEquals("共1件商品\t实付款(余额支付)：¥45.0", text(card, R.id.tv_pay));
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btn_cancel).getVisibility());

        card.findViewById(R.id.btn_apply_refund).performClick();
        assertEquals("确定申请退款么？", text(dialog().getWindow().getDecorView(), R.id.dialog_content));
        confirmDialog();
        waitForToast("退款申请已提交");
        // After the refund request the order leaves the 待收货 list, and the server state becomes 20.
        waitFor(() -> !list.refreshView.mPullRefreshing && list.mData.isEmpty());
        assertEquals(20, PayTest.orderState("9001"));

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        // Localhost port 1 refuses the connection, so this load-more request fails.
        loadMore(list.refreshView);
        waitFor(() -> !list.refreshView.mPullLoading);
        assertEquals(1, OrderListActivity.getPageNum(list));
    }

    /** Mine's order rows open the web order lists (logged in, else login), whose link opens the native list. */
    @Test
    public void mineOrderRowsOpenWebLists() {
        // The app is not logged in yet, so the first order row opens LoginActivity instead of a
        // web list.
        MainActivity main = startApp();
        main.tabHost.getTabWidget().getChildAt(4).performClick();
        waitFor(() -> MineFragment.instance != null && MineFragment.instance.getView() != null);
        View mine = MineFragment.instance.getView();
        mine.findViewById(R.id.order_all_order_layout).performClick();
        next(main, LoginActivity.class);

        login(main);
        mine.findViewById(R.id.order_dfk_layout).performClick();
        WebActivity web = next(main, WebActivity.class);
        // The unpaid row opens the web list with state=0 and the matching title, which the native
        // list then takes over as mState and mTitle.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("mobile/order_list?state=0"));
        assertEquals("待付款", web.getIntent().getStringExtra("title"));
        follow(web, "待付款");
        OrderListActivity list = next(web, OrderListActivity.class);
        assertEquals(0, list.mState);
        assertEquals("待付款", list.mTitle);
    }
}
