/*
 * Opens the shop's order list in WebActivity, filtered by an order state taken from the clicked
 * view's tag. A user who is not logged in is sent to the login screen instead.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import util.Logger;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineOrderListClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineOrderListClickListener(MineFragment mf) {
        this.fragment = mf;
    }

    @Override
    public void onClick(View v) {
        if (!MainApplication.isLoggedIn()) {
            //未登录
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
            // Returning here stops the order page from opening as well as the login screen.
            return;
        }
        String type = "";
        // A missing tag leaves the state empty, giving "...?state="; a tag of 2 gives
        // "...?state=2".
        if (v.getTag() != null) {
            type = v.getTag().toString();
        }

        Logger.log("tag: " + type);
        Intent intent1 = new Intent(fragment.getActivity(), WebActivity.class);
        String url = ApiConfig.HOST + "mobile/orderListOfShop?state=" + type;
        intent1.putExtra("url", url);
        intent1.putExtra("showMenu", false);
        intent1.putExtra("title", "订单列表");
        this.fragment.startActivity(intent1);
    }
}
