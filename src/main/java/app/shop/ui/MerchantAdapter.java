/*
 * Binds merchant entries, name and logo, into a RecyclerView through the refresh library's
 * BaseRecyclerAdapter, whose isItem flag separates data rows from other views. Data rows are
 * inflated from the merchant layout with their views looked up, while holders from getViewHolder
 * only wrap a given view. Each holder forwards taps and long presses, with the current adapter
 * position, to the optional listeners.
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
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;

import java.util.List;

public class MerchantAdapter extends BaseRecyclerAdapter<MerchantAdapter.MerchantViewHolder> {

    public Context mContext;
    public List<MerchantBean> mData;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;

    public MerchantAdapter(Context context, List<MerchantBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts only data rows; a null list gives 0.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Swaps the list reference only; no notify call is made here.
     */
    public void setData(List<MerchantBean> data) {
        mData = data;
    }


    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position, boolean isItem) {
        // The position indexes straight into mData, so it must be a data-row position below
        // getAdapterItemCount.
        MerchantBean bean = mData.get(position);
        holder.name.setText(bean.getName());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(bean.getLogo(), holder.logo, MainApplication.getInstance().getImageOptions());
    }

    @Override
    public MerchantViewHolder getViewHolder(View view) {
        // Built with isItem false, so name and logo stay null for this holder and it cannot take
        // the bind below.
        return new MerchantViewHolder(view, false);
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against the parent but not attached, so the RecyclerView's layout params apply
        // and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_item_layout, parent, false);
        return new MerchantViewHolder(view, true);
    }

    public class MerchantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView name;
        public ImageView logo;

        public MerchantViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                logo = (ImageView) itemView.findViewById(R.id.logo);
                name = (TextView) itemView.findViewById(R.id.tv_name);
            }
            // Listeners are set on every holder; taps do nothing until setListener or
            // setLongClickListener supplies one.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getAdapterPosition is read at tap time, so it follows moved rows; it is
                // RecyclerView.NO_POSITION (-1) while a layout update is pending.
                mListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Returning true consumes the long press even without a listener, so no ordinary click
            // follows it.
            return true;
        }
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;

    }

    public void setLongClickListener(ItemLongClickListener listener) {
        mLongClickListener = listener;
    }
}
