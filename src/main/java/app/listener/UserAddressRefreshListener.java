/*
 * Prepares paging for the address list. A pull-down refresh resets to page 1 and turns loading
 * more back on, while a load-more bumps the page number. Both then request addresses, with hasMore
 * marking which gesture started the request.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.UserAddressActivity;

public class UserAddressRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final UserAddressActivity activity;

    public UserAddressRefreshListener(UserAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.hasMore = true;
        UserAddressActivity.setPageNo(activity, 1);
        activity.refreshView.setLoadComplete(false);
        UserAddressActivity.requestAddresses(activity);
    }

    @Override
    public void onLoadMore(boolean isSlidingToLast) {
        // 更多
        activity.hasMore = false;
        UserAddressActivity.incrementPageNo(activity);
        UserAddressActivity.requestAddresses(activity);
    }
}
