/*
 * Opens the user's address list from the Mine page when a user is signed in; with no current user
 * it opens the login screen instead.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

/** 我的 → 收货地址 (my_dizhi_layout): the address list without pick mode; guests get the login screen. */
public class MineAddressListener implements View.OnClickListener {
    public final MineFragment outer;

    public MineAddressListener(MineFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Login is judged only by whether MainApplication holds a user object, checked at the
        // moment of the click.
        if (MainApplication.isLoggedIn()) {
            outer.startActivity(new Intent(outer.getActivity(), UserAddressActivity.class));
        } else {
            outer.startActivity(new Intent(outer.getActivity(), LoginActivity.class));
        }
    }
}
