/*
 * Handles server replies posted to the forum adapter's handler. For message code 200 or 500 it
 * closes the activity's progress dialog and toasts the reply text. Code 200 also hands the
 * BaseResp to LoginManager for its unauthorized check. Other codes are ignored.
 */
package app.shop.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.helper.LoginManager;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class ResultHandlerCallback implements Handler.Callback {

    public final ForumAdapter adapter;

    public ResultHandlerCallback(ForumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 200:
                // The adapter's context must be a BaseActivity, or this cast throws.
                BaseActivity activity = (BaseActivity) (ForumAdapter.getContext(adapter));
                activity.dismissProgressDialog();
                if (msg.obj != null) {
                    BaseResp resp = (BaseResp) msg.obj;
                    Toast.makeText(ForumAdapter.getContext(adapter), resp.getMsg(), Toast.LENGTH_SHORT).show();
                    resp.getRet();
                    LoginManager.handleUnauthorized((BaseActivity) ForumAdapter.getContext(adapter), resp);
                }
                break;
            case 500:
                BaseActivity activity2 = (BaseActivity) (ForumAdapter.getContext(adapter));
                activity2.dismissProgressDialog();
                if (msg.obj != null) {
                    Toast.makeText(ForumAdapter.getContext(adapter), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

}
