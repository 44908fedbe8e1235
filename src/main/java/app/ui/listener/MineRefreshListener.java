/*
 * Handles pull-to-refresh on the profile screen. For a logged-in user it requests user info, with
 * the fragment's handler as the reply target; for a guest it ends the refresh and opens the login
 * screen.
 */
package app.ui.listener;

import android.content.Intent;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MineRefreshListener implements OnRefreshListener {
    public final MineFragment fragment;

    public MineRefreshListener(MineFragment mf) {
        this.fragment = mf;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        if (MainApplication.isLoggedIn()) {
            ApiRequests.getUserInfo(MineFragment.getHandler(fragment));
        } else {
            // No request runs for a guest, so the refresh indicator is ended here after a 100 ms
            // delay.
            refreshLayout.finishRefresh(100);
            //未登录，跳转到登录页面
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
