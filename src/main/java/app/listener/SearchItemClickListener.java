/*
 * Opens the goods detail screen for a tapped search result, passing both its id and the whole
 * goods bean.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.listener2.ItemClickListener;
import util.Logger;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.SearchActivity;
import com.cyvovik.shop_qpmj.bean.GoodsBean;

/**
 * 搜索结果列表项目的点击事件的监听器。
 */
public class SearchItemClickListener implements ItemClickListener {

    private final SearchActivity host;

    public SearchItemClickListener(SearchActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View v, int position) {
        Logger.log("onItemClick position:" + position);
        // Positions past the current results are ignored, since the list can shrink when a
        // first-page reply clears mData.
        if (host.mData.size() > position) {

            GoodsBean goodsBean = host.mData.get(position);
            Intent intent = new Intent(host, GoodsDetailActivity.class);
            intent.putExtra("GoodsId", goodsBean.getId());
            intent.putExtra("Goods", goodsBean);
            host.startActivity(intent);
        }
    }

}
