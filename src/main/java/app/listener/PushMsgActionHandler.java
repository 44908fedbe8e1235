/*
 * Handles the reply to an action on the push message list. Both branches close the progress dialog
 * and toast any text in msg.obj. Only the 200 branch restarts the list refresh.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PushMsgRecordActivity;

public class PushMsgActionHandler implements Handler.Callback
{
	private final PushMsgRecordActivity owner;

	public PushMsgActionHandler(PushMsgRecordActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what) {
			case 200:
				owner.dismissProgressDialog();

				if (msg.obj != null) {
					owner.showToast(msg.obj.toString());
				}

				owner.refreshView.startRefresh();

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
