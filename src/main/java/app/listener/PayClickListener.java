/*
 * On the pay button, shows progress, clears both online-payment flags and submits an order check
 * with the entered score, order id and coupon id. The reply goes to the activity's handler.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.PayActivity;

import app.net.ApiRequests;

public class PayClickListener implements View.OnClickListener {

	private final PayActivity owner;

	public PayClickListener(final PayActivity payActivity) {
		this.owner = payActivity;
	}

	@Override
	public void onClick(View v) {
		owner.showProgressDialog();
		owner.alipayChecked = false;
		owner.wxpayChecked = false;
		// Empty input counts as 0, and non-numeric or overflowing input is caught and also leaves
		// 0.
		int t = 0;
		try {
			String os = PayActivity.getScore(owner).getText().toString();
			t = Integer.parseInt(TextUtils.isEmpty(os) ? "0" : os);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ApiRequests.checkOrder(PayActivity.getMHandler(owner), PayActivity.getOrderid(owner),t, PayActivity.getCouponId(owner));
	}

}
