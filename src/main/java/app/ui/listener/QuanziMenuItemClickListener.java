/*
 * Handles the Quanzi toolbar menu, where only the action_add item does anything. That item opens
 * ForumAddActivity for a logged-in user and the login screen otherwise.
 */
package app.ui.listener;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.ForumAddActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import util.Logger;

public class QuanziMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final QuanziFragment outer;

    public QuanziMenuItemClickListener(QuanziFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any other menu item passes through untouched.
        if (item.getItemId() == R.id.action_add) {
            Logger.info("action_add click");
            if (MainApplication.isLoggedIn()) {
                Intent intent = new Intent(outer.getActivity(), ForumAddActivity.class);
                outer.startActivity(intent);
            } else {
                // 跳转到登录页面
                Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
                outer.startActivity(intent);
            }
        }
        // False is returned for every item, even after action_add is handled, so the click is
        // reported as not consumed.
        return false;
    }
}
