/*
 * Confirms logout from the dialog. It clears the stored password and marks the cart for reload.
 * When a user is logged in, it drops that user and sends the logout request under a progress
 * dialog, and the reply goes to the owner's UI handler.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;

import util.PrefUtil;
import app.net.ApiRequests;

public class LogoutDialogConfirmListener implements View.OnClickListener {

	private final LogoutDialogClickListener dialogListener;

	public LogoutDialogConfirmListener(final LogoutDialogClickListener dialogClickListener) {
		this.dialogListener = dialogClickListener;
	}

	@Override
	public void onClick(View v) {
		// 清空已保存的密码
		PrefUtil.putString(dialogListener.owner.getApplication(), "key_pwd", "");
		// fresh shopcart
		PrefUtil.putBoolean(dialogListener.owner.getApplication(), "key_fresh_shopcart", true);
		// The preferences above are reset even when nobody is logged in.
		if (MainApplication.isLoggedIn()) {
			// Cleared before the request, so the app counts as logged out whatever the server
			// replies.
			MainApplication.setUser(null);
			dialogListener.owner.showProgressDialog();
			ApiRequests.logout(dialogListener.owner.getUiHandler());
		} else {
			dialogListener.owner.showToast("已经退出");
		}
	}

}
