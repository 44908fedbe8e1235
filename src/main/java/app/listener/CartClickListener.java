/*
 * Routes the goods detail cart button: a logged-in user goes to the shopping cart screen, and
 * anyone else goes to the login screen instead.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import util.Logger;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.ShopcartActivity;

/**
 * 商品详情页面的购物车按钮点击事件的监听器。
 */
public class CartClickListener implements View.OnClickListener {

    private final GoodsDetailActivity host;

    public CartClickListener(GoodsDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Logger.log("购物车 " + "click");
        // Login state is read again on each click, so after logging in and returning, the next
        // click opens the cart.
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(host, ShopcartActivity.class);
            host.startActivity(intent);
        } else {
            Intent intent = new Intent(host, LoginActivity.class);
            host.startActivity(intent);
        }
    }

}
