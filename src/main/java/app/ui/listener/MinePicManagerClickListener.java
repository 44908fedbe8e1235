/*
 * Opens the picture-management web page for a logged-in user, or the login screen otherwise. The
 * login check runs at click time.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MinePicManagerClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MinePicManagerClickListener(MineFragment mf) {
        this.fragment = mf;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            intent.putExtra("title", "图片管家");
            intent.putExtra("url", ApiConfig.HOST + "mobile/picManager");
            // This page sends showTitleLayout false, where the other web links in this package
            // send a showMenu flag.
            intent.putExtra("showTitleLayout", false);
            fragment.startActivity(intent);
        } else {
            //未登录，跳转到登录页面
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
