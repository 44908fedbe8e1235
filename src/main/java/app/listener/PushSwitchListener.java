/*
 * Handles the settings push switch. It stores the new state under key_is_push and then calls
 * PushHelper.initPush.
 */
package app.listener;

import android.widget.CompoundButton;

import com.cyvovik.shop_qpmj.activity.SettingsActivity;

import app.push2.PushHelper;
import util.PrefUtil;

public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	private final SettingsActivity activity;

	public PushSwitchListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PrefUtil.setPreferenceBoolean(activity.getApplication(), "key_is_push", isChecked);
		// initPush runs on every toggle, both on and off, after the preference has been written.
		PushHelper.initPush(activity.getApplication());
	}
}
