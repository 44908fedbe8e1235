/*
 * Button listener that cancels the dialog it is attached to, whichever button was pressed.
 */
package app.helper;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}
}
