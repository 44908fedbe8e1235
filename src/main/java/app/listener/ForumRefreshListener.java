/*
 * Drives forum paging from pull gestures: each gesture sets hasMore and the page on the activity,
 * then calls loadForums, and ForumSaveLoadHandler later reads the same flag back.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;

public class ForumRefreshListener extends XRefreshView.SimpleXRefreshListener {
	private final ForumSaveActivity activity;

	public ForumRefreshListener(ForumSaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(boolean isSlience) {
		// hasMore false marks this load as a load-more, which the handler uses to pick the
		// indicator to stop and to roll the page back on failure.
		activity.hasMore = false;
		ForumSaveActivity.nextPage(activity);
		ForumSaveActivity.loadForums(activity);
	}

	@Override
	public void onRefresh() {
		activity.hasMore = true;
		ForumSaveActivity.setPage(activity, 1);
		// Clears an earlier load-complete state so that paging can resume after page 1 reloads.
		activity.refreshView.setLoadComplete(false);
		ForumSaveActivity.loadForums(activity);
	}
}
