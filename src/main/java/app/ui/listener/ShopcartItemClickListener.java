/*
 * Opens the goods detail screen for the cart row that was tapped, passing that row's goods id as
 * the GoodsId extra.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.listener2.ItemClickListener;
import util.Logger;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

public class ShopcartItemClickListener implements ItemClickListener {
    public final ShopcartFragment fragment;

    public ShopcartItemClickListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.log("onItemClick position:" + position);
        // The size check skips positions past the end of the data; for example, position 3 with
        // two items opens nothing.
        if (fragment.mData != null && fragment.mData.size() > position) {
            ShopCartBean bean = fragment.mData.get(position);
            Intent intent = new Intent(fragment.getActivity(), GoodsDetailActivity.class);
            intent.putExtra("GoodsId", bean.getGoodsid());
            fragment.startActivity(intent);
        }
    }
}
