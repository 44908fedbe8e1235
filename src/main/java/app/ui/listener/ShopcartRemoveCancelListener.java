/*
 * Cancel button handler for the remove dialog; its empty body leaves the cart unchanged.
 */
package app.ui.listener;

import android.view.View;

public class ShopcartRemoveCancelListener implements View.OnClickListener {
    public final ShopcartItemLongClickListener parent;

    public ShopcartRemoveCancelListener(ShopcartItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        //点击了取消按钮
    }
}
