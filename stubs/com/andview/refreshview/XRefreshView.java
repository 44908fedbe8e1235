/*
 * Stand-in for XRefreshView (com.andview.refreshview, not on Maven Central): a SwipeRefreshLayout
 * around its RecyclerView child. Pull down -> onRefresh(); scrolling to the last row -> onLoadMore(false)
 * until setLoadComplete(true). The load-more footer of a BaseRecyclerAdapter shows the state.
 */
package com.andview.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * Built on SwipeRefreshLayout, so a pull shows that layout's spinner and only a RecyclerView child
 * is watched for load-more, while XRefreshView is its own ViewGroup with a pull-down header and
 * can also drive ListView, GridView, ScrollView and WebView content.
 */
public class XRefreshView extends SwipeRefreshLayout {

    public boolean mPullRefreshing;
    public boolean mPullLoading;

    private XRefreshViewListener listener;
    private boolean pullLoadEnable = true;
    private boolean autoLoadMore = true;
    private boolean loadComplete;
    private boolean hideFooterWhenComplete = true;
    private RecyclerView recyclerView;
    /** startRefresh() before the first layout waits for it, as in the real view. */
    private boolean layoutReady;
    private boolean needToRefresh;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPullRefreshing = true;
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutReady = true;
                if (needToRefresh) {
                    needToRefresh = false;
                    startRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachRecyclerView();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        attachRecyclerView();
    }

    private void attachRecyclerView() {
        if (recyclerView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(i);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dy > 0) {
                            checkLoadMore();
                        }
                    }
                });
                return;
            }
        }
    }

    /** Starts onLoadMore when the last row is on screen. */
    void checkLoadMore() {
        if (!pullLoadEnable || !autoLoadMore || loadComplete || mPullLoading || mPullRefreshing
                || listener == null || recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only LinearLayoutManager and its subclass GridLayoutManager can start load-more here, so
        // a StaggeredGridLayoutManager never does, while XRefreshView handles that layout manager
        // too.
        if (!(lm instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 1) {
            mPullLoading = true;
            updateFooter();
            listener.onLoadMore(false);
        }
    }

    private void updateFooter() {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof BaseRecyclerAdapter)) {
            return;
        }
        View footer = ((BaseRecyclerAdapter) recyclerView.getAdapter()).getCustomLoadMoreView();
        if (footer == null) {
            return;
        }
        footer.setVisibility(!pullLoadEnable || (loadComplete && hideFooterWhenComplete) ? GONE : VISIBLE);
        if (footer instanceof XRefreshViewFooter) {
            ((XRefreshViewFooter) footer).setComplete(loadComplete);
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        this.listener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void setPullRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setPinnedTime(int time) {
        // the content does not stay pinned in this stand-in
    }

    public void setMoveForHorizontal(boolean isForHorizontalMove) {
        // SwipeRefreshLayout already lets horizontal moves through
    }

    public void setSlienceLoadMore() {
        autoLoadMore = true;
    }

    public void setHideFooterWhenComplete(boolean hide) {
        hideFooterWhenComplete = hide;
        updateFooter();
    }

    public void startRefresh() {
        if (mPullRefreshing) {
            return;
        }
        if (!layoutReady) {
            needToRefresh = true;
            return;
        }
        mPullRefreshing = true;
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        setRefreshing(false);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        updateFooter();
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        mPullLoading = false;
        updateFooter();
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
