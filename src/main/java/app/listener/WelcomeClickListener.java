/*
 * Forwards a click to the welcome activity's startMainActivity, with no check on which view was
 * clicked.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.WelcomeActivity;

public class WelcomeClickListener implements View.OnClickListener
{
	private final WelcomeActivity owner;

	public WelcomeClickListener(WelcomeActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onClick(View v)
	{
		owner.startMainActivity();
	}
}
