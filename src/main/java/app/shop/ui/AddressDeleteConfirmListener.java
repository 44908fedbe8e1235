/*
 * Confirms an address deletion. It shows the progress dialog and sends a delete for the address id
 * held by the originating click listener, with the reply going to the activity's load handler.
 */
package app.shop.ui;

import android.view.View;

import app.net.ApiRequests;

import com.cyvovik.shop_qpmj.activity.UserAddressActivity;

/**
 * 删除确认
 */
public class AddressDeleteConfirmListener implements View.OnClickListener {
    public final AddressDeleteClickListener clickListener;
    public final UserAddressActivity activity;

    public AddressDeleteConfirmListener(AddressDeleteClickListener clickListener, UserAddressActivity activity) {
        this.clickListener = clickListener;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showProgressDialog();
        ApiRequests.deleteAddress(activity.getLoadHandler(), clickListener.address.getId());
    }
}
