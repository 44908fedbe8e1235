/*
 * Handles the reply to a feedback submission on the activity's handler. Message what 200 carries a
 * BaseResp and what 500 carries an error object, and both branches first hide the progress dialog.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.FeedbackActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class FeedbackHandler implements Handler.Callback {

    public final FeedbackActivity activity;

    public FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.dismissProgressDialog();
                final BaseResp resp = (BaseResp) msg.obj;
                if (resp != null) {
                    activity.showToast(resp.getMsg());
                    // The toast shows for any reply, but the screen closes only when the server's
                    // ret is also 200, so the user can retry after a failure.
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
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
