/*
 * Toggles the profile screen between buyer and seller layouts, using the switch button's own text
 * as the record of the current mode.
 */
package app.ui.listener;

import android.view.View;

import util.PrefUtil;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineRoleSwitchClickListener implements View.OnClickListener {
    public final MineFragment fragment;
    public final View backgroundView;

    public MineRoleSwitchClickListener(MineFragment mf, View v1) {
        this.fragment = mf;
        this.backgroundView = v1;
    }

    @Override
    public void onClick(View v) {
        // The text "切换为卖家" means buyer mode is showing. The click then moves to seller mode: it
        // relabels the button, saves is_person as false, changes the background and shows the shop
        // layout in place of the person layout. The else branch reverses each of these steps.
        if (MineFragment.getUserTypeChange(fragment).getText().toString().equals("切换为卖家")) {
            // 切换为卖家
            MineFragment.getUserTypeChange(fragment).setText("切换为买家");
            PrefUtil.putBoolean(fragment.getActivity(), "is_person", false);
            backgroundView.setBackgroundResource(2131165304);
            MineFragment.getShopLayout(fragment).setVisibility(View.VISIBLE);
            MineFragment.getPersonLayout(fragment).setVisibility(View.GONE);
        } else {
            // 切换为买家
            MineFragment.getUserTypeChange(fragment).setText("切换为卖家");
            PrefUtil.putBoolean(fragment.getActivity(), "is_person", true);
            backgroundView.setBackgroundResource(2131165303);
            MineFragment.getShopLayout(fragment).setVisibility(View.GONE);
            MineFragment.getPersonLayout(fragment).setVisibility(View.VISIBLE);
        }
    }
}
