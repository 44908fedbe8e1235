/*
 * Click listener that holds the BindThirdPartyActivity passed to its constructor. A click runs
 * onClick, which takes no action.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;

public class BindThirdPartyCancelClickListener implements View.OnClickListener {
	private final BindThirdPartyActivity activity;

	public BindThirdPartyCancelClickListener(BindThirdPartyActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
	}
}
