/*
 * Handles the result of publishing a forum post. A what of 200 carries a BaseResp from the server,
 * and a what of 500 carries an error object whose text is shown. Both cases close the progress
 * dialog first.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.ForumAddActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

import app.helper.LoginManager;

public class ForumPostResultHandler implements Handler.Callback {
    public final ForumAddActivity activity;

    public ForumPostResultHandler(ForumAddActivity activity) {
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
                    // A ret of 200 closes the screen. Any other ret goes to
                    // LoginManager.handleUnauthorized, after its message has already been toasted.
                    if (resp.getRet() == 200) {
                        activity.finish();
                    } else {
                        LoginManager.handleUnauthorized(activity, resp);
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

        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
