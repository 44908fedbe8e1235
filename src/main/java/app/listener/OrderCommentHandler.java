/*
 * Handles the reply to submitting an order comment. The progress dialog is closed in both branches
 * and the reply's message is toasted. The screen finishes only when ret is 200, so after a
 * rejection the user stays on it.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.OrderCommnetActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class OrderCommentHandler implements Handler.Callback
{
	private final OrderCommnetActivity owner;

	public OrderCommentHandler(OrderCommnetActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what) {
			case 200:
				owner.dismissProgressDialog();
				BaseResp resp = (BaseResp) msg.obj;
				if (resp != null) {
					owner.showToast(resp.getMsg());
					if (resp.getRet() == 200) {
						owner.finish();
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
