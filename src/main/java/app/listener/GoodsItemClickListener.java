/*
 * Opens the goods detail screen for a tapped list row. It passes the goods id and the whole bean,
 * both taken from the activity's shared mData list.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.bean.GoodsBean;

import app.listener2.ItemClickListener;
import util.Logger;

public class GoodsItemClickListener implements ItemClickListener
{
	private final GoodsCollectionAndRecordActivity owner;

	public GoodsItemClickListener(GoodsCollectionAndRecordActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onItemClick(View v, int position)
	{
		Logger.debug("onItemClick position:" + position);


		// A position at or past the end of mData is ignored rather than indexed. For example,
		// position 5 when the list holds 5 items returns here.
		if (owner.mData.size() <= position) {
			return;
		}

		GoodsBean shopMallBean = owner.mData.get(position);
		Intent mIntent = new Intent(owner, GoodsDetailActivity.class);
		mIntent.putExtra("GoodsId", shopMallBean.getId());
		mIntent.putExtra("Goods", shopMallBean);
		owner.startActivity(mIntent);
	}
}
