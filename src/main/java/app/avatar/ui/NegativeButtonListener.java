/*
 * Forwards a tap on the dialog's negative button. It dismisses the dialog, then passes the tap to
 * the dialog's cancel listener if one is set.
 */
package app.avatar.ui;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.sunny.thousand.selectavatar.AvatarImageView;

/**
 * set the click listener of the negative button
 */
public class NegativeButtonListener implements View.OnClickListener {
	
	    public final AvatarImageView.AvatarDialog dialog;

	    public NegativeButtonListener(AvatarImageView.AvatarDialog avatardialog) {
	        dialog = avatardialog;
	    }

	    @Override
	    public void onClick(View v) {
	        // Below API level 21 a toast is also shown; a duration of 0 is Toast.LENGTH_SHORT.
	        if (Build.VERSION.SDK_INT < 21)
		Toast.makeText(dialog.mContext, "点击 ", 0).show();
	        dialog.dismiss();
	        // -2 is the value of DialogInterface.BUTTON_NEGATIVE.
	        if (AvatarImageView.AvatarDialog.getCancelListener(dialog) != null)
		AvatarImageView.AvatarDialog.getCancelListener(dialog).onClick(dialog, -2);
	    }
	}
