/*
 * Handles the reply to the final password reset submission on the activity's handler. Message what
 * 200 carries a BaseResp and what 500 carries an error object, and both branches first hide the
 * progress dialog.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.ForgetPwdActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class ForgetPwdResultHandler implements Handler.Callback {
    public final ForgetPwdActivity activity;

    public ForgetPwdResultHandler(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                final Object obj = msg.obj;
                if (obj != null) {
                    // The cast comes after the null check, so a null success payload just hides
                    // the dialog and leaves the screen open.
                    final BaseResp resp = (BaseResp) obj;
                    activity.showToast(resp.getMsg());
                    // Only a ret of 200 closes the screen; any other code leaves the message shown
                    // so the input can be corrected.
                    if (resp.getRet() == 200) {
                        activity.finish();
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
        return false;
    }
}
