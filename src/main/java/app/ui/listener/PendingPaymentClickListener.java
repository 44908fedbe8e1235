/*
 * Opens the order list with the title 待付款 and code 0 for a signed-in user, and the login screen
 * otherwise.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class PendingPaymentClickListener implements View.OnClickListener {
    public final MineFragment mineFragment;

    public PendingPaymentClickListener(MineFragment mineFragment) {this.mineFragment = mineFragment;}

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            // The title and code are passed unchanged to openOrderList, which is shared with the
            // comment and receipt listeners.
            MineFragment.openOrderList(mineFragment, "待付款", 0);
        } else {
            Intent intent = new Intent(mineFragment.getActivity(), LoginActivity.class);
            mineFragment.startActivity(intent);
        }
    }
}
