/*
 * Opens the full order list from the Mine page when the user is logged in, and sends them to the
 * login screen otherwise.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineOrderClickListener implements View.OnClickListener {
    public final MineFragment outer;

    public MineOrderClickListener(MineFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            // The all-orders entry passes -1 as the last argument of openOrderList, where the
            // refund entry passes 20.
            MineFragment.openOrderList(outer, "全部订单", -1);
        } else {
            Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
            outer.startActivity(intent);
        }
    }
}
