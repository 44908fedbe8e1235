/*
 * Stores the what code of each message in WXPayEntryActivity's static payResultCode, overwriting
 * the previous value, and logs it at error level.
 */
package app.wxpay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cyvovik.shop_qpmj.wxapi.WXPayEntryActivity;

public final class WxPayHandler extends Handler{
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		WXPayEntryActivity.payResultCode = msg.what;
		Log.e("微信支付 ", "当前获取类型 "+WXPayEntryActivity.payResultCode);
	}
}
