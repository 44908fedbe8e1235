/*
 * Other button of the receive-goods dialog. Its click body is empty, so choosing it sends no
 * request.
 */
package app.shop.ui;

import android.view.View;

public class ReceiveGoodsDismissListener implements View.OnClickListener {
    public final ReceiveGoodsClickListener parent;
    public ReceiveGoodsDismissListener(ReceiveGoodsClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {}
}
