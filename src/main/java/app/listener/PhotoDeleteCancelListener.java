/*
 * Cancel action for the photo delete dialog. The click is ignored, so the selection and edit mode
 * stay as they were.
 */
package app.listener;

import android.view.View;

public class PhotoDeleteCancelListener implements View.OnClickListener {
    public final PhotoDeleteClickListener deleteClickListener;

    public PhotoDeleteCancelListener(PhotoDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(View v) {
        // IGNORE
    }
}
