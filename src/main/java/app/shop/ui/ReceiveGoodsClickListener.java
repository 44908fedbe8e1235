/*
 * Asks for confirmation before marking an order as received. A click shows a two-button dialog:
 * the confirm button goes to ReceiveGoodsConfirmListener and the other button to
 * ReceiveGoodsDismissListener. Both hold this listener to reach the activity and the order.
 */
package app.shop.ui;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.bean.OrderBean;

import app.ui.dialog.DialogUtils;

public class ReceiveGoodsClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderListActivity activity;
    public final OrderBean order;
    public ReceiveGoodsClickListener(final OrderListAdapter adapter, final OrderListActivity activity, final OrderBean order) {
        this.adapter = adapter;
        this.activity = activity;
        this.order = order;
    }
    @Override
    public void onClick(View view) {
        // The title and button labels come from the same string resources as the cancel-order
        // dialog; only the question text differs.
        DialogUtils.showDialogWithTexts(
                activity, activity.getString(2131689873),
                "确定要收货么？",
                activity.getString(2131689698),
                new ReceiveGoodsConfirmListener(this),
                activity.getString(2131689667),
                new ReceiveGoodsDismissListener(this));
    }
}
