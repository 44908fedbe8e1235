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
        // The cart logic lives in the host activity, and this button only forwards to it.
        GoodsDetailFragment.getHostActivity(fragment).addToCart(false);
    }
}
