/*
 * Shows the goods lines of one order in a plain RecyclerView: image, name, price text, bought
 * quantity, an optional state note and a comment button. The button appears only for lines whose
 * state_comment is 0 while the order passed to setOrder has state 15, and it opens the comment
 * screen through OrderDetailCommentListener. Rows reuse the order list item layout, and holders
 * pass taps and long presses to the listeners with the current adapter position.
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

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.OrderBean;
import com.cyvovik.shop_qpmj.bean.OrderDetailBean;

import app.helper.GoodsPriceUtil;
import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder> {
    public Context mContext;
    public List<OrderDetailBean> mData;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;
    /**
     * Order owning these lines; while it is null no comment button is shown.
     */
    public OrderBean order;

    public OrderDetailAdapter(Context context, List<OrderDetailBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Replaces the reference only; the caller triggers the refresh.
     */
    public void setData(List<OrderDetailBean> data) {
        mData = data;
    }

    /**
     * Read on every bind, so rows bound before this call keep their earlier button visibility
     * until they are rebound.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;

    }

    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new OrderDetailViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(OrderDetailViewHolder holder, int position) {
        final OrderDetailBean bean = mData.get(position);
        holder.name.setText(bean.getName());
        // GoodsPriceUtil builds the price wording from the line itself.
        holder.price.setText(GoodsPriceUtil.getOrderPriceText(bean));
        // Quantity is shown as "X" plus the count; 3 bought gives "X3".
        holder.num_buy.setText("X" + bean.getNum_buy());
        // For example, state_comment 0 in an order with state 15 shows the button, while
        // state_comment 1, a null order or any other order state hides it; both branches set
        // visibility so a recycled row never keeps a stale button.
        if (bean.getState_comment() == 0 && order != null && order.getState() == 15) {
            holder.btn_comment.setVisibility(View.VISIBLE);
        }
        else{
            holder.btn_comment.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty is true for null as well as "", so either hides the state view instead
        // of showing blank text.
        if (!TextUtils.isEmpty(bean.getState_desc())) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText(bean.getState_desc());
        }
        else{
            holder.state.setVisibility(View.GONE);
        }
        // A fresh listener is attached on each bind so the button acts on this row's bean, not the
        // one the recycled holder showed before.
        holder.btn_comment.setOnClickListener(new OrderDetailCommentListener(this, bean));
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(bean.getGoods_logo(), holder.logo, MainApplication.getInstance().getImageOptions());
    }

    public class OrderDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView logo;
        public TextView name;
        public TextView state;
        public TextView price;
        public TextView num_buy;
        public Button btn_comment;

        /**
         * The only call here passes true, so all six views are looked up for every holder this
         * adapter creates.
         */
        public OrderDetailViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                logo = (ImageView) itemView.findViewById(R.id.logo);
                name = (TextView) itemView.findViewById(R.id.tv_name);
                price = (TextView) itemView.findViewById(R.id.tv_price);
                state = (TextView) itemView.findViewById(R.id.tv_state);
                num_buy = (TextView) itemView.findViewById(R.id.tv_desc);
                btn_comment = (Button) itemView.findViewById(R.id.btn_comment);
            }
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is taken when the tap happens, so it matches the current data even
                // after rows move.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Consuming the long press keeps an ordinary click from following it.
            return true;
        }
    }
}
