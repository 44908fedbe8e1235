/*
 * Handles the cart toolbar menu. The delete item shows the fragment's confirm dialog when the user
 * is logged in and opens the login screen otherwise; any other item is ignored.
 */
package app.ui.listener;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import util.Logger;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

public class ShopcartMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final ShopcartFragment fragment;

    public ShopcartMenuItemListener(ShopcartFragment sf) {
        this.fragment = sf;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_del) {
            Logger.log("action_del click");
            if (MainApplication.isLoggedIn()) {
                fragment.showConfirmDialog();
            } else {
                //跳转到登陆页面
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(intent);
            }
        }
        // False is returned on every path, including delete, so the click is never reported as
        // consumed.
        return false;
    }
}
