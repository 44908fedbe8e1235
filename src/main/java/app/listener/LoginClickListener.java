/*
 * Checks the login form, saves the user name and password value to preferences, sets the
 * key_fresh_shopcart flag, and then starts an account login through a new LoginManager.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.LoginActivity;

import app.helper.LoginManager;
import util.CryptoUtil;
import util.PrefUtil;
import util.StringUtils;

public class LoginClickListener implements View.OnClickListener {
	private final LoginActivity activity;

	public LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		String name = LoginActivity.getUsernameView(activity).getText().toString();
		String pwd = LoginActivity.getPwdView(activity).getText().toString();
		// The user name is checked first, so when both fields are empty only the user name prompt
		// appears.
		if (StringUtils.isEmpty(name)) {
			activity.showToast("请输入用户名");
			return;
		}
		if (StringUtils.isEmpty(pwd)) {
			activity.showToast("请输入密码");
			return;
		}
		// Only the digest is kept; a form still holding the kept digest sends it as it is.
		String password = pwd.equals(PrefUtil.getString(activity.getApplication(), "key_pwd", "")) ? pwd : CryptoUtil.hash(pwd);
		// Both values are saved before the login request starts, whatever its outcome.
		PrefUtil.setPreferenceString(activity.getApplication(), "key_username", name);
		PrefUtil.setPreferenceString(activity.getApplication(), "key_pwd", password);
		PrefUtil.setPreferenceBoolean(activity.getApplication(), "key_fresh_shopcart", true);

		LoginManager loginManager = new LoginManager();
		loginManager.startAccountLogin(activity,name,password,true,true);
	}
}
