/*
 * Confirm action of the refund dialog from OrderRefundClickListener: shows a progress dialog and
 * sends the refund request for the parent's order. The reply goes to the order list activity's
 * handler.
 */
package app.shop.ui;

import android.view.View;

import app.net.ApiRequests;

public class OrderActionConfirmListener implements View.OnClickListener {
    public final OrderRefundClickListener parent;
    public OrderActionConfirmListener(OrderRefundClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.activity.showProgressDialog();
        ApiRequests.applyRefund(parent.activity.getListHandler(), parent.bean.getId());
    }
}
