/*
 * Opens the transaction history web page in WebActivity for a signed-in user; otherwise it opens
 * the login screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

/** 我的 → 交易记录 (wallet_history_layout) web page; guests get the login screen. */
public class MineTradeHistoryListener implements View.OnClickListener {
    public final MineFragment outer;

    public MineTradeHistoryListener(MineFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(outer.getActivity(), WebActivity.class);
            // ApiConfig.HOST ends with a slash after initHost, so the page path is joined without
            // adding one.
            intent.putExtra("url", ApiConfig.HOST + "mobile/wallet_history.html");
            // showMenu false and a fixed title go to WebActivity as extras.
            intent.putExtra("showMenu", false);
            intent.putExtra("title", "交易记录");
            outer.startActivity(intent);
        } else {
            Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
            outer.startActivity(intent);
        }
    }
}
