package com.cyvovik.shop_qpmj.web;

import static org.junit.Assert.assertEquals;

import com.cyvovik.shop_qpmj.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiConfig;

/** Pay from a page (the payment stand-ins answer "not paid"). */
public class WebPayTest extends WebTestBase {

    /** Buy-now page → Alipay → the page gets JSSDKPayCallbackFunc(402, …) and the toast shows it. */
    @Test
    public void alipayResultGoesToPage() {
        WebActivity page = openPage("{\"title\":\"确认订单\",\"url\":\"" + ApiConfig.HOST + "mobile/tobuy?ids=1\"}");
        exec(page, "JSSDKAlipay", "{\"orderSign\":\"partner=1&out_trade_no=9001\"}");
        waitFor(() -> lastJs(page).startsWith("javascript:JSSDKPayCallbackFunc("));
        assertEquals("javascript:JSSDKPayCallbackFunc(402, '支付失败：6001');", lastJs(page));
        assertEquals("支付失败：6001", ShadowToast.getTextOfLatestToast());
    }

    /** WeChat Pay from a page: the device has no WeChat, which the user is told. */
    @Test
    public void wxpayWithoutWechatSaysSo() {
        WebActivity page = openSearchPage();
        exec(page, "JSSDKWxpay", "{\"appId\":\"wx1\",\"partnerId\":\"p\",\"prepayId\":\"pre\",\"nonceStr\":\"n\","
                + "\"timeStamp\":\"1\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"s\"}");
        assertEquals("微信支付不可用", ShadowToast.getTextOfLatestToast());
    }
}
