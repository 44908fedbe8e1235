/*
 * Clicking calls BindThirdPartyActivity.unbindThirdParty for the account type string "weixin",
 * passing the activity held by this listener.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;

public class BindThirdPartyWeixinClickListener implements View.OnClickListener {
	private final BindThirdPartyActivity activity;

	public BindThirdPartyWeixinClickListener(BindThirdPartyActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		BindThirdPartyActivity.unbindThirdParty(activity, "weixin");
	}
}
