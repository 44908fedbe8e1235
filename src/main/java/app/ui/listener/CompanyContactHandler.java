/*
 * Applies one page of the merchant list to CompanyContactFragment. A message with what 200 carries
 * a MerchantResp; what 500 carries an error text. The page number, hasMore and mData are shared
 * with CompanyContactRefreshListener, where hasMore is true for a pull-to-refresh and false for a
 * load-more. That flag decides which refresh animation to stop and whether a failed page number is
 * rolled back.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.bean.MerchantResp;
import com.cyvovik.shop_qpmj.fragment.CompanyContactFragment;

/**
 * 通讯录（商户列表）的响应Handler，分类宫格随结果一起更新。
 */
public class CompanyContactHandler implements Handler.Callback {
    public final CompanyContactFragment fragment;

    public CompanyContactHandler(CompanyContactFragment ccf) {
        this.fragment = ccf;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                fragment.merchantResp = (MerchantResp) msg.obj;
                if (fragment.merchantResp != null) {
                    if (fragment.merchantResp.getRet() == 200) {
                        // Page 1 replaces the list and later pages append to it; for example, page
                        // 2 with 20 rows grows the list from 20 to 40.
                        if (CompanyContactFragment.getPage(fragment) == 1) {
                            fragment.mData.clear();
                        }
                        if (fragment.merchantResp.getRows() != null) {
                            fragment.mData.addAll(fragment.merchantResp.getRows());
                        }
                        // The classify list from the same response goes to the adapter along with
                        // the rows, so the category grid updates on every page.
                        fragment.adapter.setData(fragment.mData, fragment.merchantResp.getClassifyList());
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        fragment.mAct.showToast(fragment.merchantResp.getMsg());
                        // 更多失败时页号退回，下次仍取这一页
                        if (!fragment.hasMore) {
                            CompanyContactFragment.setPage(fragment, CompanyContactFragment.getPage(fragment) - 1);
                        }
                    }
                    // Only the animation that the listener started is stopped: the refresh one
                    // when hasMore is true, the load-more one otherwise.
                    if (fragment.hasMore) {
                        fragment.refreshView.stopRefresh();
                    } else {
                        fragment.refreshView.stopLoadMore();
                    }
                    // Once the held rows reach the server's total, load-more is marked complete;
                    // 40 rows of a total of 40 completes the list.
                    if (fragment.mData.size() >= fragment.merchantResp.getTotal()) {
                        fragment.refreshView.setLoadComplete(true);
                    }
                }
                break;
            case 500:
                if (msg.obj != null) {
                    fragment.mAct.showToast(msg.obj.toString());
                }
                // A network failure during load-more undoes the step from nextPage, so the next
                // try asks for the same page.
                if (!fragment.hasMore) {
                    CompanyContactFragment.setPage(fragment, CompanyContactFragment.getPage(fragment) - 1);
                }
                // Both animations are stopped, since either one may be running.
                fragment.refreshView.stopRefresh();
                fragment.refreshView.stopLoadMore();
                break;
        }
        return false;
    }
}
