/*
 * Opens a confirmation dialog when an address's delete control is clicked. The confirm listener
 * gets this listener, which gives it the address, and the activity that receives the delete reply.
 */
package app.shop.ui;

import android.view.View;

import app.ui.dialog.DialogUtils;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.bean.UserAddressBean;

/**
 * 点击删除
 */
public class AddressDeleteClickListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final UserAddressBean address;

    public AddressDeleteClickListener(AddressAdapter adapter, UserAddressBean address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is cast to the address screen, so this works only for lists shown
        // by that activity.
        UserAddressActivity activity = (UserAddressActivity) AddressAdapter.getContext(adapter);
        DialogUtils.showDialogWithTexts(activity, activity.getString(R.string.app_friendly_prompt),
                "确定删除当前地址？", activity.getString(R.string.sure), new AddressDeleteConfirmListener(this, activity), activity.getString(R.string.cancel),
                new AddressDeleteCancelListener(this));
    }
}
