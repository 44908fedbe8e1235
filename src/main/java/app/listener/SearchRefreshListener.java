/*
 * Pull-to-refresh and load-more callbacks for search results. hasMore records which gesture
 * started the request, true for refresh and false for load more, and SearchResultHandler reads it
 * to decide which animation to stop and whether to roll back the page.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.SearchActivity;

/**
 * 搜索结果的下拉刷新Listener。
 */
public class SearchRefreshListener extends XRefreshView.SimpleXRefreshListener {

    private final SearchActivity host;

    public SearchRefreshListener(SearchActivity host) {
        super();
        this.host = host;
    }

    @Override
    public void onRefresh() {
        host.hasMore = true;
        host.setPage(1);
        // Clears any earlier all-loaded state so load more works again after a refresh.
        host.refreshView.setLoadComplete(false);
        host.searchGoods(host.getSortType());
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        host.hasMore = false;
        host.nextPage();
        host.searchGoods(host.getSortType());
    }

}
