/*
 * Copies the city picker's choice into the address form. Province, city and district are joined
 * without separators into the area field, and a postcode, when one is given, fills the postal code
 * field.
 */
package app.listener;

import android.text.TextUtils;

import com.lljjcoder.citypickerview.widget.CityPickerView;
import com.cyvovik.shop_qpmj.activity.UserAddressAddEditActivity;

public class UserAddressCityPickerListener implements CityPickerView.OnCityItemClickListener {

    public final UserAddressAddEditActivity activity;

    public UserAddressCityPickerListener(UserAddressAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String... citySelected) {
        // Missing entries become empty strings, so a two-value selection gives province plus city;
        // an empty postcode leaves the postal code field as it was.
        final String province = citySelected.length > 0 ? citySelected[0] : "";
        final String city = citySelected.length > 1 ? citySelected[1] : "";
        final String district = citySelected.length > 2 ? citySelected[2] : "";
        final String postcode = citySelected.length > 3 ? citySelected[3] : "";
        activity.areaView.setText(province + city + district);
        if (!TextUtils.isEmpty(postcode)) {
            activity.postalCodeView.setText(postcode);
        }
    }
}
