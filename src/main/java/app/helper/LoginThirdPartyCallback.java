/*
 * Handles the login reply for both account and third-party logins. On success it stores the user,
 * starts push, saves the count numbers and stores the chat keys that ChatUserClickListener later
 * reads, and it can then close the calling activity. A 450 answer opens registration prefilled
 * with the profile kept in LoginManager, and a 500 message toasts the error.
 */
package app.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.RegisterActivity;
import com.cyvovik.shop_qpmj.bean.CountNumBean;
import com.cyvovik.shop_qpmj.bean.UserResp;

import app.push2.PushHelper;
import util.PrefUtil;

public class LoginThirdPartyCallback implements Handler.Callback{

	public final LoginManager manager;
	
	public LoginThirdPartyCallback(LoginManager manager){
		this.manager = manager;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			if (manager.showLoading){
				manager.mAct.dismissProgressDialog();
			}
			UserResp resp = (UserResp) msg.obj;
			if (null != resp){
				// The server message is toasted for every result, success or not.
				manager.mAct.showToast(resp.getMsg());
				if (resp.getRet() == 200){
					MainApplication.setUser(resp.getUser());
					PushHelper.initPush(manager.mAct.getApplication());//初始化推送
					CountNumBean.saveCountNum(manager.mAct, resp.getCountNum());
					// resp.getUser() must be non-null whenever ret is 200, or these lines throw.
					PrefUtil.putString(manager.mAct, "talk_base_url", resp.getUser().getTalk_base_url());
					PrefUtil.putString(manager.mAct, "talk_api_key", resp.getUser().getTalk_api_key());
					PrefUtil.putString(manager.mAct, "talk_auth_key", resp.getUser().getTalk_auth_key());
					if (manager.showLoading){
						manager.mAct.dismissProgressDialog();
					}
					// Without finishOnSuccess the activity stays open after login.
					if (manager.finishOnSuccess){
						// A result is set only when returnResultOnSuccess is true, and it carries
						// the user under "user".
						if (manager.returnResultOnSuccess){
							Intent intent = new Intent();
							intent.putExtra("user", resp.getUser());
							manager.mAct.setResult(Activity.RESULT_OK,intent);
						}
						manager.mAct.finish();
					}
				}else if (resp.getRet() == 450){
					Intent intent = new Intent(manager.mAct,RegisterActivity.class);
					intent.putExtra("is_third_party", true);
					intent.putExtra("thirdParty", manager.thirdParty);
					intent.putExtra("uid", manager.uid);
					intent.putExtra("name", manager.name);
					intent.putExtra("gender", manager.gender);
					intent.putExtra("iconurl", manager.iconurl);
					intent.putExtra("accessToken", manager.accessToken);
					intent.putExtra("refreshToken", manager.refreshToken);
					intent.putExtra("expiration", manager.expiration);
					manager.mAct.startActivity(intent);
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
		return false;
	}

}
