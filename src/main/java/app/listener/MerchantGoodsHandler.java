/*
 * Merges a page of merchant goods into the activity's list and settles the pull-to-refresh view.
 * It reads and changes pageIndex, isFirstPage, mData and goodsResp on the activity. Those values
 * must still describe the request that was sent when the reply arrives.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.MerchantActivity;
import com.cyvovik.shop_qpmj.bean.GoodsResp;

public class MerchantGoodsHandler implements Handler.Callback {
    public final MerchantActivity activity;

    public MerchantGoodsHandler(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                // The reply is stored on the activity as goodsResp. It replaces the previous reply
                // even when it is null.
                activity.goodsResp = (GoodsResp) msg.obj;

                if (activity.goodsResp != null) {
                    // 更新列表
                    if (activity.goodsResp.getRet() == 200) {
                        // Page 1 replaces the list and later pages append to it. For example, 10
                        // rows and then 10 more give 20 rows.
                        if (MerchantActivity.getPageIndex(activity) == 1) {
                            activity.mData.clear();
                        }
                        activity.mData.addAll(activity.goodsResp.getRows());
                        activity.adapter.setData(activity.mData);
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showToast(activity.goodsResp.getMsg());
                        // 更多失败时页号退回，下次仍取这一页
                        if (!activity.isFirstPage) {
                            MerchantActivity.setPageIndex(activity, MerchantActivity.getPageIndex(activity) - 1);
                        }
                    }
                    // On load-more, the list counts as complete once it holds at least total rows.
                    // For example, 20 rows with a total of 20 end loading. Fewer rows only stop
                    // the footer.
                    if (activity.isFirstPage) {
                        activity.refreshView.stopRefresh();
                    } else {
                        if (activity.mData.size() >= activity.goodsResp.getTotal()) {
                            activity.refreshView.setLoadComplete(true);
                        } else {
                            activity.refreshView.stopLoadMore();
                        }
                    }
                }
                break;

            case 500:
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());
                }
                // On a network error the page number is rolled back as in the failed-ret case.
                // Both the header and the footer are stopped, because either one could be running.
                if (!activity.isFirstPage) {
                    MerchantActivity.setPageIndex(activity, MerchantActivity.getPageIndex(activity) - 1);
                }
                activity.refreshView.stopRefresh();
                activity.refreshView.stopLoadMore();
                break;
        }

        return false;
    }
}
