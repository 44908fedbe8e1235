/*
 * Receives the outcome of the payment dialog from AlipayHelper. It hides the progress dialog,
 * shows the info text and closes the pay screen only when success is true.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.PayActivity;

import app.pay.AlipayHelper;

public class PayResultCallback implements AlipayHelper.PayDialogCallback {

    public final PayActivity activity;

    public PayResultCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(boolean success, String msgs, String info) {
        activity.dismissProgressDialog();
        activity.showToast(info);
        if (success) {
            activity.finish();
        }
    }
}
