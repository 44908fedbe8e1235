/*
 * Binds a list of goods into RecyclerView rows showing the logo, name, display price, sales count,
 * comment rate and an optional state label. Price and comment-rate text come from GoodsPriceUtil,
 * and the logo is loaded through the shared ImageLoader with the application's image options. Row
 * clicks and long clicks are forwarded to the listener fields, set through their setters, with the
 * row's adapter position.
 */
package app.shop.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.helper.GoodsPriceUtil;
import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.GoodsBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import util.StringUtils;

import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<GoodsAdapter.GoodsViewHolder> {

	public Context mContext;
	/**
	 * May be null, which counts as zero rows; setData swaps it without sending any change
	 * notification.
	 */
	public List<GoodsBean> mData;
	public ItemClickListener mListener;
	public ItemLongClickListener mLongClickListener;

	public GoodsAdapter(Context mContext, List<GoodsBean> mData) {
		super();
		this.mContext = mContext;
		this.mData = mData;
	}

	public void setListener(ItemClickListener listener) {
		this.mListener = listener;
	}

	public void setLongClickListener(ItemLongClickListener longClickListener) {
		this.mLongClickListener = longClickListener;
	}

	public void setData(List<GoodsBean> mData) {
		this.mData = mData;
	}

	@Override
	public GoodsViewHolder getViewHolder(View view) {
		// Holders made here skip the child lookups, so their view fields are null.
		return new GoodsViewHolder(view, false);
	}

	@Override
	public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
		return new GoodsViewHolder(view, true);
	}

	@Override
	public void onBindViewHolder(GoodsViewHolder holder, int position, boolean isItem) {
		final GoodsBean goods = mData.get(position);

		holder.name.setText(goods.getName());
		holder.price.setText(GoodsPriceUtil.getDisplayPrice(goods));

		// Only counts above 10000 switch to 万 units with one decimal, so 12345 shows "1.2万销量" and
		// exactly 10000 shows "10000销量".
		if (goods.getNum_sales() > 10000) {// 销量
			// String.format uses the default locale, so the decimal separator follows the device
			// settings.
			holder.salesCountTv.setText(String.format("%.1f万销量", ((double) goods.getNum_sales()) / 10000));
		} else {
			holder.salesCountTv.setText(goods.getNum_sales() + "销量");
		}
		holder.extraInfoTv.setText(GoodsPriceUtil.getGoodCommentRate(goods));
		// The label is shown only for non-empty text, and it is hidden otherwise so a recycled row
		// does not keep an earlier item's state.
		if (!StringUtils.isEmpty(goods.getState_desc())) {// 状态
			holder.state.setVisibility(View.VISIBLE);
			holder.state.setText(goods.getState_desc());
		} else {
			holder.state.setVisibility(View.GONE);
		}
		ImageLoader.getInstance().displayImage(goods.getLogo(), holder.logo, MainApplication.getInstance().getImageOptions());
	}

	@Override
	public int getAdapterItemCount() {
		return mData != null ? mData.size() : 0;
	}

	public class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		public ImageView logo;
		public TextView name;
		public TextView price;
		public TextView state;
		public TextView salesCountTv;
		public TextView extraInfoTv;

		public GoodsViewHolder(View itemView, boolean isItem) {
			super(itemView);
			// With isItem false the views are not looked up, but the row still gets its click
			// listeners.
			if (isItem) {
				logo = (ImageView) itemView.findViewById(R.id.logo);
				name = (TextView) itemView.findViewById(R.id.name);
				price = (TextView) itemView.findViewById(R.id.price);
				state = (TextView) itemView.findViewById(R.id.state);
				salesCountTv = (TextView) itemView.findViewById(R.id.salesCountTv);
				extraInfoTv = (TextView) itemView.findViewById(R.id.extraInfoTv);
			}
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.onItemClick(v, getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (mLongClickListener != null) {
				mLongClickListener.onItemLongClick(v, getAdapterPosition());
			}
			// Always consumes the long press, so no ordinary click follows it even without a
			// listener.
			return true;
		}
	}
}
