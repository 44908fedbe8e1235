/*
 * Handles a click on a merchant collection entry: it shows the progress dialog, then sends a
 * request to delete the entry for merchantId, with the reply going to the activity's delete
 * handler.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;

import app.net.ApiRequests;

public class MerchantCollectionClickListener implements View.OnClickListener
{
	private final MerchantCollectionActivity owner;
	private final String merchantId;

	public MerchantCollectionClickListener(MerchantCollectionActivity activity, String merchantId)
	{
		this.owner = activity;
		this.merchantId = merchantId;
	}

	@Override
	public void onClick(View v)
	{
		owner.showProgressDialog();
		ApiRequests.delCollectMerchant(MerchantCollectionActivity.getDeleteHandler(owner), merchantId);
	}
}
