/*
 * Handles the reply to a request for a verification code on the reset screen. Message what 200
 * carries a BaseResp and what 500 carries an error object, and each branch first hides the
 * progress dialog and then shows the server message or the error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.ForgetPwdActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class ForgetPwdHandler implements Handler.Callback {

    public final ForgetPwdActivity activity;

    public ForgetPwdHandler(ForgetPwdActivity activity) {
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
                        activity.showToast(resp.getMsg());
                        // The count is set from the activity's duration, and the first tick of the
                        // timer runnable is posted one second later, so the button keeps its old
                        // label for that first second.
                        ForgetPwdActivity.setCountdown(activity, ForgetPwdActivity.getDuration(activity));
                        ForgetPwdActivity.getTimerHandler(activity).postDelayed(ForgetPwdActivity.getTimerRunnable(activity), 1000);
                    } else {
                        // A non-200 ret only shows the message; the countdown is not started.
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
                break;
        }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
