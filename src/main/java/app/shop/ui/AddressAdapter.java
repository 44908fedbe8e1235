/*
 * Binds a list of user addresses into RecyclerView rows showing name, phone, the combined area and
 * street, and a "default" marker. Each row wires edit, delete and default-toggle listener objects
 * that receive this adapter and that row's address bean. Row clicks and long clicks go from the
 * view holder to the adapter's listener fields, with the row's adapter position. Listener classes
 * reach the context through the static accessor at the end.
 */
package app.shop.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.UserAddressBean;

import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<AddressAdapter.AddressViewHolder> {

	public Context mContext;
	/**
	 * May be null, which the item count treats as an empty list; setData only swaps this reference
	 * and sends no change notification.
	 */
	public List<UserAddressBean> mData;
	public ItemClickListener mListener;
	public ItemLongClickListener mLongClickListener;

	public AddressAdapter(Context mContext, List<UserAddressBean> mData) {
		super();
		this.mContext = mContext;
		this.mData = mData;
	}

	public void setListener(ItemClickListener listener) {
		this.mListener = listener;
	}

	public void setData(List<UserAddressBean> mData) {
		this.mData = mData;
	}

	@Override
	public AddressViewHolder getViewHolder(View view) {
		// Holders made here pass false, so they skip every findViewById lookup and all their view
		// fields stay null.
		return new AddressViewHolder(view, false);
	}

	@Override
	public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
		return new AddressViewHolder(view, true);
	}

	@Override
	public void onBindViewHolder(AddressViewHolder holder, int position, boolean isItem) {
		final UserAddressBean address = mData.get(position);

		holder.name.setText(address.getName());
		holder.phone.setText(address.getPhone());
		// Area and street are joined with no separator, so area "A" and address "B" display as
		// "AB".
		holder.address.setText(address.getArea() + address.getAddress());

		// The listener is cleared first because a recycled holder still carries the listener bound
		// to its previous address, and setChecked would fire it for that old address.
		holder.is_default_check.setOnCheckedChangeListener(null);
		holder.is_default_check.setChecked(address.getIs_default() == 1);

		// Only a value of exactly 1 counts as default; any other value hides the marker.
		if (address.getIs_default() == 1) {// 是默认
			holder.is_default.setVisibility(View.VISIBLE);
		} else {// 不是默认
			holder.is_default.setVisibility(View.GONE);
		}

		// Attached only after the checkbox state is set, so it reacts to user toggles and not to
		// this bind.
		holder.is_default_check.setOnCheckedChangeListener(new AddressDefaultCheckListener(this, address));

		holder.btn_edit.setOnClickListener(new EditAddressClickListener(this, address));

		holder.btn_del.setOnClickListener(new AddressDeleteClickListener(this, address));
	}

	@Override
	public int getAdapterItemCount() {
		return mData != null ? mData.size() : 0;
	}

	public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		public TextView name;
		public TextView phone;
		public TextView address;
		public TextView is_default;
		public CheckBox is_default_check;
		public Button btn_edit;
		public Button btn_del;

		/**
		 * When isItem is false the child views are not looked up, but the click and long-click
		 * listeners are still attached to the row.
		 */
		public AddressViewHolder(View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				name = (TextView) itemView.findViewById(R.id.name);
				phone = (TextView) itemView.findViewById(R.id.phone);
				address = (TextView) itemView.findViewById(R.id.address);
				is_default = (TextView) itemView.findViewById(R.id.is_default);
				is_default_check = (CheckBox) itemView.findViewById(R.id.is_default_check);
				btn_edit = (Button) itemView.findViewById(R.id.btn_edit);
				btn_del = (Button) itemView.findViewById(R.id.btn_del);
			}

			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				// The position can be RecyclerView.NO_POSITION (-1) if the row is being removed or
				// the data changed before layout.
				mListener.onItemClick(v, getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (mLongClickListener != null) {
				mLongClickListener.onItemLongClick(v, getAdapterPosition());
			}
			// Always returns true, consuming the long press even when no listener is set, so no
			// ordinary click follows it.
			return true;
		}
	}

	public static Context getContext(AddressAdapter a) { return a.mContext; }
}
