/*
 * Takes the payment result as the int errCode extra, passes it to a new WxPayHandler, shows a
 * toast and closes, whether the activity was started fresh or reused.
 */
package com.cyvovik.shop_qpmj.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.cyvovik.shop_qpmj.activity.BaseActivity;

import app.wxpay.WxPayHandler;

/**
 * 微信支付结果回调页面：微信支付结束后打开 包名.wxapi.WXPayEntryActivity，
 * 结果码在 intent 的 errCode 里（0 成功，-1 失败，-2 用户取消）。
 */
public class WXPayEntryActivity extends BaseActivity {

	/** 最近一次微信支付的结果码，由 WxPayHandler 写入。 */
	public static int payResultCode = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent.
		setIntent(intent);
		handleIntent(intent);
	}

	public final void handleIntent(Intent intent) {
		// A null intent or a missing extra counts as -1, so it ends in the failure toast; only 0
		// and -2 get their own messages.
		int errCode = intent != null ? intent.getIntExtra("errCode", -1) : -1;
		new WxPayHandler().sendEmptyMessage(errCode);
		if (errCode == 0) {
			showToast("支付成功");
		} else if (errCode == -2) {
			showToast("取消支付");
		} else {
			showToast("支付失败");
		}
		finish();
	}
}
