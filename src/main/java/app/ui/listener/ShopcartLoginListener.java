/*
 * Opens the login screen from the cart's sign-in button, with no other check.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

/**
 * 购物车未登录时的登录按钮。
 */
public class ShopcartLoginListener implements View.OnClickListener {
    public final ShopcartFragment fragment;

    public ShopcartLoginListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
    }
}
