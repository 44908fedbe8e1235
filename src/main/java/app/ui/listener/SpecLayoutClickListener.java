package app.ui.listener;

import android.view.View;

import util.Logger;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class SpecLayoutClickListener implements View.OnClickListener {

    public final GoodsDetailFragment fragment;

    public SpecLayoutClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only logs and delegates to the fragment's showSpecPopup; the clicked view is ignored.
     */
    @Override
    public void onClick(View v) {
        Logger.log("spec_layout click");
        fragment.showSpecPopup();
    }
}
