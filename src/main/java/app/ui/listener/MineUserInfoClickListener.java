/*
 * Opens the user info screen for a logged-in user, and the login screen otherwise.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineUserInfoClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineUserInfoClickListener(MineFragment mf) {
        this.fragment = mf;
    }

    @Override
    public void onClick(View v) {
        // Login state is read each time the view is clicked, not when the listener is built.
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
            fragment.startActivity(intent);
        } else {
            //未登录，跳转到登录页面
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
