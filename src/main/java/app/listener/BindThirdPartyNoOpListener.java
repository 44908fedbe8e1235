/*
 * Click listener for the third-party binding screen; its onClick performs no action, and it only
 * holds the owning activity.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;

public class BindThirdPartyNoOpListener implements View.OnClickListener {

	private final BindThirdPartyActivity owner;

	public BindThirdPartyNoOpListener(final BindThirdPartyActivity bindThirdPartyActivity) {
		this.owner = bindThirdPartyActivity;
	}

	@Override
	public void onClick(View v) {
	}

}
