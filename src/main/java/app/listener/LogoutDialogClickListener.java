/*
 * On click, shows the change-account confirmation dialog over the settings screen. The OK button
 * is wired to a LogoutDialogConfirmListener and the cancel button to a LogoutCancelClickListener,
 * both built with this listener.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.SettingsActivity;

import app.ui.dialog.DialogUtils;

public class LogoutDialogClickListener implements View.OnClickListener {

	final SettingsActivity owner;

	public LogoutDialogClickListener(final SettingsActivity settingsActivity) {
		this.owner = settingsActivity;
	}

	@Override
	public void onClick(View v) {
		// 弹出对话框
		DialogUtils.showDialogWithTexts(owner, owner.getString(R.string.change_account), 
				"确定退出当前保存账号？", owner.getString(R.string.action_ok), 
				new LogoutDialogConfirmListener(this), 
				owner.getString(R.string.action_cancel), new LogoutCancelClickListener(this));
	}

}
