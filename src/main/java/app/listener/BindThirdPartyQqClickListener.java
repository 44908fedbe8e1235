/*
 * When clicked, calls BindThirdPartyActivity.unbindThirdParty with the activity this listener was
 * built for and the account type string "qq".
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;

public class BindThirdPartyQqClickListener implements View.OnClickListener {
	private final BindThirdPartyActivity activity;

	public BindThirdPartyQqClickListener(BindThirdPartyActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		BindThirdPartyActivity.unbindThirdParty(activity, "qq");
	}
}
