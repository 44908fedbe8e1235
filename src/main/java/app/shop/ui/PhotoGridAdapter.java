/*
 * Backs a photo grid: the picked images plus, while fewer than maxCount are picked, one trailing
 * empty item drawn as an add button. setData copies the given list, appends that placeholder when
 * there is room and refreshes the grid, and getDataWithoutAddButton hands the picks back without
 * it. Each holder reports taps through the nested ItemClickListener, giving the image's index or
 * -1 for the add button. Pictures are drawn by the image picker library's configured loader, which
 * here needs the context to be an Activity.
 */
package app.shop.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvovik.shop_qpmj.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {

    public LayoutInflater mInflater;
    public List<com.lzy.imagepicker.bean.ImageItem> mData;
    /**
     * Optional; while it is null, taps are ignored.
     */
    public ItemClickListener listener;
    /**
     * True exactly when mData ends with the placeholder item.
     */
    public boolean showAddButton;
    public Context mContext;
    /**
     * Upper limit on real images; the add button shows only below it.
     */
    public int maxCount;

    public PhotoGridAdapter(Context mContext, List<com.lzy.imagepicker.bean.ImageItem> data, int maxCount) {
        this.mContext = mContext;
        this.maxCount = maxCount;
        mInflater = LayoutInflater.from(this.mContext);
        // setData runs after maxCount is assigned because its limit check reads it.
        setData(data);
    }

    public List<com.lzy.imagepicker.bean.ImageItem> getDataWithoutAddButton() {
        if(showAddButton){
            // Drops the placeholder; for example, 2 photos plus placeholder (size 3) gives a new
            // list holding the 2 photos.
            return new ArrayList<com.lzy.imagepicker.bean.ImageItem>(mData.subList(0, mData.size() - 1));
        }
        else{
            // Without a placeholder the internal list itself is returned, so changes to it change
            // the adapter's data.
            return mData;
        }
    }

    public void setData(List<com.lzy.imagepicker.bean.ImageItem> data) {
        // The copy keeps the added placeholder out of the caller's list; a null argument throws
        // NullPointerException here.
        mData = new ArrayList<>(data);
        // below the limit an empty trailing item is shown as the add button
        if (getItemCount() < maxCount) {
            mData.add(new com.lzy.imagepicker.bean.ImageItem());
            showAddButton = true;
        }
        else{
            showAddButton = false;
        }

        // Refreshes the whole grid, since both the images and the placeholder may have changed.
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return mData.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    public PhotoGridAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        View view = mInflater.inflate(R.layout.grid_item_layout, parent, false);
        PhotoGridAdapter.PhotoViewHolder vh = new PhotoGridAdapter.PhotoViewHolder(
                view);
        return vh;
    }

    public void onBindViewHolder(PhotoGridAdapter.PhotoViewHolder holder,
                                 int position) {
        holder.bind(position);
    }

    public interface ItemClickListener{
        /**
         * position is the data index of a picked image, or -1 when the add button was tapped.
         */
        void onItemClick(View view,int position);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public ImageView iv_img;
        /**
         * Value reported on tap, assigned in bind.
         */
        public int position;

        public PhotoViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
        }

        public void onClick(View view) {
            if (listener != null)
                listener.onItemClick(view,position);
        }

        public void bind(int position) {
            // The tap reports the position field set below rather than asking the adapter for one.
            itemView.setOnClickListener(this);
            com.lzy.imagepicker.bean.ImageItem item = mData.get(position);
            // Only the last item, and only while showAddButton holds, is the add button; with 3
            // items including the placeholder, position 2 is the button.
            if (showAddButton && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.btn_add);
                // -1 marks a click on the add button
                this.position = -1;
            } else {
                // The cast requires the adapter to have been built with an Activity context.
                com.lzy.imagepicker.ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                this.position = position;
            }
        }
    }
}
