/*
 * Handles the search screen's messages. Message 0 reloads search history, 200 fills or extends the
 * result list page by page, and 500 toasts the error. Both reply cases end the refresh or
 * load-more animation. SearchRefreshListener sets hasMore and the page before each request, and
 * this handler relies on those values to tell a refresh from a load more.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import util.Logger;
import com.cyvovik.shop_qpmj.activity.SearchActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.bean.GoodsResp;

/**
 * SearchActivity的搜索结果Handler。
 */
public class SearchResultHandler implements Handler.Callback {

    private final SearchActivity host;

    public SearchResultHandler(SearchActivity host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Reloads history rows from queryRecords into the history adapter; any exception is
            // printed and the list stays as it was.
            case 0:
                try {
                    host.searchRecords = host.queryRecords();
                    Logger.log("mHistories is null:" + (host.searchRecords == null) + " size is:" + (host.searchRecords == null ? 0 : host.searchRecords.size()));
                    host.getHistoryAdapter().setData(host.searchRecords);
                    host.getHistoryAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 200:
                // Stored on the activity before ret is checked, so a failed reply still replaces
                // goodsResp.
                host.goodsResp = (GoodsResp) msg.obj;
                BaseResp resp = host.goodsResp;
                if (resp != null) {
                    if (resp.getRet() == 200) {
                        host.getResultsLayout().setVisibility(View.VISIBLE);
                        host.getHistoryLayout().setVisibility(View.GONE);
                        // Page 1 replaces the list and later pages append; for example page 2's
                        // rows go after page 1's.
                        if (host.getPage() == 1) {
                            host.mData.clear();
                        }
                        host.mData.addAll(host.goodsResp.getRows());
                        host.adapter.setData(host.mData);
                        host.adapter.notifyDataSetChanged();
                    } else {
                        // When hasMore is false the request was a load more; a failure on page 3
                        // sets the page back to 2.
                        host.showToast(host.goodsResp.getMsg());
                        // 更多失败时页号退回，下次仍取这一页
                        if (!host.hasMore) {
                            host.setPage(host.getPage() - 1);
                        }
                    }
                    // True means a refresh started this request, so the refresh animation stops;
                    // otherwise the load-more one stops.
                    if (host.hasMore) {
                        host.refreshView.stopRefresh();
                    } else {
                        host.refreshView.stopLoadMore();
                    }
                    // Once the loaded count reaches the total, for example 40 of 40, load more is
                    // turned off until a refresh clears it.
                    if (host.mData.size() >= host.goodsResp.getTotal()) {
                        host.refreshView.setLoadComplete(true);
                    }
                }
                break;
            case 500:
                if (msg.obj != null) {
                    host.showToast(msg.obj.toString());
                }
                if (!host.hasMore) {
                    host.setPage(host.getPage() - 1);
                }
                // Both animations are stopped on a transport error, whichever gesture started it.
                host.refreshView.stopRefresh();
                host.refreshView.stopLoadMore();
                break;
        }
        return false;
    }

}
