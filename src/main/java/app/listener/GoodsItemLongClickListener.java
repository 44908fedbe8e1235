/*
 * On long press, picks the id that identifies the row's entry and opens the activity's clear
 * dialog with it.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;
import com.cyvovik.shop_qpmj.bean.GoodsBean;

import app.listener2.ItemLongClickListener;

public class GoodsItemLongClickListener implements ItemLongClickListener
{
	private final GoodsCollectionAndRecordActivity owner;

	public GoodsItemLongClickListener(GoodsCollectionAndRecordActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onItemLongClick(View v, int position)
	{
		String operateId;

		// Out-of-range positions return early, as in the click listener, so a stale position
		// cannot index past mData.
		if (owner.mData.size() <= position) {
			return;
		}

		GoodsBean shopMallBean = owner.mData.get(position);
		// 收藏
		if (GoodsCollectionAndRecordActivity.getType(owner) == 1) {
			operateId = shopMallBean.getCid();
		} else {
			operateId = shopMallBean.getRecordid();
		}

		GoodsCollectionAndRecordActivity.openClearDialog(owner, operateId);
	}
}
