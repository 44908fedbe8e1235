/*
 * Confirm handler for the input dialog. After dismissing, it hands the typed text to the callback
 * by storing it as the clicked view's tag, then toggles the soft keyboard shut.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 实现dismiss的Confirm事件监听器
 * @ClassName:ConfirmInputListener
 */
public final class ConfirmInputListener implements View.OnClickListener{


    public final Dialog dialog;
    public final View.OnClickListener clickListener;
    public final EditText editText;
    public final Context context;

    public ConfirmInputListener(Dialog dialog, View.OnClickListener clickListener, EditText editText, Context context) {
        this.dialog = dialog;
        this.clickListener = clickListener;
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (clickListener != null) {
            // The callback reads the text as a String through v.getTag(). The tag is set only when
            // a callback exists; otherwise the button keeps any earlier tag.
            v.setTag(editText.getText().toString());
            clickListener.onClick(v);
        }
        InputMethodManager im = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

}
