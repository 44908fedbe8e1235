/*
 * Shows a grid of picture URLs, each loaded with Glide into a center-cropped image with a
 * placeholder. A click on a cell passes the view, its position and the whole URL list to the
 * optional listener.
 */
package app.shop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.cyvovik.shop_qpmj.R;

import java.util.ArrayList;

public class PicGridAdapter extends BaseRecyclerAdapter<PicGridAdapter.PicViewHolder> {

	/**
	 * Kept by reference, so the count and the bound URLs follow whatever the caller's list holds.
	 */
	public ArrayList<String> list;
	public PicItemClickListener listener;

	public PicGridAdapter(ArrayList<String> list) {
		this.list = list;
	}

	@Override
	public int getAdapterItemCount() {
		return list != null ? list.size() : 0;
	}

	public void setListener(PicItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public PicViewHolder getViewHolder(View view) {
		return new PicViewHolder(view);
	}

	@Override
	public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_rv, parent, false);
		return new PicViewHolder(view);
	}

	@Override
	public void onBindViewHolder(PicViewHolder holder, int position, boolean isItem) {
		// Glide shows default_avatar until the image at this position has loaded.
		Glide.with(holder.icon.getContext()).load(list.get(position)).centerCrop().placeholder(R.drawable.default_avatar).into(holder.icon);
	}

	public interface PicItemClickListener {
		void onItemClick(View view, int position, ArrayList<String> list);
	}

	class PicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public ImageView icon;

		public PicViewHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.icon);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				// The whole list goes with the position, so the listener can open a preview
				// starting at the clicked picture.
				listener.onItemClick(v, getAdapterPosition(), list);
			}
		}
	}
}
