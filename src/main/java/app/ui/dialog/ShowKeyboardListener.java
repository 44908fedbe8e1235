/*
 * Runs when a dialog is shown and toggles the soft keyboard so it appears for the input dialog.
 * The confirm and cancel input listeners toggle it again when the dialog closes.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/**
 * 对话框显示时切换软键盘
 * @ClassName:ShowKeyboardListener
 */
public final class ShowKeyboardListener implements DialogInterface.OnShowListener{
	
	public final Context context;
	
	public ShowKeyboardListener(Context context) {
		this.context = context;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		InputMethodManager im = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
