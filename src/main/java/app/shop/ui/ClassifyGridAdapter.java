/*
 * Supplies grid cells for categories, each showing the category's picture, sized to a square of
 * the given width, and its name. The list and the cell width are fixed at construction. getView
 * recycles cells through a holder in the view tag and hands image loading to the Universal Image
 * Loader singleton with the application's shared display options.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ClassifyBean;

import java.util.List;

public class ClassifyGridAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<ClassifyBean> classifies;
    /**
     * Side length in pixels applied to both the width and the height of every cell image; with 0
     * the image gets no size.
     */
    public int width = 0;

    public ClassifyGridAdapter(Context context, List<ClassifyBean> classifies, int width) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.classifies = classifies;
        this.width = width;
    }

    @Override
    public int getCount() {
        if (classifies == null) return 0;
        else return classifies.size();
    }

    @Override
    public ClassifyBean getItem(int position) {
        // Expects a non-null list and a position below getCount.
        return classifies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyGridViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ClassifyGridViewHolder();
            convertView = inflater.inflate(R.layout.im_tv_item, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ClassifyGridViewHolder) convertView.getTag();
        }

        ClassifyBean classify = classifies.get(position);
        viewHolder.tv.setText(classify.getName());
        // New params are built on each bind with both sides overwritten by width; for example,
        // width 200 gives a 200 x 200 image whatever the cell layout declares.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = width;
        params.height = width;
        viewHolder.img.setLayoutParams(params);

        // The picture URL is loaded in the background into this cell's ImageView using the shared
        // display options.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(classify.getPic(), viewHolder.img,MainApplication.getInstance().getImageOptions());

        return convertView;
    }


    /**
     * Caches the cell's views so findViewById runs only when a cell is first inflated.
     */
    public class ClassifyGridViewHolder {
        public TextView tv;
        public ImageView img;

    }

}
