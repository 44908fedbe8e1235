/*
 * Handles the merchant screen's collect action. A logged-in user with a loaded merchant that has
 * an id triggers ApiRequests.collectMerchant, and the reply goes to the activity's UI handler. A
 * user who is not logged in is sent to the login screen.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MerchantActivity;

import app.net.ApiRequests;
import util.StringUtils;

public class MerchantContactClickListener implements View.OnClickListener {
    public final MerchantActivity activity;

    public MerchantContactClickListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            // With no merchant loaded, or a merchant with an empty id, the click does nothing and
            // no progress dialog appears.
            if (MerchantActivity.getMerchant(activity) != null) {
                if (!StringUtils.isEmpty(MerchantActivity.getMerchant(activity).getId())) {
                    activity.showProgressDialog();
                    ApiRequests.collectMerchant(activity.getUiHandler(), MerchantActivity.getMerchant(activity).getId());
                }
            }
        } else {
            Intent it = new Intent(activity, LoginActivity.class);
            activity.startActivity(it);
        }

    }
}
