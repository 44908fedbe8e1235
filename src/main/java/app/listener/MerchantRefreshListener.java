/*
 * Drives paging for the merchant goods list. Load-more moves to the next page index and fetches
 * it. Refresh resets to page 1 and clears the load-complete state, so load-more works again.
 */
package app.listener;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.activity.MerchantActivity;

public class MerchantRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final MerchantActivity activity;

    public MerchantRefreshListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        activity.isFirstPage = false;
        MerchantActivity.nextPageIndex(activity);
        activity.loadGoods(MerchantActivity.getSortType(activity));
    }

    @Override
    public void onRefresh() {
        activity.isFirstPage = true;
        MerchantActivity.setPageIndex(activity, 1);
        activity.refreshView.setLoadComplete(false);
        activity.loadGoods(MerchantActivity.getSortType(activity));
    }
}
