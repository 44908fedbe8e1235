/*
 * Opens the customer-service web page in WebActivity, passing the URL, a false showMenu flag and a
 * title. No login check is made first.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineKefuClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineKefuClickListener(MineFragment mf) {
        this.fragment = mf;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("url", ApiConfig.HOST + "mobile/kefu.html");
        intent.putExtra("showMenu", false);
        intent.putExtra("title", "客户服务");
        fragment.startActivity(intent);
    }
}
