/*
 * Handles the reply to a photo delete request on the UI thread. Both 200 and 500 dismiss the
 * progress dialog. The server message is shown whatever ret is, and a ret of 200 starts
 * pull-to-refresh to reload the list.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class PhotoPicDeleteResultHandler implements Handler.Callback {
	private final PhotoOnlinePicListActivity activity;

	public PhotoPicDeleteResultHandler(PhotoOnlinePicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 200://OK
				activity.dismissProgressDialog();
				//隐藏加载状态对话框
				if (msg.obj != null) {
					BaseResp resp = (BaseResp) msg.obj;
					//显示响应信息
					activity.showToast(resp.getMsg());
					if (resp.getRet() == 200) {
						//下拉刷新
						activity.refreshView.startRefresh();
					}
				}
				break;
			case 500://500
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
