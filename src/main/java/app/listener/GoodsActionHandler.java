/*
 * Handles the reply to an action on the goods collection or record screen. Both branches close the
 * progress dialog. A reply with ret 200 restarts the list refresh. Any other reply, or the
 * what-500 branch, shows its message as a toast.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class GoodsActionHandler implements Handler.Callback
{
	private final GoodsCollectionAndRecordActivity owner;

	public GoodsActionHandler(GoodsCollectionAndRecordActivity activity)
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
					// 更新成功
					if (resp.getRet() == 200) {

						owner.refreshView.startRefresh();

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
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
}
