/*
 * Opens the settings screen on click, with no extras and no login check.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.SettingsActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

public class MineSettingsClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineSettingsClickListener(MineFragment mf) {
        this.fragment = mf;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SettingsActivity.class);
        fragment.startActivity(intent);
    }
}
