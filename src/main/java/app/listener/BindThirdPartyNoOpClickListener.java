/*
 * Click listener built around a BindThirdPartyActivity reference. Its onClick body is empty, so
 * clicks change nothing on the screen.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;

public class BindThirdPartyNoOpClickListener implements View.OnClickListener {
	private final BindThirdPartyActivity activity;

	public BindThirdPartyNoOpClickListener(BindThirdPartyActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {

	}
}
