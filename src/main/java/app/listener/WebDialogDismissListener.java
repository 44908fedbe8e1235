/*
 * Dialog button handler that only dismisses the dialog it was called for; the stored WebActivity
 * is never read.
 */
package app.listener;

import android.content.DialogInterface;

import com.cyvovik.shop_qpmj.activity.WebActivity;

public class WebDialogDismissListener implements DialogInterface.OnClickListener
{
	private final WebActivity owner;

	public WebDialogDismissListener(WebActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
