/*
 * Handles the reply to a verification-code request. When ret is 200 it resets the activity's
 * countdown to its duration and posts the countdown runnable on the code handler one second later.
 * Any other reply only shows its message or error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.RegisterActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class RegisterResultHandler implements Handler.Callback {

    private final RegisterActivity activity;

    public RegisterResultHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {

        switch (message.what) {
            case 200:
                activity.dismissProgressDialog();
                BaseResp resp = (BaseResp) message.obj;
                if (resp != null) {
                    if (resp.getRet() == 200) {
                        // 发送验证码成功
                        activity.showToast(resp.getMsg());
                        // Reset before posting so each successful send restarts from the full
                        // duration, e.g. 60 when the duration is 60.
                        RegisterActivity.setCountdown(activity, RegisterActivity.getDuration(activity));
                        // The first countdown tick runs one second after the send succeeds.
                        RegisterActivity.getCodeHandler(activity).postDelayed(RegisterActivity.getCountdownRunnable(activity), 1000);
                    } else {
                        activity.showToast(resp.getMsg());
                    }
                }
                break;
            case 500:
                activity.dismissProgressDialog();
                if (message.obj != null) {
                    activity.showToast(message.obj.toString());
                }
                break;
        }
        return false;
    }
}
