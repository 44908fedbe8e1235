/*
 * Opens FeedbackActivity on click. The SettingsActivity supplied at construction is the Intent's
 * context and also the one that launches it.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.FeedbackActivity;
import com.cyvovik.shop_qpmj.activity.SettingsActivity;

public class FeedbackClickListener implements View.OnClickListener {
	private final SettingsActivity activity;

	public FeedbackClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent(activity,FeedbackActivity.class);
		activity.startActivity(intent);
	}
}
