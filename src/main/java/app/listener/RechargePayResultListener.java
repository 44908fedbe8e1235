/*
 * Receives the Alipay helper's payment result for a recharge. It logs the outcome, closes the
 * progress dialog and shows the message, then closes the recharge screen only on success.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.RechargeActivity;

import app.pay.AlipayHelper.PayDialogCallback;
import util.Logger;

public class RechargePayResultListener implements PayDialogCallback {

    private final RechargeActivity activity;

    public RechargePayResultListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(boolean isSuccess, String resultStatus, String msg) {
        Logger.debug("isSuccess:" + isSuccess + " resultStatus:"
                + resultStatus + " msg:" + msg);
        activity.dismissProgressDialog();
        activity.showToast(msg);
        // A failed payment leaves the recharge screen open.
        if (isSuccess) {
            activity.finish();
        }
    }
}
