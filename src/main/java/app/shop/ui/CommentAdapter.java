/*
 * Binds a list of order comments into RecyclerView rows through the refresh view library's
 * BaseRecyclerAdapter. Rows map one-to-one to mData with no header. Each row shows the grade, the
 * commenter, the text, the time and an avatar. Row clicks and long clicks go from the holder to
 * mListener and mLongClickListener with the adapter position, and a click does nothing while its
 * listener field is null.
 */
package app.shop.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.CommentOrderBean;
import com.cyvovik.shop_qpmj.R;

import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import util.Logger;
import util.StringUtils;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<CommentAdapter.CommentViewHolder> {
    public Context mContext;
    /**
     * May be null; getAdapterItemCount then reports zero rows.
     */
    public List<CommentOrderBean> mData;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;
    public CommentAdapter(Context context, List<CommentOrderBean> data) {
        super();
        Logger.debug("CommentListAdapter");
        mContext = context;
        mData = data;
    }
    @Override
    public int getAdapterItemCount() {
        return mData != null ? mData.size() : 0;
    }
    /**
     * Only swaps the list reference and calls no notify method, so the rows change only on the
     * next notify or rebind.
     */
    public void setData(List<CommentOrderBean> data) {
        mData = data;
    }
    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position, boolean isItem) {
        // position is used directly as the list index because this adapter has no header row.
        CommentOrderBean c = mData.get(position);
        Logger.debug("CommentListAdapter onBindViewHolder name:" + c.getContent());
        holder.grade.setText(c.getGrade());
        // fall back to the phone number when the commenter has no user name
        if (StringUtils.isEmpty(c.getUsername())) {
            holder.username.setText(c.getPhone());
        } else {
            holder.username.setText(c.getUsername());
        }
        holder.content.setText(c.getContent());
        holder.addtime.setText(c.getAddtime());
        // The avatar loads asynchronously through Universal Image Loader, using the application's
        // avatar display options.
        ImageLoader.getInstance().displayImage(c.getHeadimg(), holder.headimg, MainApplication.getInstance().getAvatarOptions());
    }

    @Override
    public CommentViewHolder getViewHolder(View view) {
        // Holders built here get isItem false, so their view fields stay null. Only holders from
        // onCreateViewHolder have their views looked up for onBindViewHolder.
        return new CommentViewHolder(view, false);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                2131427543, parent, false);
        return new CommentViewHolder(itemView, true);
    }
    public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView grade;
        public TextView username;
        public TextView content;
        public TextView addtime;
        public ImageView headimg;
        public CommentViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // View lookups run only for real item rows, while the click listeners below are set in
            // both cases.
            if (isItem) {
                headimg = (ImageView)itemView.findViewById(2131231004);
                grade = (TextView)itemView.findViewById(2131230994);
                username = (TextView)itemView.findViewById(2131231442);
                content = (TextView)itemView.findViewById(R.id.content);
                addtime = (TextView)itemView.findViewById(2131230784);
            }
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
        @Override
        public boolean onLongClick(View view) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view, getAdapterPosition());
            }
            // Returning true consumes the long press, so no plain click follows it, whether or not
            // a listener is set.
            return true;
        }
    }
}
