/*
 * Stand-in for XRefreshView's BaseRecyclerAdapter: the subclass supplies its rows
 * (getAdapterItemCount, getAdapterItemViewType, onCreateViewHolder/onBindViewHolder with isItem);
 * this class adds an optional header view before them and the load-more footer after them.
 */
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEADER = -2001;
    private static final int TYPE_FOOTER = -2002;

    private View headerView;
    private View footerView;

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public void setCustomLoadMoreView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return footerView;
    }

    public void setHeaderView(View header, RecyclerView recyclerView) {
        headerView = header;
        notifyDataSetChanged();
    }

    public int getStart() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getStart() + getAdapterItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return getAdapterItemViewType(position - getStart());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return getViewHolder(detach(headerView));
        }
        if (viewType == TYPE_FOOTER) {
            return getViewHolder(detach(footerView));
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_HEADER && type != TYPE_FOOTER) {
            onBindViewHolder(holder, position - getStart(), true);
        }
    }

    private static View detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        return v;
    }
}
