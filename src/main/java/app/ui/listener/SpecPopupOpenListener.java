/*
 * Reopens the goods fragment's spec popup on each click, handing the work entirely to
 * showSpecPopup.
 */
package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class SpecPopupOpenListener implements View.OnClickListener {
    public final GoodsDetailFragment goodsFragment;

    /**
     * Only the fragment is kept here, so every click calls into its current state.
     */
    public SpecPopupOpenListener(GoodsDetailFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void onClick(View v) {
        // 弹出规格: shows the fragment's spec popup again.
        goodsFragment.showSpecPopup();
    }
}
