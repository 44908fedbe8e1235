/*
 * Opens the merchant's detail page in WebActivity, with a fixed title and the merchant's
 * detail_url as extras. A click before the merchant has loaded does nothing.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;

public class MerchantDetailOpenListener implements View.OnClickListener {
    public final MerchantActivity activity;

    public MerchantDetailOpenListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MerchantActivity.getMerchant(activity) != null) {
            Intent it = new Intent(activity.getApplication(), WebActivity.class);
            it.putExtra("title", "店铺简介");
            it.putExtra("url", MerchantActivity.getMerchant(activity).getDetail_url());
            activity.startActivity(it);
        }
    }
}
