/*
 * Asks for confirmation before cancelling an order. A click shows a two-button dialog: the confirm
 * button goes to CancelOrderConfirmListener and the other button to CancelOrderDismissListener.
 * Both hold this listener to reach the activity and the order.
 */
package app.shop.ui;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.bean.OrderBean;

import app.ui.dialog.DialogUtils;

public class CancelOrderClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListActivity activity;
    public final OrderBean order;

    public CancelOrderClickListener(final OrderListAdapter adapter, final OrderListActivity activity, final OrderBean order) {
        this.adapter = adapter;
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The title and both button labels come from string resources; only the question text is
        // written inline.
        DialogUtils.showDialogWithTexts(
                activity, activity.getString(2131689873),
                "确定取消订单么？",
                activity.getString(2131689698),
                new CancelOrderConfirmListener(this),
                activity.getString(2131689667),
                new CancelOrderDismissListener(this));
    }
}
