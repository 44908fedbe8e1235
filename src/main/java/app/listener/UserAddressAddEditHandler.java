/*
 * Handles the reply to saving an address. Message what 200 carries a BaseResp and what 500 carries
 * an error object, and both branches first hide the progress dialog.
 */
package app.listener;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.UserAddressAddEditActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class UserAddressAddEditHandler implements Handler.Callback {

    public final UserAddressAddEditActivity activity;

    public UserAddressAddEditHandler(UserAddressAddEditActivity activity) {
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
                    if (resp.getRet() == 200) {
                        // RESULT_OK is set before finish, so a caller that started this screen for
                        // a result receives it; other ret values only show the message and keep
                        // the screen open.
                        activity.setResult(Activity.RESULT_OK);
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
