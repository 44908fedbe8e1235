/*
 * Stand-in for the Alipay payment helper (Alipay demo code over the Alipay SDK, which is not
 * available): contacts nothing and always answers "not paid" (resultStatus 6001, the user left
 * the payment), on the main thread.
 */
package app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AlipayHelper {

    public interface PayDialogCallback {
        void onPayResult(boolean isSuccess, String resultStatus, String msg);
    }

    public void pay(Activity activity, String appId, String rsaPrivate, String subject, String body,
                    String price, String orderId, String notifyUrl, final PayDialogCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onPayResult(false, "6001", "\u652f\u4ed8\u672a\u5b8c\u6210");
                }
            }
        });
    }
}
