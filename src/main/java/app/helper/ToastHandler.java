/*
 * Shows the message of a BaseResp as a toast in the given activity, for any message code. It does
 * so only when showMsg is true and the message carries an object. ShareHelper uses it for share
 * record replies. It returns false, so Handler's normal dispatch continues.
 */
package app.helper;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public final class ToastHandler implements Handler.Callback {
    public final boolean showMsg;
    public final BaseActivity activity;

    public ToastHandler(boolean showMsg, BaseActivity activity) {
        this.showMsg = showMsg;
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(showMsg && msg.obj != null){
            BaseResp resp = (BaseResp) msg.obj;
            activity.showToast(resp.getMsg());
        }
        return false;
    }
}
