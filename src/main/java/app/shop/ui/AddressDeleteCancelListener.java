/*
 * Cancel button of the address delete dialog; clicking it does nothing, so no delete request is
 * sent.
 */
package app.shop.ui;

import android.view.View;

/**
 * 地址删除取消
 */
public class AddressDeleteCancelListener implements View.OnClickListener {

    public final AddressDeleteClickListener clickListener;

    public AddressDeleteCancelListener(AddressDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
    }
}
