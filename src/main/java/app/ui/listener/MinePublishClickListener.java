/*
 * Opens the user's published listings from the Mine page in WebActivity when logged in, and the
 * login screen otherwise. Login state is read at each click, not cached.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MinePublishClickListener implements View.OnClickListener {
    public final MineFragment outer;

    public MinePublishClickListener(MineFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(outer.getActivity(), WebActivity.class);
            intent.putExtra("title", "我的发布");
            // The URL, title and flags all travel as extras. Unlike the wallet entry, this one
            // sets showMenu to true with menuType 1 and asks for the title layout.
            intent.putExtra("url", ApiConfig.HOST + "mobile/car_used_list.html?queryType=1");
            intent.putExtra("showMenu", true);
            intent.putExtra("menuType", 1);
            intent.putExtra("showTitleLayout", true);
            outer.startActivity(intent);
        } else {
            Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
            outer.startActivity(intent);
        }
    }
}
