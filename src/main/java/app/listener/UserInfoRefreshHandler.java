/*
 * Handles the refreshed profile sent back by the server. Message what 200 carries a UserResp,
 * which is stored on the activity before use, and what 500 carries an error object. Both branches
 * first hide the progress dialog.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import app.helper.LoginManager;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.bean.CountNumBean;
import com.cyvovik.shop_qpmj.bean.UserResp;

public class UserInfoRefreshHandler implements Handler.Callback {

    public final UserInfoActivity activity;

    public UserInfoRefreshHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                // The reply is stored even when it is null, replacing any earlier one.
                UserInfoActivity.setUserResp(activity, (UserResp) msg.obj);
                if (UserInfoActivity.getUserResp(activity) != null) {
                    // On ret 200 the app-wide user is replaced, the screen is redrawn from that
                    // user and the counters are saved; otherwise only the message is shown.
                    if (UserInfoActivity.getUserResp(activity).getRet() == 200) {
                        MainApplication.setUser(UserInfoActivity.getUserResp(activity).getUser());
                        UserInfoActivity.updateViews(activity, UserInfoActivity.getUserResp(activity).getUser());
                        // 更新计数
                        CountNumBean.saveCountNum(activity.getApplicationContext(), UserInfoActivity.getUserResp(activity).getCountNum());
                    } else {
                        activity.showToast(UserInfoActivity.getUserResp(activity).getMsg());
                    }
                    // This runs for every non-null reply whatever its ret, so LoginManager sees
                    // failed replies as well as successful ones.
                    LoginManager.handleUnauthorized(activity, UserInfoActivity.getUserResp(activity));
                }
                break;
            case 500:
                activity.dismissProgressDialog();
                final Object err = msg.obj;
                if (err != null) {
                    activity.showToast(err.toString());
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
