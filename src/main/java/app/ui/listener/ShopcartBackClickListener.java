/*
 * When the back view is clicked, closes the activity that getAct returns for the cart fragment.
 */
package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

public class ShopcartBackClickListener implements View.OnClickListener {
    public final ShopcartFragment fragment;

    public ShopcartBackClickListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onClick(View v) {
        ShopcartFragment.getAct(fragment).finish();
    }
}
