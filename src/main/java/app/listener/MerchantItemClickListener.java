/*
 * Opens GoodsDetailActivity for a tapped goods row on the merchant page and passes both the goods
 * id and the whole GoodsBean as extras.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.MerchantActivity;
import com.cyvovik.shop_qpmj.bean.GoodsBean;

import app.listener2.ItemClickListener;
import util.Logger;

public class MerchantItemClickListener implements ItemClickListener {
	private final MerchantActivity activity;

	public MerchantItemClickListener(MerchantActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
        //防止崩溃
        Logger.log("onItemClick position:" + position);
		// A row at or beyond the size of mData is ignored, so a stale position from a list that
		// has shrunk opens nothing.
		if (activity.mData.size() > position) {
			GoodsBean goodsBean = activity.mData.get(position);
			//打开商品详情Activity
			Intent intent = new Intent(activity, GoodsDetailActivity.class);
			intent.putExtra("GoodsId", goodsBean.getId());
			intent.putExtra("Goods", goodsBean);
			activity.startActivity(intent);
		}
	}
}
