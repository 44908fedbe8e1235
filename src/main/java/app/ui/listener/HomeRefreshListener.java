/*
 * Drives the home fragment's refresh view. A pull-down reloads the home content, while a load-more
 * is ended at once and marked complete, so no further pages load from here.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

public class HomeRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final HomeFragment outer;

    public HomeRefreshListener(HomeFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        // Set back to true on each refresh, undoing the false that onLoadMore leaves.
        outer.hasMore = true;
        HomeFragment.reloadHome(outer);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        outer.hasMore = false;
        outer.refreshView.stopLoadMore();
        outer.refreshView.setLoadComplete(true);
    }
}
