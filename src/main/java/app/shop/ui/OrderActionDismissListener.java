/*
 * Other button of the refund dialog. Its click body is empty, so choosing it sends no refund
 * request.
 */
package app.shop.ui;

import android.view.View;

public class OrderActionDismissListener implements View.OnClickListener {
    public final OrderRefundClickListener parent;
    public OrderActionDismissListener(OrderRefundClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {}
}
