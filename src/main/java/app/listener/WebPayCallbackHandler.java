/*
 * Turns a payment result message into a toast and a call to JSSDKPayCallbackFunc(what, text) in
 * the activity's WebView. The text is escaped for a single-quoted JavaScript string, with
 * backslashes first so later escapes are not doubled; for example, it's becomes it\'s.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.WebActivity;

/**
 *
 * WebPage支付结果的返回处理
 *
 */
public class WebPayCallbackHandler implements Handler.Callback {
    private final WebActivity activity;

    public WebPayCallbackHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With this empty default, a null obj still triggers the JavaScript callback, with empty
        // text.
        String callbackJsRet = "";
        if (msg.obj != null) {
            callbackJsRet = msg.obj.toString();
            //显示支付付息
            activity.showToast(callbackJsRet);
        }
        //转义为单引号JS字符串
        String jsArg = callbackJsRet.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        //回调js结果
        WebActivity.getWebView(activity).loadUrl("javascript:JSSDKPayCallbackFunc(" + msg.what + ", '" + jsArg + "');");
        return false;
    }
}
