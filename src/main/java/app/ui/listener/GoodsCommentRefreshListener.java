/*
 * Pages the comment list behind the pull-to-refresh view. Each callback updates state on the
 * comment fragment and then reloads comments for the filter type the fragment holds.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailCommentFragment;

public class GoodsCommentRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final GoodsDetailCommentFragment fragment;

    public GoodsCommentRefreshListener(GoodsDetailCommentFragment gdcf) {
        this.fragment = gdcf;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Load-more clears hasMore and calls nextPage before reloading, so the reload uses the
        // page that call leaves behind.
        fragment.hasMore = false;
        GoodsDetailCommentFragment.nextPage(fragment);
        GoodsDetailCommentFragment.reloadComments(fragment, GoodsDetailCommentFragment.getType(fragment));
    }

    @Override
    public void onRefresh() {
        fragment.hasMore = true;
        // Refresh starts again from page 1. Clearing the load-complete flag allows load-more to
        // run again.
        GoodsDetailCommentFragment.setPage(fragment, 1);
        fragment.refreshView.setLoadComplete(false);
        GoodsDetailCommentFragment.reloadComments(fragment, GoodsDetailCommentFragment.getType(fragment));
    }
}
