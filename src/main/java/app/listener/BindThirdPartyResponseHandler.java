/*
 * Applies the reply to a bind-info request to the BindThirdPartyActivity. For a 200 message, the
 * BindThirdPartyResp is stored on the activity; the screen refreshes when the response's own ret
 * is 200, and otherwise its message is toasted.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;
import com.cyvovik.shop_qpmj.bean.BindThirdPartyResp;

public class BindThirdPartyResponseHandler implements Handler.Callback {
	private final BindThirdPartyActivity activity;

	public BindThirdPartyResponseHandler(BindThirdPartyActivity activity) {
		this.activity = activity;
	}

	@Override public boolean handleMessage(Message msg) {
		// 200: request succeeded, 500: request failed
		switch (msg.what){
			case 200:
				activity.dismissProgressDialog();
				if(msg.obj != null){
					activity.bindResp = (BindThirdPartyResp) msg.obj;
					if(activity.bindResp.getRet() == 200){
						BindThirdPartyActivity.refresh(activity);
					}else{
						activity.showToast(activity.bindResp.getMsg());
					}
				}
				break;
			// Transport failures only close the dialog and toast the error text. Any other what
			// code is ignored.
			case 500:
				activity.dismissProgressDialog();
				if(msg.obj != null){
					activity.showToast(msg.obj.toString());
				}
				break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
}
