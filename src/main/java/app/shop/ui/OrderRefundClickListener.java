/*
 * Asks the user, in a dialog shown on the order list activity, to confirm a refund request for one
 * order. The confirm and dismiss buttons are handled by OrderActionConfirmListener and
 * OrderActionDismissListener. Each of them is given this listener, whose public fields hold the
 * adapter, the activity and the order.
 */
package app.shop.ui;

import android.view.View;

import app.ui.dialog.DialogUtils;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.bean.OrderBean;

public class OrderRefundClickListener implements View.OnClickListener {

    public final OrderListAdapter adapter;
    public final OrderListActivity activity;
    public final OrderBean bean;

    public OrderRefundClickListener(OrderListAdapter adapter, OrderListActivity activity, OrderBean bean) {
        this.adapter = adapter;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showDialogWithTexts(activity, activity.getString(R.string.dialog_title), "确定申请退款么？",
                activity.getString(R.string.ok), new OrderActionConfirmListener(this),
                activity.getString(R.string.cancel), new OrderActionDismissListener(this));
    }

}
