/*
 * Handles the server reply to a logout request on the user info screen. The progress dialog closes
 * and the reply message is shown. A ret of 200 finishes the screen, and other ret values only show
 * the message. A what of 500 shows its error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class UserLogoutResultHandler implements Handler.Callback {
    public final UserInfoActivity activity;

    public UserLogoutResultHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                if (msg.obj != null) {
                    BaseResp baseResp = (BaseResp) msg.obj;
                    activity.showToast(baseResp.getMsg());
                    if (baseResp.getRet() == 200) {
                        activity.finish();
                    }
                }
                break;

            case 500:
                activity.dismissProgressDialog();
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());
                }
                break;
        }

        return false;
    }
}
