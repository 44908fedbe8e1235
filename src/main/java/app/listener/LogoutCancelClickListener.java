/*
 * Cancel button listener for the logout dialog; its onClick performs no action, and it only keeps
 * the dialog listener that created it.
 */
package app.listener;

import android.view.View;

public class LogoutCancelClickListener implements View.OnClickListener {

	private final LogoutDialogClickListener dialogListener;

	public LogoutCancelClickListener(final LogoutDialogClickListener dialogClickListener) {
		this.dialogListener = dialogClickListener;
	}

	@Override
	public void onClick(View v) {
	    //nothing
	}

}
