/*
 * Shows the search history as rows of keywords, with one extra trailing row that hides the keyword
 * layout and shows only the delete control. setData adds that trailer by appending an empty
 * SearchRecordBean to the given list. onBindViewHolder treats whatever sits last in the list as
 * the trailer. Row taps and long presses go to optional listeners with the adapter position.
 */
package app.shop.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.SearchRecordBean;
import util.Logger;

import java.util.List;

public class SearchHistoryListAdapter extends BaseRecyclerAdapter<SearchHistoryListAdapter.SearchViewHolder> {

    public Context mContext;
    public List<SearchRecordBean> mData;

    public void setData(List<SearchRecordBean> mData) {
        // Appends to the caller's own list, so the trailer becomes part of that list. A null or
        // empty list gets no trailer, so nothing is shown. For example, three records become four
        // rows, and the fourth is the delete row.
        if (mData != null && mData.size() > 0) {
            SearchRecordBean searchRecordBean = new SearchRecordBean();
            mData.add(searchRecordBean);
        }

        this.mData = mData;
    }

    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public SearchHistoryListAdapter(Context context, List<SearchRecordBean> data) {
        // The constructor adds no trailer, so with this data the last real record is drawn as the
        // delete row until setData is called.
        this.mData = data;
        this.mContext = context;
    }

    public static ItemClickListener getListener(SearchHistoryListAdapter adapter) {
        return adapter.mListener;
    }

    public static ItemLongClickListener getLongClickListener(SearchHistoryListAdapter adapter) {
        return adapter.mLongClickListener;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean headerOrFooter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_item, parent, false);
        return new SearchViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position, boolean headerOrFooter) {
        SearchRecordBean searchRecordBean = mData.get(position);
        String keyword = searchRecordBean.getKeyword();
        Logger.log("keyword:" + keyword);
        holder.keyword.setText(keyword);
        // 最后一项只显示删除按钮
        if (position == mData.size() - 1) {
            holder.search_his_layout.setVisibility(View.GONE);
            holder.del.setVisibility(View.VISIBLE);
        } else {
            holder.search_his_layout.setVisibility(View.VISIBLE);
            holder.del.setVisibility(View.GONE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public SearchViewHolder getViewHolder(View view) {
        // Holders from here skip the view lookup and keep null fields.
        return new SearchViewHolder(view, false);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView keyword;
        public TextView del;
        public View search_his_layout;

        public SearchViewHolder(View itemView, boolean find) {
            super(itemView);

            if (find) {
                keyword = (TextView) itemView.findViewById(R.id.keyword);
                del = (TextView) itemView.findViewById(R.id.del);
                search_his_layout = itemView.findViewById(R.id.search_his_layout);
            }

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (SearchHistoryListAdapter.this.mListener != null) {
                // The position may be RecyclerView.NO_POSITION (-1) during removal or before
                // layout, and it is passed on unchecked. The trailer row reports its position like
                // any other row.
                SearchHistoryListAdapter.this.mListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (SearchHistoryListAdapter.this.mLongClickListener != null) {
                SearchHistoryListAdapter.this.mLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Returns true even with no listener, consuming the long press so it never also fires
            // the click.
            return true;
        }
    }
}
