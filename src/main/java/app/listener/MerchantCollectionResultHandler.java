/*
 * Handles the reply to a collected-merchants write request on the UI thread. Both outcomes dismiss
 * the progress dialog. A ret of 200 starts pull-to-refresh so the list is fetched again from the
 * server, and any other ret or a what of 500 shows its message as a toast.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class MerchantCollectionResultHandler implements Handler.Callback {
	private final MerchantCollectionActivity activity;

	public MerchantCollectionResultHandler(MerchantCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 200:
				activity.dismissProgressDialog();
				//隐藏加载状态对话框
				if (msg.obj != null) {
					BaseResp resp2 = (BaseResp) msg.obj;

					if (resp2.getRet() == 200) {
						//下拉刷新
						activity.refreshView.startRefresh();
					} else {
						//显示响应信息
						activity.showToast(resp2.getMsg());
					}
				}
				break;
			case 500:
				//隐藏加载状态对话框
				activity.dismissProgressDialog();
				//显示通信错误
				if (msg.obj != null) {
					activity.showToast(msg.obj.toString());
				}
				break;
		}
		return false;
	}
}
