/*
 * Handles a user info reply on the pay screen. On ret 200 the returned user becomes the
 * application's current user and is shown on screen; otherwise the server message is shown. A 500
 * message shows its error text. The progress dialog is dismissed in every case.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.bean.UserResp;

import app.helper.LoginManager;

public class UserInfoResultHandler implements Handler.Callback {

    private final PayActivity owner;

    public UserInfoResultHandler(final PayActivity paymentMethodActivity) {
        this.owner = paymentMethodActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 200:
            owner.dismissProgressDialog();
            final UserResp resp = (UserResp) msg.obj;
            if (resp != null) {
                if (resp.getRet() == 200) {
                    MainApplication.setUser(resp.getUser());
                    owner.showUserInfo(resp.getUser());
                } else {
                    owner.showToast(resp.getMsg());
                }
                // Runs for every non-null reply, success or not, so LoginManager can check the
                // reply for an unauthorised state.
                LoginManager.handleUnauthorized(owner, resp);
            }
            break;
        case 500:
            owner.dismissProgressDialog();
            if (msg.obj != null) {
                owner.showToast(msg.obj.toString());
            }
            break;
        }
        return false;
    }

}
