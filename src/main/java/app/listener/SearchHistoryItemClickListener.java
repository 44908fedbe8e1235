/*
 * Handles taps on search history rows. The last row deletes every stored SearchRecordBean and
 * sends message 0 to the activity's handler. Any other row puts its keyword in the search box,
 * starts a refresh and shows results in place of history.
 */
package app.listener;

import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.SearchActivity;
import com.cyvovik.shop_qpmj.bean.SearchRecordBean;

import app.listener2.ItemClickListener;
import app.push.MessageDatabase;
import util.Logger;

public class SearchHistoryItemClickListener implements ItemClickListener {
	private final SearchActivity activity;

	public SearchHistoryItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override public void onItemClick(View view, int position) {
		Logger.info("onItemClick position:" + position);
		// Out-of-range taps are ignored: with 3 records, position 3 does nothing.
		if(SearchActivity.getSearchRecords(activity) == null || SearchActivity.getSearchRecords(activity).size() <= position){
			return;
		}
		// the last item clears the search history
		if(SearchActivity.getSearchRecords(activity).size() - 1 == position){
			try {
				MessageDatabase.getInstance(MainApplication.getInstance()).deleteAll(SearchRecordBean.class);
				// Placed after deleteAll in the try, so a database error skips this message and is
				// only printed.
				SearchActivity.getHandler(activity).sendEmptyMessage(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			// Rows other than the last must hold SearchRecordBean, or this cast throws.
			SearchRecordBean searchRecord = (SearchRecordBean) SearchActivity.getSearchRecords(activity).get(position);
			String keyword = searchRecord.getKeyword();
			SearchActivity.getSearchEdit(activity).setText(keyword);
			activity.refreshView.startRefresh();
			SearchActivity.getResultsLayout(activity).setVisibility(View.VISIBLE);
			SearchActivity.getHistoryLayout(activity).setVisibility(View.GONE);
		}
	}
}
