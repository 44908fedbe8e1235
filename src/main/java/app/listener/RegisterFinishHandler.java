/*
 * Handles the registration reply. On code 200 it shows the server message and finishes
 * RegisterActivity when ret is 200; on code 500 it shows the error text. The progress dialog
 * closes either way.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.RegisterActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class RegisterFinishHandler implements Handler.Callback {

    private final RegisterActivity activity;

    public RegisterFinishHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 200:
                activity.dismissProgressDialog();
                BaseResp resp = (BaseResp) message.obj;
                if (resp != null) {
                    activity.showToast(resp.getMsg());
                    // A failed ret keeps the form open with its inputs, after its message has been
                    // shown.
                    if (resp.getRet() == 200) {
                        activity.finish();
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
