/*
 * Message callback that starts the forum list's pull-to-refresh and ignores what the message
 * holds.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;

public class ForumSaveRefreshHandler implements Handler.Callback {
	private final ForumSaveActivity activity;

	public ForumSaveRefreshHandler(ForumSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		//下拉刷新
		XRefreshView refreshView = activity.refreshView;
		// When refreshView is null, the message is dropped without any other effect.
		if(refreshView != null) {
			refreshView.startRefresh();
		}
		return false;
	}
}
