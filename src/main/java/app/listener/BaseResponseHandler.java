/*
 * Turns network result messages into feedback on a BaseActivity. Code 200 dismisses the progress
 * dialog and toasts the response's message, and code 500 dismisses it and toasts the error
 * object's text; any other code is ignored.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

/**
 * BaseActivity的简易响应Handler。
 */
public class BaseResponseHandler implements Handler.Callback {

    private final BaseActivity host;

    public BaseResponseHandler(BaseActivity host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                host.dismissProgressDialog();
                // obj is cast without a type check, so a 200 message must carry a BaseResp or
                // null.
                BaseResp resp = (BaseResp) msg.obj;
                if (resp != null) {
                    host.showToast(resp.getMsg());
                }
                break;
            case 500:
                host.dismissProgressDialog();
                if (msg.obj != null) {
                    host.showToast(msg.obj.toString());
                }
                break;
        }
        // Returning false lets the owning Handler's own handleMessage run after this callback.
        return false;
    }

}
