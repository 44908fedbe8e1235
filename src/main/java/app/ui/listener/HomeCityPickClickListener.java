/*
 * Opens the city picker from the home fragment, so the result comes back to that fragment with
 * request code 1003.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.config.AppConstants;
import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.zaaach.citypicker.CityPickerActivity;

public class HomeCityPickClickListener implements View.OnClickListener {
    public final HomeFragment outer;

    public HomeCityPickClickListener(HomeFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // 打开城市选择
        Intent intent = new Intent(outer.getActivity(), CityPickerActivity.class);
        // The picker is told not to use its local database and is given a URL built from the API
        // host and the user token.
        intent.putExtra("useLocalDb", false);
        // String concatenation turns a null token into the text null in the query.
        intent.putExtra("url", ApiConfig.HOST + "api/queryAreaCity?zongji=" + AppConstants.userToken);
        outer.startActivityForResult(intent, 1003);
    }
}
