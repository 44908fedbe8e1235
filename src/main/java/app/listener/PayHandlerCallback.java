/*
 * Handles the server reply to a pay request on the pay screen's handler. Message what 200 carries
 * a BaseResp and what 500 carries an error object, and both branches first hide the progress
 * dialog.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class PayHandlerCallback implements Handler.Callback {

    public final PayActivity activity;

    public PayHandlerCallback(PayActivity activity) {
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
                    // The message shows whatever the ret is, but only ret 200 closes the screen,
                    // so a failed payment stays open for another try.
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
