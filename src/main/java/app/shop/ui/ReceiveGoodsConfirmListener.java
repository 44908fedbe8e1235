/*
 * Confirm action of the receive-goods dialog: shows a progress dialog and sends the take-delivery
 * request for the parent's order. The reply is posted to the order list activity's handler.
 */
package app.shop.ui;

import android.view.View;

import app.net.ApiRequests;

public class ReceiveGoodsConfirmListener implements View.OnClickListener {
    public final ReceiveGoodsClickListener parent;
    public ReceiveGoodsConfirmListener(ReceiveGoodsClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        parent.activity.showProgressDialog();
        ApiRequests.takeDelivery(parent.activity.getListHandler(), parent.order.getId());
    }
}
