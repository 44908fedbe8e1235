/*
 * Opens the add/edit address screen for one address. The adapter's context is cast to
 * UserAddressActivity, and the bean is put in the intent under "AddressBean". The screen is
 * started for a result so the list activity is called back when it closes.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.activity.UserAddressAddEditActivity;
import com.cyvovik.shop_qpmj.bean.UserAddressBean;

public class EditAddressClickListener implements View.OnClickListener {
    public final AddressAdapter addressAdapter;
    public final UserAddressBean bean;

    public EditAddressClickListener(AddressAdapter addressAdapter, UserAddressBean bean) {
        this.addressAdapter = addressAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        UserAddressActivity userAddressActivity = (UserAddressActivity) AddressAdapter.getContext(addressAdapter);
        Intent intent = new Intent(userAddressActivity, UserAddressAddEditActivity.class);
        intent.putExtra("AddressBean", bean);
        // Android passes request code 100 back to UserAddressActivity's onActivityResult when the
        // edit screen finishes.
        userAddressActivity.startActivityForResult(intent, 100);
    }
}
