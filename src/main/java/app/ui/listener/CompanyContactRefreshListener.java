/*
 * Starts merchant list loads from the refresh view. Pull-down restarts at page 1 and re-enables
 * load-more; pull-up moves to the next page. hasMore records which gesture started the request, so
 * CompanyContactHandler can react to it.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.fragment.CompanyContactFragment;

/**
 * 通讯录（商户列表）的下拉刷新/上拉加载Listener。
 */
public class CompanyContactRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final CompanyContactFragment fragment;

    public CompanyContactRefreshListener(CompanyContactFragment ccf) {
        this.fragment = ccf;
    }

    @Override
    public void onRefresh() {
        fragment.hasMore = true;
        CompanyContactFragment.setPage(fragment, 1);
        fragment.refreshView.setLoadComplete(false);
        CompanyContactFragment.reloadPage(fragment);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Setting false marks this request as a load-more for the handler.
        fragment.hasMore = false;
        CompanyContactFragment.nextPage(fragment);
        CompanyContactFragment.reloadPage(fragment);
    }
}
