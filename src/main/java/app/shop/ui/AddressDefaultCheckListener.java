/*
 * Turns a default-address checkbox toggle into a server update. The adapter's context is cast to
 * UserAddressActivity and a progress dialog is shown. The whole address is then resent with the
 * new default flag, and the reply goes to the activity's load handler.
 */
package app.shop.ui;

import android.widget.CompoundButton;

import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.bean.UserAddressBean;

import app.net.ApiRequests;

public class AddressDefaultCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddressAdapter addressAdapter;
    public final UserAddressBean bean;

    public AddressDefaultCheckListener(AddressAdapter addressAdapter, UserAddressBean bean) {
        this.addressAdapter = addressAdapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The cast requires the adapter to have been created with a UserAddressActivity as its
        // context; any other context throws ClassCastException.
        UserAddressActivity userAddressActivity = (UserAddressActivity) AddressAdapter.getContext(addressAdapter);
        userAddressActivity.showProgressDialog();
        // Every stored field is sent back unchanged; only the last argument varies, 1 when checked
        // and 0 when cleared.
        ApiRequests.updateAddressById(userAddressActivity.getLoadHandler(), bean.getId(), bean.getName(), bean.getPhone(), bean.getPostalcode(), bean.getArea(), bean.getAddress(), isChecked ? 1 : 0);
    }
}
