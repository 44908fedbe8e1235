/*
 * Cancel handler for the delete-session dialog; its click does nothing.
 */
package app.chat;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    private final DeleteSessionListener deleteListener;

    public EmptyClickListener(DeleteSessionListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View view) {

    }
}
