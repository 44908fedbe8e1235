package com.cyvovik.shop_qpmj.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.activity.RechargeActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.OrderDetailResp;
import com.cyvovik.shop_qpmj.bean.UserResp;
import com.cyvovik.shop_qpmj.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.net.ApiRequests;

/** The pay screen (balance, points, coupon; Alipay, WeChat Pay, balance) and top-up. */
public class PayTest extends CartTestBase {

    /** Cart → confirm → submit → the pay screen, with the balance shown. */
    static PayActivity payFor(String[]... items) {
        MainActivity main = startLoggedIn();
        setCart(items);
        OrderConfirmActivity confirm = checkout(main);
        confirm.tobuy.performClick();
        confirmDialog();
        waitFor(confirm::isFinishing);
        PayActivity pay = next(confirm, PayActivity.class);
        waitFor(() -> pay.yueTv.getText().length() > 0);
        return pay;
    }

    /** The view that carries the given text (the pay rows without an id). */
    static View byText(Activity a, String text) {
        View found = find(a.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no view " + text);
        }
        return found;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static int orderState(String orderid) {
        return ((OrderDetailResp) call(h -> ApiRequests.getOrderDetailById(h, orderid))).getOrder().getState();
    }

    /** Points and a coupon lower the price; paying from the balance pays the rest and closes. */
    @Test
    public void balancePayWithPointsAndCoupon() {
        PayActivity pay = payFor(n(CUP, 1));
        assertEquals("¥45.0", pay.priceTv.getText().toString());
        assertEquals("可用余额：¥1000.0", pay.yueTv.getText().toString());
        assertEquals("可用积分500", pay.total_score.getText().toString());
        pay.score.setText("100");
        assertEquals("可抵现¥1.0", pay.dixian.getText().toString());

        pay.tv_youhuiquan.performClick();
        Intent coupons = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(WebActivity.class.getName(), coupons.getComponent().getClassName());
        assertTrue(coupons.getStringExtra("url").endsWith("mobile/coupon_select_list.html?orderid=" + pay.orderid + "&price=45.0"));
        // the coupon page answers through its JS bridge with {couponid, couponPrice}
        shadowOf(pay).receiveResult(coupons, Activity.RESULT_OK,
                new Intent().putExtra("data", "{\"couponid\":\"1\",\"couponPrice\":5}"));
        assertEquals("-5.0", pay.tv_youhuiquan.getText().toString());

        byText(pay, "余额支付").performClick();
        assertEquals("确定要使用余额支付么？", ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString());
        confirmDialog();
        waitFor(pay::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals("39.0", pay.price);   // 45 − 100 points × 0.01 − coupon 5
        assertEquals(5, orderState(pay.orderid));
        UserResp user = (UserResp) call(h -> ApiRequests.getUserInfo(h));
        assertEquals(961.0, user.getUser().getMoney(), 0.001);
        assertEquals(400, user.getUser().getScore());
    }

    /** An empty coupon answer clears the chosen coupon. */
    @Test
    public void emptyCouponAnswerClearsTheCoupon() {
        PayActivity pay = payFor(n(CUP, 1));
        pay.tv_youhuiquan.performClick();
        Intent coupons = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(coupons, Activity.RESULT_OK,
                new Intent().putExtra("data", "{\"couponid\":\"1\",\"couponPrice\":5}"));
        pay.tv_youhuiquan.performClick();
        coupons = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(coupons, Activity.RESULT_OK, new Intent().putExtra("data", ""));
        assertEquals("", pay.couponId);
        assertEquals("", pay.tv_youhuiquan.getText().toString());
    }

    /** Alipay goes through its stand-in and ends as not paid: the message shows, the screen stays, the order stays unpaid. */
    @Test
    public void alipayEndsNotPaid() {
        PayActivity pay = payFor(n(CUP, 1));
        byText(pay, "支付宝支付").performClick();
        waitForToast("支付未完成");
        assertFalse(pay.isFinishing());
        assertEquals(0, orderState(pay.orderid));
    }

    /** WeChat Pay: the server stand-in has no WeChat merchant, so its answer is shown and nothing is paid. */
    @Test
    public void wechatPayEndsNotPaid() {
        PayActivity pay = payFor(n(CUP, 1));
        byText(pay, "微信支付").performClick();
        waitForToast("微信支付暂不可用");
        assertFalse(pay.isFinishing());
        assertEquals(0, orderState(pay.orderid));
    }

    /** Too little balance opens the top-up screen; a malformed amount is refused, Alipay and WeChat Pay end as not paid. */
    @Test
    public void tooLittleBalanceOpensTopUp() {
        PayActivity pay = payFor(n(SHOES, 4));   // 1036.0 > balance 1000.0
        byText(pay, "余额支付").performClick();
        confirmDialog();
        waitForToast("您的余额不足，请充值！");
        RechargeActivity recharge = next(pay, RechargeActivity.class);
        assertEquals("1000", recharge.priceEt.getText().toString());
        assertEquals(0, orderState(pay.orderid));

        recharge.priceEt.setText("12.345");
        byText(recharge, "支付宝支付").performClick();
        assertEquals("价格非法格式", toast());
        recharge.priceEt.setText("50");
        byText(recharge, "支付宝支付").performClick();
        waitForToast("支付未完成");
        assertFalse(recharge.isFinishing());
        byText(recharge, "微信支付").performClick();
        waitForToast("微信支付暂不可用");
    }

    /** WeChat hands its result to WXPayEntryActivity; "cancelled" (-2) is reported as not paid and the screen closes. */
    @Test
    public void wechatResultScreenReportsNotPaid() {
        Intent result = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("errCode", -2);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
        assertEquals("取消支付", toast());
        assertTrue(entry.isFinishing());
        waitFor(() -> WXPayEntryActivity.payResultCode == -2);
    }
}
