/*
 * Long-press callback for the forum list that maps the adapter position to a post in the
 * activity's mData and asks ForumSaveActivity to show a delete dialog for that post's id.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;

import app.listener2.ItemLongClickListener;

public class ForumItemLongClickListener implements ItemLongClickListener {
	private final ForumSaveActivity activity;

	public ForumItemLongClickListener(ForumSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemLongClick(View view, int position) {
        //防止崩溃
        // position 0 is the adapter's banner row, post i sits at i + 1
        if(position > 0 && activity.mData.size() >= position) {
            // With 5 posts, positions 1 to 5 pass the guard and read indices 0 to 4.
            ForumBean bean = activity.mData.get(position - 1);
            ForumSaveActivity.callShowDeleteDialog(activity, bean.getId());
        }
	}
}
