/*
 * Opens the registration screen when clicked on the login screen. The login screen is not
 * finished, so it stays beneath the new screen.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.RegisterActivity;

public class RegisterOpenListener implements View.OnClickListener {

	private final LoginActivity owner;

	public RegisterOpenListener(final LoginActivity loginActivity) {
		this.owner = loginActivity;
	}

	@Override
	public void onClick(View v) {
		// 启动注册界面
		final Intent intent = new Intent(owner, RegisterActivity.class);
		owner.startActivity(intent);
	}

}
