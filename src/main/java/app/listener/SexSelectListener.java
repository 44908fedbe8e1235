/*
 * Applies a choice from the sex list dialog. which indexes sexOptions, so the array must match the
 * dialog items in order. For a logged-in user, the value goes into the current user and the screen
 * label, and is then saved through saveUser. A user who is not logged in is sent to login instead.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;

public class SexSelectListener implements DialogInterface.OnClickListener {
    public final UserInfoActivity activity;
    public final String[] sexOptions;

    public SexSelectListener(UserInfoActivity activity, String[] sexOptions) {
        this.activity = activity;
        this.sexOptions = sexOptions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (MainApplication.isLoggedIn()) {
            MainApplication.getCurrentUser().setSex(sexOptions[which]);
            UserInfoActivity.getSexView(activity).setText(sexOptions[which]);
            UserInfoActivity.saveUser(activity);
        } else {
            Intent it = new Intent(activity, LoginActivity.class);
            activity.startActivity(it);
        }
    }
}
