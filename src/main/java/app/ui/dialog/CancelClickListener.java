/*
 * Used by showDialogWithResIds for the second button. It dismisses the dialog first, then passes
 * the same view to the wrapped listener, which may be null.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel事件监听器，
 * 实现了自动dismiss的逻辑
 * @ClassName:CancelClickListener
 */
public final class CancelClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final View.OnClickListener clickListener;

    public CancelClickListener(Dialog dialog, View.OnClickListener clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

}
