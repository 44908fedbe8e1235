/*
 * Links the cart's pull-to-refresh view to data loading: a refresh reloads from page 1.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

public class ShopcartRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final ShopcartFragment fragment;

    public ShopcartRefreshListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Load-more fetches nothing. It stops the footer and marks loading complete, so the cart
        // behaves as a single page.
        fragment.firstLoad = false;
        fragment.refreshView.stopLoadMore();
        fragment.refreshView.setLoadComplete(true);
    }

    @Override
    public void onRefresh() {
        // The firstLoad flag and page 1 are both set before loadData runs.
        fragment.firstLoad = true;
        ShopcartFragment.setPageIndex(fragment, 1);
        fragment.refreshView.setLoadComplete(false);
        fragment.loadData();
    }
}
