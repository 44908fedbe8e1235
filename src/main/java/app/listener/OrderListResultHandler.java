/*
 * Handles the reply to an action on the order list. Both reply codes close the progress dialog and
 * toast a message. When ret is 200, the list reloads through the refresh view.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class OrderListResultHandler implements Handler.Callback {
	private final OrderListActivity activity;

	public OrderListResultHandler(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override public boolean handleMessage(Message msg) {
		switch (msg.what){
			case 200:
				activity.dismissProgressDialog();
				BaseResp result = (BaseResp) msg.obj;
				if(result != null){
					activity.showToast(result.getMsg());
					if(result.getRet() == 200){
						// Only a successful action reloads the list; a failed one just shows the
						// server message.
						activity.refreshView.startRefresh();
					}
				}
				break;
			case 500:
				activity.dismissProgressDialog();
				if(msg.obj != null){
					activity.showToast(msg.obj.toString());
				}
				break;
		}
		return false;
	}
}
