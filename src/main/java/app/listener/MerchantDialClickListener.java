/*
 * Opens the phone dialer prefilled with the merchant's tel number. ACTION_DIAL only shows the
 * number, so no call permission is needed. With no merchant, or an empty number, a toast saying
 * there is no customer service appears instead.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantActivity;

import util.StringUtils;

public class MerchantDialClickListener implements View.OnClickListener {
    public final MerchantActivity activity;

    public MerchantDialClickListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MerchantActivity.getMerchant(activity) != null
                && !StringUtils.isEmpty(MerchantActivity.getMerchant(activity).getTel())) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + MerchantActivity.getMerchant(activity).getTel()));
            activity.startActivity(intent);
        } else {
            activity.showToast("暂无客服");
        }
    }
}
