/*
 * Stand-in for the WeChat Pay wrapper over the WeChat OpenSDK (not available): contacts nothing.
 * pay() answers as a device without WeChat: it says so and hands the app's
 * <package>.wxapi.WXPayEntryActivity the result code -2 (not paid), as WeChat would.
 */
package com.pay.wechat.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

public class WxPay {

    private final WxPayRequest request;

    private WxPay(WxPayRequest request) {
        this.request = request;
    }

    /**
     * appId and every field of the request go unused here. With the WeChat SDK they would make up
     * the pay request sent to WeChat. In that SDK, -2 is the code for a payment the user
     * cancelled.
     */
    public void pay(Activity activity, String appId) {
        Toast.makeText(activity, "\u5fae\u4fe1\u652f\u4ed8\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show();
        Intent result = new Intent();
        result.setClassName(activity, activity.getPackageName() + ".wxapi.WXPayEntryActivity");
        result.putExtra("errCode", -2);
        if (result.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(result);
        }
    }

    public static class WxPayRequest {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WxPayRequest setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WxPayRequest setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WxPayRequest setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WxPayRequest setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WxPayRequest setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WxPayRequest setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WxPayRequest setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WxPay build() {
            return new WxPay(this);
        }
    }
}
