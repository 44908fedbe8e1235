/*
 * Click listener on the login screen. It starts ForgetPwdActivity, using the LoginActivity passed
 * in as both the Intent context and the launching activity.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.ForgetPwdActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;

public class ForgetPasswordClickListener implements View.OnClickListener {
	private final LoginActivity activity;

	public ForgetPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent(activity,ForgetPwdActivity.class);
		activity.startActivity(intent);
	}
}
