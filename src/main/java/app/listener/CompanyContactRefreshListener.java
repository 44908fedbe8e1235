/*
 * Drives paging for the company contact list. A pull-down refresh goes back to page 1 and turns
 * loading more back on, while a load-more moves to the next page. Both then call loadContacts, and
 * hasMore records which gesture started the request.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.CompanyContactListActivity;

public class CompanyContactRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final CompanyContactListActivity activity;

    public CompanyContactRefreshListener(CompanyContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.hasMore = true;
        CompanyContactListActivity.setPage(activity, 1);
        activity.refreshView.setLoadComplete(false);
        CompanyContactListActivity.loadContacts(activity);
    }

    @Override
    public void onLoadMore(boolean isSlidingToLast) {
        // 更多
        activity.hasMore = false;
        CompanyContactListActivity.nextPage(activity);
        CompanyContactListActivity.loadContacts(activity);
    }
}
