/*
 * Opens SettingsActivity for any item picked in the Mine page's toolbar menu, without checking
 * which item it was.
 */
package app.ui.listener;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.cyvovik.shop_qpmj.activity.SettingsActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

/** Toolbar menu (menu_settings) of the Mine page: opens the settings, as MineSettingsClickListener does. */
public class MineSettingsMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MineFragment fragment;

    public MineSettingsMenuListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.startActivity(new Intent(fragment.getActivity(), SettingsActivity.class));
        // Returning false means the click is not marked as consumed.
        return false;
    }
}
