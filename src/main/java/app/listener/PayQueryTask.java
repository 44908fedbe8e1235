/*
 * Runs an Alipay payV2 call for the given order string and reports the outcome to WebActivity's
 * static UI handler. The SDK call blocks until payment ends, so this must run off the main thread.
 */
package app.listener;

import android.text.TextUtils;

import com.cyvovik.shop_qpmj.activity.WebActivity;

import java.util.Map;

import app.pay.PayResult;
import com.alipay.sdk.app.PayTask;

public class PayQueryTask implements Runnable {
	private final WebActivity activity;
	private final String payInfo;

	public PayQueryTask(WebActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(activity);
		Map<String, String> result = alipay.payV2(payInfo, true);
		PayResult payResult = new PayResult(result);
		String resultInfo = payResult.getResult();
		String resultStatus = payResult.getResultStatus();
		// Status 9000 sends what 200; 8000 and every other status send what 402, and the last case
		// appends the raw status to the text.
		if (TextUtils.equals(resultStatus, "9000")) {
			System.out.println("支付成功");
			WebActivity.sUiHandler.obtainMessage(200, "支付成功").sendToTarget();
		} else if (TextUtils.equals(resultStatus, "8000")) {
			System.out.println("支付结果确认中");
			WebActivity.sUiHandler.obtainMessage(402, "支付结果确认中").sendToTarget();
		} else {
			System.out.println("支付失败");
			WebActivity.sUiHandler.obtainMessage(402, "支付失败：" + resultStatus).sendToTarget();
		}
	}
}
