/*
 * Cart button handler on the goods detail page. A logged-in user gets the item added through
 * activity.addToCart(false); anyone else is sent to LoginActivity instead.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;

import util.Logger;

public class GoodsDetailCartClickListener implements View.OnClickListener {

    private final GoodsDetailActivity activity;

    public GoodsDetailCartClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Logger.debug("添加到购物车 click");
        // Login state is read on each click, so a login made elsewhere takes effect on the next
        // tap.
        if (MainApplication.isLoggedIn()) {
            activity.addToCart(false);
        } else {
            // 未登录,跳转到登录页
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
