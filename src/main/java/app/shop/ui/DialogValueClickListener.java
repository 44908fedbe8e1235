/*
 * Copies the value held in the clicked view's tag into the cart row's number field, which then
 * fires that field's text watcher.
 */
package app.shop.ui;

import android.view.View;

public class DialogValueClickListener implements View.OnClickListener {
    public final EditNumClickListener editNumClickListener;

    public DialogValueClickListener(EditNumClickListener editNumClickListener) {
        this.editNumClickListener = editNumClickListener;
    }

    @Override
    public void onClick(View v) {
        // Relies on the clicked view carrying a non-null tag, since toString() is called on it
        // directly.
        editNumClickListener.holder.edit_num.setText(v.getTag().toString());
    }
}
