/*
 * Lists shopping-cart entries in a refreshable RecyclerView, reusing the order list item layout:
 * image, name, cart price text, quantity and an optional state note, with the layout's comment
 * button always hidden. Through BaseRecyclerAdapter, data rows come from onCreateViewHolder with
 * their views looked up, while getViewHolder only wraps a given view. Holders report taps and long
 * presses, with the current adapter position, to listeners set through setListener and
 * setLongClickListener.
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
import com.cyvovik.shop_qpmj.bean.ShopCartBean;

import app.helper.GoodsPriceUtil;
import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;

import java.util.List;

public class ShopCartAdapter extends BaseRecyclerAdapter<ShopCartAdapter.ShopCartViewHolder> {
    public Context mContext;
    public List<ShopCartBean> mData;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;

    public ShopCartAdapter(Context context, List<ShopCartBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts data rows only; a null list counts as 0.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(ShopCartViewHolder holder, int position, boolean isItem) {
        // The position indexes mData directly, so it must be below getAdapterItemCount.
        ShopCartBean bean = mData.get(position);
        holder.name.setText(bean.getName());
        // Cart entries use GoodsPriceUtil's cart wording, not the order wording.
        holder.price.setText(GoodsPriceUtil.getCartPriceText(bean));
        // Quantity is written as "X" and the count; 4 in the cart shows "X4".
        holder.num_buy.setText("X" + bean.getNum_buy());
        // The shared layout has a comment button the cart never uses, so it is hidden on every
        // bind.
        holder.btn_comment.setVisibility(View.GONE);
        // Null or empty descriptions hide the state view; both branches set visibility so recycled
        // rows stay correct.
        if (!TextUtils.isEmpty(bean.getState_desc())) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText(bean.getState_desc());
        }
        else{
            holder.state.setVisibility(View.GONE);
        }
        // The logo loads in the background into this row's ImageView with the application's shared
        // display options.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(bean.getGoods_logo(), holder.logo, MainApplication.getInstance().getImageOptions());
    }

    @Override
    public ShopCartViewHolder getViewHolder(View view) {
        // isItem false leaves the view fields null, so this holder cannot take the data-row bind.
        return new ShopCartViewHolder(view, false);
    }

    @Override
    public ShopCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated with the parent for layout params but left unattached for the RecyclerView to
        // add.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new ShopCartViewHolder(view, true);
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;

    }

    public void setLongClickListener(ItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    public class ShopCartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView logo;
        public TextView name;
        public TextView state;
        public TextView price;
        public TextView num_buy;

        public Button btn_comment;

        public ShopCartViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                logo = (ImageView) itemView.findViewById(R.id.logo);
                name = (TextView) itemView.findViewById(R.id.tv_name);
                price = (TextView) itemView.findViewById(R.id.tv_price);
                state = (TextView) itemView.findViewById(R.id.tv_state);
                num_buy = (TextView) itemView.findViewById(R.id.tv_desc);
                btn_comment = (Button) itemView.findViewById(R.id.btn_comment);
            }
            // Set on every holder; taps have no effect until a listener is supplied.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Read at tap time so the index follows moved rows; it is RecyclerView.NO_POSITION
                // (-1) during a pending layout.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Consumes the long press, so no ordinary click follows it even without a listener.
            return true;
        }
    }
}
