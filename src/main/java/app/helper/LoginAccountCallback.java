/*
 * Handles the reply to the timestamp request of an account login and, on success, starts the
 * credential login with that timestamp. A message with what 200 carries a BaseResp, and one with
 * 500 carries an error object whose text is toasted.
 */
package app.helper;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.bean.BaseResp;

public class LoginAccountCallback implements Handler.Callback{

	public final LoginManager manager;
	
	public LoginAccountCallback(LoginManager manager){
		this.manager = manager;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			// The dialog is dismissed here and shown again by requestAccountLogin, so the spinner
			// covers both requests.
			if (manager.showLoading){
				manager.mAct.dismissProgressDialog();
			}
			BaseResp resp = (BaseResp) msg.obj;
			if (null != resp){
				if (resp.getRet() == 200){
					String timestamp = resp.getArg1();
					manager.requestAccountLogin(timestamp);
				}else{
					manager.mAct.showToast(resp.getMsg());
				}
			}
			break;
		case 500:
			if (manager.showLoading){
				manager.mAct.dismissProgressDialog();
			}
			if (null != msg.obj){
				manager.mAct.showToast(msg.obj.toString());
			}
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
