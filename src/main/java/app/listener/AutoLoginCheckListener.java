/*
 * Saves the auto-login checkbox state to preferences under "key_auto_login" each time it changes,
 * using the application context.
 */
package app.listener;

import android.widget.CompoundButton;

import com.cyvovik.shop_qpmj.activity.LoginActivity;

import util.PrefUtil;

public class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {

	private final LoginActivity owner;

	public AutoLoginCheckListener(final LoginActivity loginActivity) {
		this.owner = loginActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 是否自动登录
		PrefUtil.putBoolean(owner.getApplication(), "key_auto_login", isChecked);
	}

}
