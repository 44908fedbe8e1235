/*
 * Handles the order-check reply on the pay screen and chooses the payment path. On ret 200 the
 * server may replace the price with arg3. Then Alipay starts if alipayChecked, a WeChat prepay
 * order is requested if wxpayChecked, and otherwise the balance path runs. A non-200 ret or a 500
 * message only shows a message.
 */
package app.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.activity.RechargeActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

import java.util.Date;

import app.net.ApiRequests;
import util.DateUtil;

public class PayResultHandler implements Handler.Callback {

	private final PayActivity owner;

	public PayResultHandler(final PayActivity payActivity) {
		this.owner = payActivity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			owner.dismissProgressDialog();
			final BaseResp resp = (BaseResp) msg.obj;
			if (resp != null) {
				if (resp.getRet() == 200) {
					if (!TextUtils.isEmpty(resp.getArg3())) {
						PayActivity.setPrice(owner, resp.getArg3());
					}
					if (owner.alipayChecked) {
						double temp = Double.parseDouble(PayActivity.getPrice(owner));
						// A price of 0 or less is not sent through an online channel; the user is
						// told to pay from the balance, and the handler returns.
						if (temp <= 0) {
							owner.showToast("请使用余额支付");
							return false;
						}
						owner.startAlipay();
					} else if (owner.wxpayChecked) {
						double temp = Double.parseDouble(PayActivity.getPrice(owner));
						if (temp <= 0) {
							owner.showToast("请使用余额支付");
							return false;
						}
						// Shown again because the prepay reply arrives later, on the notify
						// handler.
						owner.showProgressDialog();
						ApiRequests.rechargeWxpayOrder(PayActivity.getNotifyHandler(owner), PayActivity.getOrderid(owner));
					} else {
						// Balance path: if the user's money is below the price, for example 50
						// against 80.5, a recharge screen opens with a fixed price of "1000" and
						// an order id made of the user id, an underscore and the current time to
						// the millisecond. The break then skips queryOrder.
						if (MainApplication.getCurrentUser().getMoney() < Double.parseDouble(PayActivity.getPrice(owner))) {
							owner.showToast("您的余额不足，请充值！");
							final Intent intent = new Intent(owner, RechargeActivity.class);
							intent.putExtra("subject", "充值");
							intent.putExtra("body", "会员充值");
							intent.putExtra("price", "1000");
							intent.putExtra("orderid", MainApplication.getCurrentUser().getId()+"_"+DateUtil.format(new Date(), "yyyyMMddHHmmssSSS"));
							owner.startActivity(intent);
							break;
						}

						// Reached only when the balance covers the price, so the order status is
						// queried.
						owner.queryOrder();
					}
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
