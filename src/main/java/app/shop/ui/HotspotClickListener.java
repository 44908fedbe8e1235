/*
 * Opens a WebActivity titled "热点" that loads the "more" URL of the home response's first news
 * hotspot, with its menu hidden.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.NewshotspotBean;

public class HotspotClickListener implements View.OnClickListener {

	public final HomeAdapter adapter;

	public HotspotClickListener(HomeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Always reads index 0, so the hotspot list must hold at least one entry when this view is
		// clicked.
		NewshotspotBean newshotspotBean = (NewshotspotBean) HomeAdapter.getHomeResp(adapter).getNewsHotspots().get(0);
		Intent intent = new Intent(HomeAdapter.getContext(adapter), WebActivity.class);
		intent.putExtra("title", "热点");
		intent.putExtra("url", newshotspotBean.getNewshotspot_more());
		intent.putExtra("showMenu", false);
		HomeAdapter.getContext(adapter).startActivity(intent);
	}

}
