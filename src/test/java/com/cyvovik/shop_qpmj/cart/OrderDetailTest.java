package com.cyvovik.shop_qpmj.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.OrderCommnetActivity;
import com.cyvovik.shop_qpmj.activity.OrderDetailActivity;
import com.cyvovik.shop_qpmj.activity.OrderDetailListActivity;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;

import org.junit.Test;

import app.net.ApiConfig;

/**
 * An order's items, and commenting a bought item. The app opens OrderDetailActivity and
 * OrderDetailListActivity only from the web order page's links: Mine → an order row → the web list's link → the
 * native list → the order's card → the web order page.
 */
public class OrderDetailTest extends CartTestBase {

    /** The web order page of the only order under this Mine order row. */
    static WebActivity orderPage(int mineRow, String title) {
        OrderListActivity list = ordersFromMine(startLoggedIn(), mineRow, title);
        waitFor(() -> !list.refreshView.mPullRefreshing && list.mData.size() == 1);
        row(list.recyclerView, 0).performClick();
        return next(list, WebActivity.class);
    }

    /** The order page's link 订单详情 → the order detail, loaded. */
    static OrderDetailActivity detail(WebActivity page) {
        follow(page, "订单详情");
        OrderDetailActivity detail = next(page, OrderDetailActivity.class);
        waitFor(() -> detail.orderDetail != null);
        return detail;
    }

    /** The received order's header and items, an item opens its goods; comment it → saved, once. */
    @Test
    public void commentAReceivedItem() {
        WebActivity page = orderPage(R.id.order_dpj_layout, "待评论");
        OrderDetailActivity detail = detail(page);
        assertEquals("订单号：9002", detail.orderid.getText().toString());
        assertEquals("张三\t13800000001", detail.username.getText().toString());
        assertEquals("选择物流：中通快递", detail.wuliu.getText().toString());
        assertEquals("给卖家留言：请尽快发货", detail.remark_user.getText().toString());
        View item = row(detail.recyclerView, 0);
        item.performClick();
        assertEquals("3", started(detail, GoodsDetailActivity.class).getStringExtra("GoodsId"));
        assertEquals(View.VISIBLE, item.findViewById(R.id.btn_comment).getVisibility());

        item.findViewById(R.id.btn_comment).performClick();
        OrderCommnetActivity comment = next(detail, OrderCommnetActivity.class);
        assertEquals("9102", comment.orderDetailId);
        assertEquals(3, comment.grade);
        comment.findViewById(R.id.radioButton2).performClick();
        assertEquals(2, comment.grade);
        comment.mContent.setText("音质不错");
        assertEquals("4/140", comment.wordCountView.getText().toString());
        shadowOf(comment).clickMenuItem(R.id.action_save);
        waitFor(comment::isFinishing);
        assertEquals("评价成功", toast());

        OrderDetailActivity again = detail(page);
        assertEquals(View.GONE, row(again.recyclerView, 0).findViewById(R.id.btn_comment).getVisibility());
    }

    /** From the item list, an empty or too long comment is refused before sending. */
    @Test
    public void commentMustBeOneTo140Chars() {
        WebActivity page = orderPage(R.id.order_dsh_layout, "待收货");
        follow(page, "订单商品");
        OrderDetailListActivity items = next(page, OrderDetailListActivity.class);
        waitFor(() -> !items.refreshView.mPullRefreshing && items.mData.size() == 1);
        assertEquals("保温杯 500ml", items.mData.get(0).getName());

        row(items.recyclerView, 0).findViewById(R.id.btn_comment).performClick();
        OrderCommnetActivity comment = next(items, OrderCommnetActivity.class);
        shadowOf(comment).clickMenuItem(R.id.action_save);
        assertEquals("请输入您的评论", toast());
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 141; i++) {
            longText.append('好');
        }
        comment.mContent.setText(longText);
        assertEquals("141/140", comment.wordCountView.getText().toString());
        shadowOf(comment).clickMenuItem(R.id.action_save);
        assertEquals("内容长度超过限制", toast());
        assertFalse(comment.isFinishing());
        assertTrue(comment.mContent.getText().length() == 141);
    }

    /** A load-more of the item list that fails leaves the page as it was, so the next one asks for that page again. */
    @Test
    public void aFailedLoadMoreKeepsItsPage() {
        WebActivity page = orderPage(R.id.order_dsh_layout, "待收货");
        follow(page, "订单商品");
        OrderDetailListActivity items = next(page, OrderDetailListActivity.class);
        waitFor(() -> !items.refreshView.mPullRefreshing && items.mData.size() == 1);
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(items.refreshView);
        waitFor(() -> !items.refreshView.mPullLoading);
        assertEquals(1, OrderDetailListActivity.getPageNum(items));
    }
}
