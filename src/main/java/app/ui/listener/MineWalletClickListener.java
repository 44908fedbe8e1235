/*
 * Opens the wallet web page in WebActivity for a logged-in user, and the login screen otherwise.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineWalletClickListener implements View.OnClickListener {
    public final MineFragment outer;

    public MineWalletClickListener(MineFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(outer.getActivity(), WebActivity.class);
            // Only url, showMenu and title are set. showTitleLayout is not passed, so WebActivity
            // falls back to whatever it does when that extra is absent.
            intent.putExtra("url", ApiConfig.HOST + "mobile/my_qianbao.html");
            intent.putExtra("showMenu", false);
            intent.putExtra("title", "我的钱包");
            outer.startActivity(intent);
        } else {
            Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
            outer.startActivity(intent);
        }
    }
}
