/*
 * Binds pushed message records into rows of a refreshable RecyclerView, each showing a title, the
 * message text and the send time. Taps and long presses on a row go to optional listeners with the
 * row's adapter position.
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
import com.cyvovik.shop_qpmj.bean.PushMsgRecordBean;

import java.util.List;

public class PushMsgListAdapter extends BaseRecyclerAdapter<PushMsgListAdapter.PushMsgViewHolder> {

    public Context mContext;
    public List<PushMsgRecordBean> mData;

    /**
     * Replaces the list reference only, so the caller has to refresh the view.
     */
    public void setData(List<PushMsgRecordBean> mData) {
        this.mData = mData;
    }

    public ItemClickListener mListener;
    /**
     * No setter exists in this class, so it stays null unless assigned directly.
     */
    public ItemLongClickListener mLongClickListener;

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public PushMsgListAdapter(Context context, List<PushMsgRecordBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    public static ItemClickListener getListener(PushMsgListAdapter adapter) {
        return adapter.mListener;
    }

    public static ItemLongClickListener getLongClickListener(PushMsgListAdapter adapter) {
        return adapter.mLongClickListener;
    }

    @Override
    public PushMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean headerOrFooter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pushmsg_list_item, parent, false);
        return new PushMsgViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(PushMsgViewHolder holder, int position, boolean headerOrFooter) {
        // Assumes the holder came from onCreateViewHolder. A holder from getViewHolder has null
        // fields, and this bind would throw on it.
        PushMsgRecordBean bean = mData.get(position);
        holder.title.setText(bean.getTitle()); // 标题
        holder.content.setText(bean.getMsg()); // 内容
        holder.addtime.setText(bean.getAddtime()); // 发布时间
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public PushMsgViewHolder getViewHolder(View view) {
        // Skips the view lookup, so the holder's fields stay null.
        return new PushMsgViewHolder(view, false);
    }

    public class PushMsgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView title;
        public TextView content;
        public TextView addtime;

        public PushMsgViewHolder(View itemView, boolean find) {
            super(itemView);

            if (find) {
                title = (TextView) itemView.findViewById(R.id.title);
                content = (TextView) itemView.findViewById(R.id.content);
                addtime = (TextView) itemView.findViewById(R.id.addtime);
            }

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (PushMsgListAdapter.this.mListener != null) {
                // The position can be RecyclerView.NO_POSITION (-1) while the row is being removed
                // or before layout, and it is not checked.
                PushMsgListAdapter.this.mListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (PushMsgListAdapter.this.mLongClickListener != null) {
                PushMsgListAdapter.this.mLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Returns true even without a listener, so a long press is consumed and never also
            // fires the click.
            return true;
        }
    }
}
