package com.cyvovik.shop_qpmj.cart;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;

import org.junit.Test;

/** Confirming receipt (its own class: the seed has one shipped order, which the refund test turns into a refund). */
public class OrderReceiptTest extends CartTestBase {

    /** 确认收货 → confirm → the order is received (待评价) and leaves the 待收货 list. */
    @Test
    public void confirmReceipt() {
        OrderListActivity list = ordersFromMine(startLoggedIn(), R.id.order_dsh_layout, "待收货");
        waitFor(() -> !list.refreshView.mPullRefreshing && list.mData.size() == 1);

        View card = row(list.recyclerView, 0);
        card.findViewById(R.id.btn_confirm).performClick();
        assertEquals("确定要收货么？", OrderListTest.text(dialog().getWindow().getDecorView(), R.id.dialog_content));
        confirmDialog();
        waitForToast("已确认收货");
        waitFor(() -> !list.refreshView.mPullRefreshing && list.mData.isEmpty());
        assertEquals(15, PayTest.orderState("9001"));
    }
}
