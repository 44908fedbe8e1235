/*
 * Drives login for a BaseActivity. Account login runs in two steps: it fetches a server timestamp,
 * whose reply LoginAccountCallback handles, and then sends the credentials with that timestamp.
 * Third-party login sends the provider profile at once. Both login replies go to mHandler and
 * LoginThirdPartyCallback, which read this object's fields, so starting another login on the same
 * manager before a reply arrives replaces the values that reply will use.
 */
package app.helper;

import android.content.Intent;
import android.os.Handler;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

import app.net.ApiRequests;

public class LoginManager {

	/**
	 * The handlers are made when the object is built, so it must be created on a thread with a
	 * Looper, normally the UI thread.
	 */
	public Handler accountLoginHandler = new Handler(new LoginAccountCallback(LoginManager.this));
	public Handler mHandler = new Handler(new LoginThirdPartyCallback(LoginManager.this));
		
	public BaseActivity mAct;
	public boolean returnResultOnSuccess;
	public boolean finishOnSuccess;
	public boolean showLoading;
	public String account;
	public String password;
	/**
	 * The third-party fields default to empty and are forwarded to registration when the server
	 * answers 450.
	 */
	public String thirdParty = "";
	public String uid = "";
	public String name = "";
	public String gender = "";
	public String iconurl = "";
	public String expiration = "";
	public String accessToken = "";
	public String refreshToken = "";
	
	public void startAccountLogin(BaseActivity activity,String account,
			String password,boolean finishOnSuccess,boolean showLoading){
		this.mAct = activity;
		this.account = account;
		this.password = password;
		this.finishOnSuccess = finishOnSuccess;
		this.showLoading = showLoading;
		if (showLoading){
			mAct.showProgressDialog();
		}
		// The password is sent only when the timestamp reply calls requestAccountLogin.
		ApiRequests.getTimestamp(accountLoginHandler);
	}
	
	public void startThirdPartyLogin(BaseActivity activity,
			boolean finishOnSuccess,
			boolean showLoading,			
			String thirdParty,
			String uid,
			String name,
			String gender,
			String iconurl,			
			String accessToken,
			String refreshToken,
			String expiration){
		this.mAct = activity;		
		this.finishOnSuccess = finishOnSuccess;
		this.showLoading = showLoading;
		if (showLoading){
			mAct.showProgressDialog();
		}
		this.thirdParty = thirdParty;
		this.uid = uid;
		this.name = name;
		this.gender = gender;
		this.iconurl = iconurl;
		this.accessToken = accessToken;
		this.refreshToken = refreshToken;
		this.expiration = expiration;
		// Login type 3, with empty mobile, username, password and timestamp.
		ApiRequests.login(mHandler, 
				"",
				"", 
				"", 
				3,
				"",
				thirdParty, 
				uid, 
				name, 
				gender, 
				iconurl,			
				accessToken, 
				refreshToken, 
				expiration);
	}
	
	/**
	 * Opens the login screen only for a non-null response with ret 401; any other response is
	 * ignored.
	 */
	public static void handleUnauthorized(BaseActivity activity,BaseResp resp){
		if (null != resp && 
				resp.getRet() == 401){
			Intent in = new Intent(activity, LoginActivity.class);
			activity.startActivity(in);
		}
	}
	
	public final void requestAccountLogin(String timestamp){
		if (showLoading){
			mAct.showProgressDialog();
		}
		String username = "";
		String mobile = "";
		// 11位以1开头的按手机号登录，否则按用户名登录
		if (account.matches("1[0-9]{10}")){
			mobile = account;
		}else{
			username = account;
		}
		// Login type 1, with the timestamp from the first step and empty third-party fields.
		ApiRequests.login(mHandler, 
				mobile, 
				username, 
				password, 
				1, 
				timestamp, 
				"", 
				"", 
				"", 
				"", 
				"", 
				"", 
				"", 
				"");
	}
}
