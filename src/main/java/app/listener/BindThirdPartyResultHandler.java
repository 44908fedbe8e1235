/*
 * Handles the reply to a bind-state change. A 200 message with a BaseResp always toasts the server
 * message. When ret is also 200, it reopens the progress dialog and calls loadBindInfo. A 500
 * message toasts the error.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

public class BindThirdPartyResultHandler implements Handler.Callback {
	private final BindThirdPartyActivity activity;

	public BindThirdPartyResultHandler(BindThirdPartyActivity activity) {
		this.activity = activity;
	}

	@Override public boolean handleMessage(Message msg) {
		// Messages whose what is neither 200 nor 500 match no case and are ignored.
		switch (msg.what){
			case 200:
				activity.dismissProgressDialog();
				if(msg.obj != null){
					BaseResp result = (BaseResp) msg.obj;
					activity.showToast(result.getMsg());
					if(result.getRet() == 200){
						activity.showProgressDialog();
						activity.loadBindInfo();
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
