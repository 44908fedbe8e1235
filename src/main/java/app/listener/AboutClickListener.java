/*
 * Opens AboutActivity when clicked. The SettingsActivity passed to the constructor serves both as
 * the Intent's context and as the activity that starts it.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.AboutActivity;
import com.cyvovik.shop_qpmj.activity.SettingsActivity;

public class AboutClickListener implements View.OnClickListener {
	private final SettingsActivity activity;

	public AboutClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View view) {
		Intent intent = new Intent(activity,AboutActivity.class);
		activity.startActivity(intent);
	}
}
