package app.ui.listener;

import android.view.View;

import util.Logger;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsDetailConfirmClickListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;

    public GoodsDetailConfirmClickListener(GoodsDetailFragment gdf) {
        this.fragment = gdf;
    }

    @Override
    public void onClick(View v) {
        Logger.log("confirm click");
        // 购买: the buy-now path of the host activity (the reply opens the checkout page).
        GoodsDetailFragment.getHostActivity(fragment).addToCart(true);
    }
}
