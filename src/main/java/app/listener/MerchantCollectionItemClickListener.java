/*
 * Opens MerchantActivity for a tapped row of the collected-merchants list and passes that row's
 * MerchantBean as the "Merchant" extra.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantActivity;
import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.listener2.ItemClickListener;
import util.Logger;

/**
 *
 * 收藏商家点击监听
 *
 */
public class MerchantCollectionItemClickListener implements ItemClickListener {
	private final MerchantCollectionActivity activity;

	public MerchantCollectionItemClickListener(MerchantCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
        //防止崩溃
        Logger.log("onItemClick position:" + position);
        // A position at or past the end of the list is ignored; with 3 merchants, only positions 0
        // to 2 open a page.
        if(activity.mData.size() > position) {
            MerchantBean merchantBean = activity.mData.get(position);
            //打开商家Activity
            Intent intent = new Intent(activity, MerchantActivity.class);
            // The whole bean goes into the Intent, so it must be a type that putExtra accepts.
            intent.putExtra("Merchant", merchantBean);
            activity.startActivity(intent);
        }
	}
}
