/*
 * Item-click callback for the forum list: it logs the clicked position and reads the size of the
 * activity's mData, but opens nothing and changes no state.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;

import app.listener2.ItemClickListener;
import util.Logger;

public class ForumItemClickListener implements ItemClickListener {
	private final ForumSaveActivity activity;

	public ForumItemClickListener(ForumSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
        Logger.log("onItemClick position:" + position);
        activity.mData.size();
	}
}
