/*
 * Click listener for the merchant collection screen whose onClick does nothing; the stored
 * activity is never read.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;

public class MerchantCollectionNoopClickListener implements View.OnClickListener
{
	private final MerchantCollectionActivity owner;

	public MerchantCollectionNoopClickListener(MerchantCollectionActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onClick(View v)
	{

	}
}
