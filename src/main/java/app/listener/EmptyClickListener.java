/*
 * Click listener that keeps an OrderConfirmSubmitListener reference, and whose onClick takes no
 * action for any view.
 */
package app.listener;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    final OrderConfirmSubmitListener listener;

    public EmptyClickListener(OrderConfirmSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {

    }
}
