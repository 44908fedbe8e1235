/*
 * Handles the WeChat Pay unified-order reply for a recharge. On code 200 with ret 200 it copies
 * the response's prepay fields into a WxPayRequest, builds it and starts payment with the same app
 * id. A non-200 ret shows the server message, and code 500 shows the error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.RechargeActivity;
import com.cyvovik.shop_qpmj.bean.WXPayUnifiedOrderResp;

import com.pay.wechat.sdk.WxPay.WxPayRequest;

public class RechargeWxPayHandler implements Handler.Callback {

    private final RechargeActivity activity;

    public RechargeWxPayHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 200:
                activity.dismissProgressDialog();
                // A null response closes the dialog without showing any message.
                WXPayUnifiedOrderResp resp = (WXPayUnifiedOrderResp) message.obj;
                if (resp != null) {
                    if (resp.getRet() == 200) {
                        // Each field, the sign included, is copied one to one from the response;
                        // none of them is computed here.
                        WxPayRequest wxPayRequest = new WxPayRequest();
                        wxPayRequest.setAppId(resp.getAppid());
                        wxPayRequest.setPartnerId(resp.getPartnerid());
                        wxPayRequest.setPrepayId(resp.getPrepayid());
                        wxPayRequest.setPackageValue(resp.getPackageValue());
                        wxPayRequest.setNonceStr(resp.getNoncestr());
                        wxPayRequest.setTimeStamp(resp.getTimestamp());
                        wxPayRequest.setSign(resp.getSign());
                        // The app id is passed to pay again, alongside the built request.
                        wxPayRequest.build().pay(activity, resp.getAppid());
                    } else {
                        activity.showToast(resp.getMsg());
                    }
                }
                break;
            case 500:
                activity.dismissProgressDialog();
                if (message.obj != null) {
                    activity.showToast(message.obj.toString());
                }
                break;
        }
        return false;
    }
}
