/*
 * Cancel-button handler passed to the delete-order confirmation dialog, keeping a reference to the
 * OrderDeleteClickListener that built it.
 */
package app.shop.ui;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final OrderDeleteClickListener owner;

    public CancelClickListener(OrderDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
