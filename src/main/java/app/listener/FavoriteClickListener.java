/*
 * Handles the favorite button on goods detail: a logged-out user is sent to login, and a logged-in
 * user triggers the activity's toggleCollect.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import util.Logger;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;

/**
 * 商品详情页面的收藏按钮点击事件的监听器。
 */
public class FavoriteClickListener implements View.OnClickListener {

    private final GoodsDetailActivity host;

    public FavoriteClickListener(GoodsDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Logger.log("收藏 " + "click");
        // Without login no toggle is attempted, so the favorite request only starts for a
        // logged-in user.
        if (!MainApplication.isLoggedIn()) {
            Intent intent = new Intent(host, LoginActivity.class);
            host.startActivity(intent);
        } else {
            host.toggleCollect();
        }
    }

}
