/*
 * Handles a click on a forum save entry: it shows the activity's progress dialog, then asks the
 * server to delete the save identified by sid, with the reply going to the activity's delete
 * handler.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;

import app.net.ApiRequests;

public class ForumSaveClickListener implements View.OnClickListener
{
	private final ForumSaveActivity owner;
	private final String sid;

	public ForumSaveClickListener(ForumSaveActivity activity, String sid)
	{
		this.owner = activity;
		this.sid = sid;
	}

	@Override
	public void onClick(View v)
	{
		owner.showProgressDialog();
		ApiRequests.delForumSave(ForumSaveActivity.getDeleteHandler(owner), sid);
	}
}
