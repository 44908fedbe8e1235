/*
 * Confirm action of the delete-order dialog: it shows the activity's progress dialog, then sends a
 * delete request for the order's id with the activity's list handler passed along for the reply.
 */
package app.shop.ui;

import android.view.View;

import app.net.ApiRequests;

public class DeleteConfirmListener implements View.OnClickListener {
    public final OrderDeleteClickListener owner;

    public DeleteConfirmListener(OrderDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showProgressDialog();
        ApiRequests.deleteOrder(owner.activity.getListHandler(), owner.order.getId());
    }
}
