/*
 * Opens the user agreement page in WebActivity from the About screen. It uses the same URL as the
 * register screen's agreement link but a shorter title.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.activity.AboutActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;

/**
 * 关于页面的用户协议点击事件的监听器。
 */
public class UserAgreementClickListener implements View.OnClickListener {

    private final AboutActivity host;

    public UserAgreementClickListener(AboutActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.host, WebActivity.class);
        // The URL is ApiConfig.HOST followed by user_agreement.html, so it changes with the
        // configured host.
        intent.putExtra("url", ApiConfig.HOST + "user_agreement.html");
        intent.putExtra("title", "用户协议");
        this.host.startActivity(intent);
    }

}
