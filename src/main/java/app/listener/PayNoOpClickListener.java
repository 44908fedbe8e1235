/*
 * Click listener for the pay screen; its onClick performs no action, and it only stores the owning
 * activity.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.PayActivity;

public class PayNoOpClickListener implements View.OnClickListener {

    private final PayActivity owner;

    public PayNoOpClickListener(final PayActivity payActivity) {
        this.owner = payActivity;
    }

    @Override
    public void onClick(View v) {
        // do nothing

    }

}
