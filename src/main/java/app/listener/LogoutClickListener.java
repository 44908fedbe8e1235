/*
 * Carries out the logout once the user confirms in the dialog. It reaches the user info screen
 * through the confirm listener that built it.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;

import app.net.ApiRequests;
import util.PrefUtil;

public class LogoutClickListener implements View.OnClickListener {
    public final LogoutConfirmClickListener confirmListener;

    public LogoutClickListener(LogoutConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        // The saved password is cleared and the cart is flagged for refresh before the login
        // check, so both happen even when no one is logged in.
        PrefUtil.setPreferenceString(confirmListener.activity.getApplication(), "key_pwd", "");
        PrefUtil.setPreferenceBoolean(confirmListener.activity.getApplication(), "key_fresh_shopcart", true);
        if (MainApplication.isLoggedIn()) {
            // The user is dropped locally before the server logout request is sent. The reply goes
            // to the user screen's handler.
            MainApplication.setUser(null);
            confirmListener.activity.showProgressDialog();
            ApiRequests.logout(UserInfoActivity.getUploadHandler(confirmListener.activity));
        } else {
            confirmListener.activity.showToast("已经退出");
        }
    }
}
