package app.listener;

import android.content.Intent;
import android.view.View;

import app.listener2.ItemClickListener;
import com.cyvovik.shop_qpmj.activity.CompanyContactListActivity;
import com.cyvovik.shop_qpmj.activity.MerchantActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;
import util.Logger;

/**
 * Opens the merchant home screen for the tapped row of the company contact list.
 */
public class CompanyContactItemListener implements ItemClickListener {
    public final CompanyContactListActivity activity;

    public CompanyContactItemListener(CompanyContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.info("onItemClick position:" + position);
        // Positions at or past the end of mData are ignored, so get() never throws here.
        if (activity.mData.size() > position) {
            MerchantBean mb = activity.mData.get(position);
            Intent intent = new Intent(activity, MerchantActivity.class);
            intent.putExtra("MerchantId", mb.getId());
            // The merchant screen gets the id under "MerchantId" and the whole bean under "Merchant".
            intent.putExtra("Merchant", mb);
            activity.startActivity(intent);
        }
    }
}
