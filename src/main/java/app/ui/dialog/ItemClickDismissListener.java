/*
 * Wraps an AlertDialog item callback. The optional listener receives the dialog and chosen index,
 * and the dialog is dismissed afterwards, which is the reverse order of the button wrappers.
 */
package app.ui.dialog;

import android.content.DialogInterface;

/**
 * 在OnClickListener中实现dismiss
 * @ClassName:ItemClickDismissListener
 */
public final class ItemClickDismissListener implements DialogInterface.OnClickListener{

    public final DialogInterface.OnClickListener listener;

    public ItemClickDismissListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(listener!=null){
            listener.onClick(dialog, which);
        }
        dialog.dismiss();
    }

}
