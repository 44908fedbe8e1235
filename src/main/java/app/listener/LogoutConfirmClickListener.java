/*
 * Asks the user to confirm logout in a two-button dialog. OK runs LogoutClickListener and cancel
 * runs LogoutCancelListener. Both are given this listener so they can reach the user info
 * activity.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;

import app.ui.dialog.DialogUtils;

public class LogoutConfirmClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public LogoutConfirmClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showDialogWithTexts(activity, activity.getString(R.string.str_known),
                "确定退出当前保存账号？",
                activity.getString(R.string.btn_ok),
                new LogoutClickListener(this),
                activity.getString(R.string.btn_cancel),
                new LogoutCancelListener(this));
    }
}
