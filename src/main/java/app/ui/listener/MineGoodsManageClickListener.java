/*
 * Opens the goods-management web page in WebActivity for a logged-in user and sends anyone else to
 * the login screen. Login state is checked on each click.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineGoodsManageClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineGoodsManageClickListener(MineFragment mf) {
        this.fragment = mf;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            // The page address is the API host plus a fixed path. The URL, a false showMenu flag
            // and the page title go to WebActivity as extras.
            String url = ApiConfig.HOST + "mobile/goods";
            intent.putExtra("url", url);
            intent.putExtra("showMenu", false);
            intent.putExtra("title", "商品管理");
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
