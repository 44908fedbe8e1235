/*
 * Confirm action of the cancel-order dialog: shows a progress dialog and sends the cancel request
 * for the parent's order. The reply is posted to the order list activity's handler.
 */
package app.shop.ui;

import android.view.View;

import app.net.ApiRequests;

public class CancelOrderConfirmListener implements View.OnClickListener {
    public final CancelOrderClickListener parent;
    public CancelOrderConfirmListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.activity.showProgressDialog();
        ApiRequests.cancelOrder(parent.activity.getListHandler(), parent.order.getId());
    }
}
