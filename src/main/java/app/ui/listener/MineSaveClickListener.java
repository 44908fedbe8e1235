/*
 * Routes a tap to ForumSaveActivity for a logged-in user and to LoginActivity otherwise. Login
 * state is read at click time, so tapping again after logging in reaches ForumSaveActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineSaveClickListener implements View.OnClickListener {
    public final MineFragment outer;

    public MineSaveClickListener(MineFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // No extras are set, so the target screen gets nothing from this listener.
        if (MainApplication.isLoggedIn()) {
            Intent intent = new Intent(outer.getActivity(), ForumSaveActivity.class);
            outer.startActivity(intent);
        } else {
            Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
            outer.startActivity(intent);
        }
    }
}
