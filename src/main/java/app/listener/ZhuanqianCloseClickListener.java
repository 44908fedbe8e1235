/*
 * Close button handler that finishes the ZhuanqianActivity it was built with on every click.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.ZhuanqianActivity;

public class ZhuanqianCloseClickListener implements View.OnClickListener {

    private final ZhuanqianActivity activity;

    public ZhuanqianCloseClickListener(ZhuanqianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishes without checking any activity state first.
        activity.finish();
    }
}
