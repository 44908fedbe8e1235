/*
 * Cart click handler with an empty body; clicking the view it serves triggers nothing.
 */
package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

public class ShopcartEmptyClickListener implements View.OnClickListener {
    public final ShopcartFragment fragment;

    public ShopcartEmptyClickListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onClick(View v) {
    }
}
