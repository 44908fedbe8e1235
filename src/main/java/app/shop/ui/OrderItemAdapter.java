/*
 * Lists the goods lines of an order in a refreshable RecyclerView through BaseRecyclerAdapter,
 * using the order list item layout: image, name, price text, quantity, an optional state note and
 * a comment button. The button shows whenever a line's state_comment is 0, with no check of the
 * order's state, and opens the comment screen through OrderItemCommentListener. Data rows come
 * from onCreateViewHolder with their views looked up, while getViewHolder only wraps a given view.
 * Holders forward taps and long presses with the current adapter position.
 */
package app.shop.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.OrderDetailBean;

import app.helper.GoodsPriceUtil;
import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;

import java.util.List;

public class OrderItemAdapter extends BaseRecyclerAdapter<OrderItemAdapter.OrderItemViewHolder> {
    public Context mContext;
    public List<OrderDetailBean> mData;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;

    public OrderItemAdapter(Context context, List<OrderDetailBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts data rows only; a null list counts as 0.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Replaces the reference only, without notifying the view.
     */
    public void setData(List<OrderDetailBean> data) {
        mData = data;
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position, boolean isItem) {
        // The position must be a data-row index below getAdapterItemCount.
        OrderDetailBean bean = mData.get(position);
        holder.name.setText(bean.getName());
        holder.price.setText(GoodsPriceUtil.getOrderPriceText(bean));
        // Quantity reads as "X" followed by the count, for example "X2".
        holder.num_buy.setText("X" + bean.getNum_buy());
        // Both branches set visibility so a recycled row cannot keep the button from a previous
        // line; state_comment 0 shows it, any other value hides it.
        if (bean.getState_comment() == 0) {
            holder.btn_comment.setVisibility(View.VISIBLE);
        }
        else {
            holder.btn_comment.setVisibility(View.GONE);
        }
        // Null or empty descriptions hide the state view.
        if (!TextUtils.isEmpty(bean.getState_desc())) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText(bean.getState_desc());
        }
        else{
            holder.state.setVisibility(View.GONE);
        }
        // A new listener per bind ties the button to this row's bean rather than one a recycled
        // holder showed earlier.
        holder.btn_comment.setOnClickListener(new OrderItemCommentListener(this, bean));
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(bean.getGoods_logo(), holder.logo, MainApplication.getInstance().getImageOptions());
    }

    @Override
    public OrderItemViewHolder getViewHolder(View view) {
        // isItem false leaves every view field null, so this holder must not reach
        // onBindViewHolder's data-row path.
        return new OrderItemViewHolder(view, false);
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with the parent for layout params but not attached; the RecyclerView attaches
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new OrderItemViewHolder(view, true);
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;

    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView logo;
        public TextView name;
        public TextView state;
        public TextView price;
        public TextView num_buy;
        public Button btn_comment;

        public OrderItemViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                logo = (ImageView) itemView.findViewById(R.id.logo);
                name = (TextView) itemView.findViewById(R.id.tv_name);
                price = (TextView) itemView.findViewById(R.id.tv_price);
                state = (TextView) itemView.findViewById(R.id.tv_state);
                num_buy = (TextView) itemView.findViewById(R.id.tv_desc);
                btn_comment = (Button) itemView.findViewById(R.id.btn_comment);
            }
            // Set for every holder; a tap has no effect until setListener provides a listener.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition is read at tap time and may be RecyclerView.NO_POSITION (-1)
                // during a pending layout.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // True consumes the long press so no ordinary click follows it.
            return true;
        }
    }
}
