/*
 * Applies one page of the goods comment list to GoodsDetailCommentFragment. A message with what
 * 200 carries a CommentOrderResp; what 500 carries an error text. The fragment's hasMore flag
 * counts as true for a refresh and false for a load-more. It decides which refresh animation to
 * stop and whether the page number steps back after a failure.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.bean.CommentOrderResp;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailCommentFragment;

/**
 * 商品评论列表的响应Handler。
 */
public class GoodsCommentHandler implements Handler.Callback {
    public final GoodsDetailCommentFragment fragment;

    public GoodsCommentHandler(GoodsDetailCommentFragment gdcf) {
        this.fragment = gdcf;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                CommentOrderResp resp = (CommentOrderResp) msg.obj;
                if (resp != null) {
                    if (resp.getRet() == 200) {
                        // Page 1 clears the earlier comments so a refresh replaces them; any other
                        // page appends.
                        if (GoodsDetailCommentFragment.getPage(fragment) == 1) {
                            fragment.mData.clear();
                        }
                        if (resp.getRows() != null) {
                            fragment.mData.addAll(resp.getRows());
                        }
                        // The adapter is handed the fragment's own list every time.
                        fragment.adapter.setData(fragment.mData);
                        fragment.adapter.notifyDataSetChanged();
                    } else {
                        GoodsDetailCommentFragment.getBaseActivity(fragment).showToast(resp.getMsg());
                        // 更多失败时页号退回，下次仍取这一页
                        if (!fragment.hasMore) {
                            GoodsDetailCommentFragment.setPage(fragment, GoodsDetailCommentFragment.getPage(fragment) - 1);
                        }
                    }
                    if (fragment.hasMore) {
                        fragment.refreshView.stopRefresh();
                    } else {
                        fragment.refreshView.stopLoadMore();
                    }
                    // When the held comments reach the response total, load-more is marked
                    // complete, for example 12 held of 12; a total of 0 completes it at once.
                    if (fragment.mData.size() >= resp.getTotal()) {
                        fragment.refreshView.setLoadComplete(true);
                    }
                }
                break;
            case 500:
                if (msg.obj != null) {
                    GoodsDetailCommentFragment.getBaseActivity(fragment).showToast(msg.obj.toString());
                }
                // A network failure during load-more steps the page back by one, so a retry asks
                // for the same page.
                if (!fragment.hasMore) {
                    GoodsDetailCommentFragment.setPage(fragment, GoodsDetailCommentFragment.getPage(fragment) - 1);
                }
                // Both animations are stopped, since either one may be running.
                fragment.refreshView.stopRefresh();
                fragment.refreshView.stopLoadMore();
                break;
        }
        return false;
    }
}
