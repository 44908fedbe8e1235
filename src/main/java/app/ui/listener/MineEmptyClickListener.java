/*
 * Click handler with an empty body, so tapping the view it is attached to has no effect.
 */
package app.ui.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineEmptyClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineEmptyClickListener(MineFragment mf) {
        this.fragment = mf;
    }

    @Override
    public void onClick(View v) {
    }
}
