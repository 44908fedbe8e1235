/*
 * Shows one row per merchant in an order, with postage, total price, total score, up to four
 * product thumbnails and the summed item count. The holder collects its four thumbnail views into
 * a list in layout order. Binding first hides them all, then reveals one per product for as many
 * as fit. Unlike the order list, this is a plain RecyclerView adapter, and every holder is made
 * with find set to true.
 */
package app.shop.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.MerchantBean;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import util.Logger;

import java.util.ArrayList;
import java.util.List;

public class OrderMerchantListAdapter extends RecyclerView.Adapter<OrderMerchantListAdapter.MerchantViewHolder> {

    public Context mContext;
    public List<MerchantBean> mData;

    /**
     * Swaps the list reference without notifying RecyclerView.
     */
    public void setData(List<MerchantBean> mData) {
        this.mData = mData;
    }

    public ItemClickListener mListener;
    /**
     * No setter exists here, so long presses reach a listener only if this field is assigned
     * directly. They are consumed either way.
     */
    public ItemLongClickListener mLongClickListener;

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public OrderMerchantListAdapter(Context context, List<MerchantBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    public static ItemClickListener getListener(OrderMerchantListAdapter adapter) {
        return adapter.mListener;
    }

    public static ItemLongClickListener getLongClickListener(OrderMerchantListAdapter adapter) {
        return adapter.mLongClickListener;
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_list_item, parent, false);
        return new MerchantViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        MerchantBean bean = mData.get(position);
        Logger.log("name is " + bean.getName());
        holder.merchant_name.setText(bean.getName());
        holder.postage.setText("¥" + bean.getPostage());
        holder.total_money.setText("¥" + bean.getTotalPrice());
        holder.total_score.setText("" + bean.getTotalScore());
        // A recycled holder may still show the previous merchant's thumbnails, so all of them are
        // hidden first. INVISIBLE keeps their space in the layout.
        for (int i = 0; i < holder.logos.size(); i++) {
            ImageView img = holder.logos.get(i);
            img.setVisibility(View.INVISIBLE);
        }
        // 商品列表
        List<ShopCartBean> shopCartItems = bean.getShopCartList();
        // With a null product list, the count shows zero and all thumbnails stay hidden.
        holder.num.setText("共0件");
        if (shopCartItems != null) {
            // 订单商品总数
            int num = 0;
            // Only the first logos.size() products get a thumbnail, but every product adds to the
            // count. For example, five products with quantities 1, 2, 1, 1 and 3 show four
            // thumbnails and 共8件.
            for (int i = 0; i < shopCartItems.size(); i++) {
                ShopCartBean shopCartBean = shopCartItems.get(i);
                if (i < holder.logos.size()) {
                    ImageView img = holder.logos.get(i);
                    img.setVisibility(View.VISIBLE);
                    // 加载缩略图
                    ImageLoader.getInstance().displayImage(shopCartBean.getGoods_logo(), img, MainApplication.getInstance().getImageOptions());
                }

                num += shopCartBean.getNum_buy();
            }
            holder.num.setText("共" + num + "件");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    public class MerchantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Filled in the order logo1 to logo4, which decides which thumbnail each product index
         * uses. It stays empty when find is false, and then no thumbnails would be shown.
         */
        public List<ImageView> logos = new ArrayList<>();

        // 店铺名称
        public TextView merchant_name;
        // 运费
        public TextView postage;
        // 金额
        public TextView total_money;
        // 积分
        public TextView total_score;
        // 商品件数
        public TextView num;
        public ImageView logo1;
        public ImageView logo2;
        public ImageView logo3;
        public ImageView logo4;


        /**
         * Only onCreateViewHolder creates holders in this class, and it always passes find as
         * true, so the views are always looked up.
         */
        public MerchantViewHolder(View itemView, boolean find) {
            super(itemView);
            if (find) {
                // 店铺名称
                merchant_name = (TextView) itemView.findViewById(R.id.merchant_name);
                // 金额
                total_money = (TextView) itemView.findViewById(R.id.total_money);
                // 运费
                postage = (TextView) itemView.findViewById(R.id.postage);
                // 积分
                total_score = (TextView) itemView.findViewById(R.id.total_score);
                // 商品件数
                num = (TextView) itemView.findViewById(R.id.num);
                logo1 = (ImageView) itemView.findViewById(R.id.logo1);
                logos.add(logo1);

                logo2 = (ImageView) itemView.findViewById(R.id.logo2);
                logos.add(logo2);

                logo3 = (ImageView) itemView.findViewById(R.id.logo3);
                logos.add(logo3);

                logo4 = (ImageView) itemView.findViewById(R.id.logo4);
                logos.add(logo4);
            }

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (OrderMerchantListAdapter.this.mListener != null) {
                // The position may be RecyclerView.NO_POSITION (-1) during removal or before
                // layout, and it is passed on unchecked.
                OrderMerchantListAdapter.this.mListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (OrderMerchantListAdapter.this.mLongClickListener != null) {
                OrderMerchantListAdapter.this.mLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Always returns true, consuming the long press even with no listener, so it never
            // also triggers the click.
            return true;
        }
    }
}
