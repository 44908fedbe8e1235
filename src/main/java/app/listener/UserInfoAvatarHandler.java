/*
 * Handles the reply to an avatar upload on the profile screen. Message what 200 carries a BaseResp
 * and what 500 carries an error object, and both branches first hide the progress dialog.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.bean.UserBean;

public class UserInfoAvatarHandler implements Handler.Callback {
    public final UserInfoActivity activity;

    public UserInfoAvatarHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                final BaseResp resp = (BaseResp) msg.obj;
                if (resp != null) {
                    if (resp.getRet() == 200) {
                        // The new image address comes back in arg1. An empty arg1 keeps the old
                        // avatar, but the views are still redrawn from the current user.
                        final UserBean ub = MainApplication.getCurrentUser();
                        if (!TextUtils.isEmpty(resp.getArg1())) {
                            ub.setHeadimg(resp.getArg1());
                        }
                        UserInfoActivity.updateViews(activity, ub);
                    } else {
                        // A non-200 ret only shows the server message, and nothing on screen is
                        // redrawn.
                        activity.showToast(resp.getMsg());
                    }
                }
                break;
            case 500:
                activity.dismissProgressDialog();
                final Object err = msg.obj;
                if (err != null) {
                    activity.showToast(err.toString());
                }
                // Returning false lets the Handler's own handleMessage run too.
                break;
        }
        return false;
    }
}
