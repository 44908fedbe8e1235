/*
 * Turns a WeChat prepay reply into a payment launch on the pay screen. On ret 200 every field of
 * the unified order reply is copied into a WxPayRequest, which is built and started against the
 * activity with the reply's app id. A non-200 ret shows the server message, and a 500 message
 * shows its error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.bean.WXPayUnifiedOrderResp;

import com.pay.wechat.sdk.WxPay.WxPayRequest;

public class WxPayResultHandler implements Handler.Callback {

    private final PayActivity owner;

    public WxPayResultHandler(final PayActivity payActivity) {
        this.owner = payActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 200:
            // Dismisses the dialog that the balance-or-online step showed before requesting this
            // prepay order.
            owner.dismissProgressDialog();
            final WXPayUnifiedOrderResp resp = (WXPayUnifiedOrderResp) msg.obj;
            if (resp != null) {
                if (resp.getRet() == 200) {
                    // Values, including the sign, are copied unchanged from the server reply; this
                    // handler computes no signature of its own.
                    WxPayRequest request = new WxPayRequest();
                    request.setAppId(resp.getAppid());
                    request.setPartnerId(resp.getPartnerid());
                    request.setPrepayId(resp.getPrepayid());
                    request.setPackageValue(resp.getPackageValue());
                    request.setNonceStr(resp.getNoncestr());
                    request.setTimeStamp(resp.getTimestamp());
                    request.setSign(resp.getSign());
                    request.build().pay(owner, resp.getAppid());
                } else {
                    owner.showToast(resp.getMsg());
                }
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
