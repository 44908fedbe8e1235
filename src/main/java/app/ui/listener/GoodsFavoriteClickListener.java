/*
 * Opens the goods-favourites web page (商品收藏) in WebActivity for a signed-in user when the bound
 * view is clicked, and the login screen otherwise.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class GoodsFavoriteClickListener implements View.OnClickListener {
    public final MineFragment mineFragment;

    public GoodsFavoriteClickListener(MineFragment mineFragment) {this.mineFragment = mineFragment;}

    @Override
    public void onClick(View v) {
        // Login state is checked on each click rather than when the listener is built, so signing
        // in takes effect on the next tap.
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(mineFragment.getActivity(), WebActivity.class);
            intent.putExtra("title", "商品收藏");
            intent.putExtra("url", ApiConfig.HOST + "mobile/mysave_goods.html");
            // The intent carries a title, the page URL built from ApiConfig.HOST, and
            // showTitleLayout set to false.
            intent.putExtra("showTitleLayout", false);
            mineFragment.startActivity(intent);
        } else {
            Intent intent = new Intent(mineFragment.getActivity(), LoginActivity.class);
            mineFragment.startActivity(intent);
        }
    }
}
