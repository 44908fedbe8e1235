/*
 * Opens the refund order list from the Mine page for a logged-in user, and the login screen
 * otherwise.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineRefundClickListener implements View.OnClickListener {
    public final MineFragment outer;

    public MineRefundClickListener(MineFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            // The title is written as Unicode escapes. The last argument is 20, where the
            // all-orders entry passes -1.
            MineFragment.openOrderList(outer, "\u9000\u8d27/\u552e\u540e", 20);
        } else {
            Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
            outer.startActivity(intent);
        }
    }
}
