/*
 * Handles the server reply after the user info input screen saves its value. The progress dialog
 * closes and the reply message is shown. A ret of 200 finishes the screen, and other ret values
 * leave it open. A what of 500 shows its error text instead.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.UserInfoInputActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class UserInfoInputResultHandler implements Handler.Callback {
    public final UserInfoInputActivity activity;

    public UserInfoInputResultHandler(UserInfoInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                BaseResp resp = (BaseResp) msg.obj;
                if (resp != null) {
                    activity.showToast(resp.getMsg());
                    if (resp.getRet() == 200) {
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
