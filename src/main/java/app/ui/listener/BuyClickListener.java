/*
 * Click listener for buying on the goods detail page: it starts the query for the goods'
 * attributes.
 */
package app.ui.listener;

import android.view.View;

import app.net.ApiRequests;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class BuyClickListener implements View.OnClickListener {

    public final GoodsDetailFragment fragment;

    public BuyClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both the detail response and its goods must be loaded; otherwise the click does nothing
        // and no progress dialog appears.
        if (GoodsDetailFragment.getDetailResp(fragment) != null
                && GoodsDetailFragment.getDetailResp(fragment).getGoods() != null) {
            // 查询商品的属性
            GoodsDetailFragment.getHostActivity(fragment).showProgressDialog();
            // The reply is posted to the fragment's handler, keyed by the goods id.
            ApiRequests.getAttrGoods(GoodsDetailFragment.getHandler(fragment), GoodsDetailFragment.getDetailResp(fragment).getGoods().getId());
        }
    }
}
