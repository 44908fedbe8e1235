/*
 * Other button of the cancel-order dialog. Its click body is empty, so choosing it sends no
 * request.
 */
package app.shop.ui;

import android.view.View;

public class CancelOrderDismissListener implements View.OnClickListener {
    public final CancelOrderClickListener parent;
    public CancelOrderDismissListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {}
}
