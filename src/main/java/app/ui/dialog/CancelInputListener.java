/*
 * Cancel handler for the dialog built by DialogUtils.showInputDialog. It dismisses the dialog,
 * runs the optional cancel callback, then toggles the soft keyboard to close the one
 * ShowKeyboardListener opened when the dialog appeared.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Cancel事件监听器，
 * 实现了自动dismiss的逻辑
 * @ClassName:CancelInputListener
 */
public final class CancelInputListener implements View.OnClickListener {

    public final Dialog dialog;
    public final View.OnClickListener cancelListener;
    public final Context context;

    public CancelInputListener(Dialog dialog, View.OnClickListener cancelListener, Context context) {
        this.dialog = dialog;
        this.cancelListener = cancelListener;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (cancelListener != null) {
            cancelListener.onClick(v);
        }
        // The toggle runs even without a callback. It hides the keyboard only because showing the
        // dialog toggled it on.
        InputMethodManager im = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
