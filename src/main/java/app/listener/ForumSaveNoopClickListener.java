/*
 * Click listener for the forum save screen whose onClick does nothing; it keeps the activity but
 * never reads it.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;

public class ForumSaveNoopClickListener implements View.OnClickListener
{
	private final ForumSaveActivity owner;

	public ForumSaveNoopClickListener(ForumSaveActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onClick(View v)
	{

	}
}
