/*
 * Opens the detail screen for a tapped goods item. The position indexes GoodsListActivity.mData,
 * and the Intent carries both the goods id and the whole GoodsBean.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.GoodsListActivity;
import com.cyvovik.shop_qpmj.bean.GoodsBean;

import app.listener2.ItemClickListener;
import util.Logger;

public class GoodsListItemClickListener implements ItemClickListener {
	private final GoodsListActivity activity;

	public GoodsListItemClickListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(View view, int position) {
		Logger.info("onItemClick position:" + position);
		// For example, with 5 items loaded, positions 0 to 4 open a detail screen and position 5
		// is ignored.
		if(activity.mData.size() > position){
			GoodsBean goods = activity.mData.get(position);
			Intent intent = new Intent(activity,GoodsDetailActivity.class);
			intent.putExtra("GoodsId", goods.getId());
			intent.putExtra("Goods", goods);
			activity.startActivity(intent);
		}
	}
}
