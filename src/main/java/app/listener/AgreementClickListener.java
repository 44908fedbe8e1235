/*
 * Opens the user service agreement page in WebActivity when the register screen's agreement link
 * is clicked, passing the page URL and title as intent extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.activity.RegisterActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;

/**
 * 注册页面的用户协议点击事件的监听器。
 */
public class AgreementClickListener implements View.OnClickListener {

    private final RegisterActivity host;

    public AgreementClickListener(RegisterActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host, WebActivity.class);
        // The URL is ApiConfig.HOST followed by user_agreement.html, so it follows whatever host
        // is configured.
        intent.putExtra("url", ApiConfig.HOST + "user_agreement.html");
        intent.putExtra("title", "用户服务协议");
        host.startActivity(intent);
    }

}
