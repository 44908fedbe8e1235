/*
 * Cancel button of the forum delete dialog; clicking it does nothing and sends no request.
 */
package app.shop.ui;

import android.view.View;

/**
 * 论坛删除取消
 */
public class ForumDeleteCancelListener implements View.OnClickListener {

    public final ForumDeleteClickListener clickListener;

    public ForumDeleteCancelListener(ForumDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
    }
}
