package com.cyvovik.shop_qpmj.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.OrderCommnetActivity;
import com.cyvovik.shop_qpmj.activity.OrderDetailActivity;
import com.cyvovik.shop_qpmj.activity.OrderDetailListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Jobs C18 (an order's items) and C19 (comment a bought item). Nothing in the app opens
 * OrderDetailActivity or OrderDetailListActivity (C18 is [no-start]); they are opened with the extras
 * they read.
 */
public class OrderDetailTest extends CartTestBase {

    static OrderDetailActivity detail(MainActivity main, String orderid) {
        Intent intent = new Intent(main, OrderDetailActivity.class).putExtra("orderid", orderid);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.orderDetail != null);
        return detail;
    }

    /** C18 + C19: the received order's header and items; comment its item → saved, closed, no second comment. */
    @Test
    public void commentAReceivedItem() {
        MainActivity main = startLoggedIn();
        OrderDetailActivity detail = detail(main, "9002");
        assertEquals("订单号：9002", detail.orderid.getText().toString());
        assertEquals("张三\t13800000001", detail.username.getText().toString());
        assertEquals("选择物流：中通快递", detail.wuliu.getText().toString());
        assertEquals("给卖家留言：请尽快发货", detail.remark_user.getText().toString());
        View item = row(detail.recyclerView, 0);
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

        OrderDetailActivity again = detail(main, "9002");
        assertEquals(View.GONE, row(again.recyclerView, 0).findViewById(R.id.btn_comment).getVisibility());
    }

    /** C18 + C19 rules: from the item list, an empty or too long comment is refused before sending. */
    @Test
    public void commentMustBeOneTo140Chars() {
        MainActivity main = startLoggedIn();
        Intent intent = new Intent(main, OrderDetailListActivity.class).putExtra("orderid", "9001").putExtra("title", "订单商品");
        OrderDetailListActivity items = Robolectric.buildActivity(OrderDetailListActivity.class, intent).setup().get();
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
}
