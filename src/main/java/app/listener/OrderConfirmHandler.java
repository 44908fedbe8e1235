/*
 * Receives the order confirmation reply and stores it on the activity. Only when the reply is
 * non-null with ret 200 does it initialise the screen's data and hand the merchant-grouped cart
 * list to the adapter. Any other reply in the 200 branch just closes the progress dialog; the 500
 * branch also toasts the text in msg.obj.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.bean.ConfirmOrderResp;

import util.Logger;

public class OrderConfirmHandler implements Handler.Callback
{
	private final OrderConfirmActivity owner;

	public OrderConfirmHandler(OrderConfirmActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what) {
			case 200:
				owner.dismissProgressDialog();
				OrderConfirmActivity.setConfirmOrder(owner, (ConfirmOrderResp) msg.obj);
				if (OrderConfirmActivity.getConfirmOrder(owner) != null && OrderConfirmActivity.getConfirmOrder(owner).getRet() == 200) {
					OrderConfirmActivity.callInitData(owner);

					// The size is logged only when the grouped list exists; the adapter call below
					// receives the list as it is, null included.
					if (OrderConfirmActivity.getConfirmOrder(owner).getShopCartListGroupByMerchant() != null) {
						Logger.debug("size is " + OrderConfirmActivity.getConfirmOrder(owner).getShopCartListGroupByMerchant().size());
					}

					OrderConfirmActivity.getAdapter(owner).setData(OrderConfirmActivity.getConfirmOrder(owner).getShopCartListGroupByMerchant());
					OrderConfirmActivity.getAdapter(owner).notifyDataSetChanged();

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
