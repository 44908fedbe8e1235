/*
 * Turns a tap on a push message row into navigation for that row's record, ignoring positions
 * outside the activity's mData list.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.PushMsgRecordActivity;
import com.cyvovik.shop_qpmj.bean.PushMsgRecordBean;

import app.helper.HomeItemNavigator;
import app.listener2.ItemClickListener;
import util.Logger;

public class PushMsgItemClickListener implements ItemClickListener
{
	private final PushMsgRecordActivity owner;

	public PushMsgItemClickListener(PushMsgRecordActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onItemClick(View v, int position)
	{
		Logger.debug("onItemClick position:" + position);


		// A position equal to or above mData.size() returns early, so a stale position cannot
		// throw IndexOutOfBoundsException.
		if (owner.mData.size() <= position) {
			return;
		}

		PushMsgRecordBean mPushMsgRecordBean = owner.mData.get(position);
		// Hands the record to the navigator with this activity, which starts the target screen.
		HomeItemNavigator.navigate(owner, mPushMsgRecordBean);
	}
}
