/*
 * Delete-button handler for one order row: a tap opens a two-button confirmation dialog. The
 * confirm button gets a DeleteConfirmListener and the cancel button a CancelClickListener, both
 * handed this object so they can reach the order, the list activity and the adapter held in its
 * final fields.
 */
package app.shop.ui;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.bean.OrderBean;

import app.ui.dialog.DialogUtils;

public class OrderDeleteClickListener implements View.OnClickListener {
    public final OrderBean order;
    public final OrderListActivity activity;
    public final OrderListAdapter adapter;

    public OrderDeleteClickListener(OrderListAdapter adapter, OrderListActivity activity, OrderBean order) {
        this.adapter = adapter;
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Title and button labels come from string resources; the message is a fixed literal.
        DialogUtils.showDialogWithTexts(activity,
                                        activity.getString(R.string.confirm_delete_order_title),
                                        "确定删除订单么？",
                                        activity.getString(R.string.confirm),
                                        new DeleteConfirmListener(this), activity.getString(R.string.cancel),
                                        new CancelClickListener(this));
    }
}
