/*
 * Applies a page of forum posts, or an error, to the Quanzi fragment's list. firstLoad tells a
 * refresh from a load-more: a refresh fetches page 1, which replaces mData, while later pages
 * append to it. After a failed load-more the page index is stepped back, so the next attempt asks
 * for the same page. For each case the matching spinner of the refresh view is stopped, and
 * load-more is marked complete once mData holds at least total items.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.bean.ForumResp;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

public class QuanziMessageHandler implements Handler.Callback {
    public final QuanziFragment outer;

    public QuanziMessageHandler(QuanziFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                QuanziFragment.getAct(outer).dismissProgressDialog();
                // A null object leaves forumResp null and skips every update below; the dialog has
                // already been dismissed.
                outer.forumResp = (ForumResp) msg.obj;
                if (outer.forumResp != null) {
                    if (outer.forumResp.getRet() != 200) {
                        QuanziFragment.getAct(outer).showToast(outer.forumResp.getMsg());
                        // 更多失败时页号退回，下次仍取这一页
                        if (!outer.firstLoad) {
                            QuanziFragment.setPageIndex(outer, QuanziFragment.getPageIndex(outer) - 1);
                        }
                    } else {
                        // Page 1 replaces rather than appends, so a refresh does not duplicate
                        // posts. Ads are replaced only when the response carries them, otherwise
                        // the old ads stay.
                        if (QuanziFragment.getPageIndex(outer) == 1) {
                            outer.mData.clear();
                            if (outer.forumResp.getAds() != null) {
                                QuanziFragment.getAds(outer).clear();
                                QuanziFragment.getAds(outer).addAll(outer.forumResp.getAds());
                            }
                        }
                        outer.mData.addAll(outer.forumResp.getRows());
                        outer.adapter.setData(outer.mData, QuanziFragment.getAds(outer));
                        outer.adapter.notifyDataSetChanged();
                    }
                    if (outer.firstLoad) {
                        outer.refreshView.stopRefresh();
                    } else {
                        outer.refreshView.stopLoadMore();
                    }
                    // Example: with a total of 25 and pages of 10, 10 and 5 rows, mData reaches 25
                    // after page 3 and load-more is switched off.
                    if (outer.mData.size() >= outer.forumResp.getTotal()) {
                        outer.refreshView.setLoadComplete(true);
                    }
                }
                break;
            case 500:
                QuanziFragment.getAct(outer).dismissProgressDialog();
                if (msg.obj != null) {
                    QuanziFragment.getAct(outer).showToast(msg.obj.toString());
                }
                // Same step back as for a failed response: if page 3 fails, the index returns to
                // 2, the last page that loaded.
                if (!outer.firstLoad) {
                    QuanziFragment.setPageIndex(outer, QuanziFragment.getPageIndex(outer) - 1);
                }
                // Both spinners are stopped because the error does not say which kind of load
                // failed.
                outer.refreshView.stopRefresh();
                outer.refreshView.stopLoadMore();
                break;
        }
        return false;
    }
}
