/*
 * Cancel action for the logout confirmation dialog. It keeps the confirm listener but does nothing
 * when clicked.
 */
package app.listener;

import android.view.View;

public class LogoutCancelListener implements View.OnClickListener {
    public final LogoutConfirmClickListener confirmListener;

    public LogoutCancelListener(LogoutConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {

    }
}
