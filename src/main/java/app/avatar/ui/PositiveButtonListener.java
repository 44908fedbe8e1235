/*
 * Forwards a tap on the dialog's positive button: it dismisses the dialog first, then calls the
 * confirm listener if one is set, passing -1, the value of DialogInterface.BUTTON_POSITIVE.
 */
package app.avatar.ui;

import android.view.View;

import com.sunny.thousand.selectavatar.AvatarImageView;

//set the click listener of the positive button
public class PositiveButtonListener implements View.OnClickListener {
	
	    public final AvatarImageView.AvatarDialog dialog;

	    public PositiveButtonListener(AvatarImageView.AvatarDialog avatardialog) {
	        dialog = avatardialog;
	    }

	    @Override
	    public void onClick(View v) {
	        dialog.dismiss();
	        if (AvatarImageView.AvatarDialog.getConfirmListener(dialog) != null)
		AvatarImageView.AvatarDialog.getConfirmListener(dialog).onClick(dialog, -1);
	    }
	}
