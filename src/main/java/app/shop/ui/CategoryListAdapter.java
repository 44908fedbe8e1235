/*
 * Fills a list widget with category rows, each showing a ClassifyBean's name and a status strip
 * coloured with the main colour when that category is selected. Data is swapped in through
 * setData, which does not notify observers, so the caller calls notifyDataSetChanged after setting
 * data or changing a selection flag. Row views are recycled through a holder kept in the view's
 * tag.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ClassifyBean;

import java.util.List;

public class CategoryListAdapter extends BaseAdapter{

    public Context context;
    public LayoutInflater inflater;
    public List<ClassifyBean> data;

    public CategoryListAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget can be attached before setData is called.
        if (data != null) return data.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        if (data != null) return data.get(position);
        else return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CategoryViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new CategoryViewHolder();

            // On a row's first build its two text views are looked up once and cached in the
            // holder; recycled rows take that holder back from the tag.
            convertView = inflater.inflate(R.layout.category_list_item, null);
            viewHolder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            viewHolder.status_tv = (TextView) convertView.findViewById(R.id.tv_status);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }

        ClassifyBean entity = data.get(position);

        viewHolder.name_tv.setText(entity.getName());

        if (entity.is_select()) {
            viewHolder.status_tv.setBackgroundColor(context.getResources().getColor(R.color.main));
        }
        else{
            // Unselected rows clear the strip with resource 0, which also removes a colour left
            // over when a selected row's view is recycled.
            viewHolder.status_tv.setBackgroundResource(0);
        }

        return convertView;
    }

    /**
     * Stores the reference as given, without copying; the list refreshes only after
     * notifyDataSetChanged.
     */
    public void setData(List<ClassifyBean> data) {
        this.data = data;

    }

    class CategoryViewHolder {
        public TextView name_tv;
        public TextView status_tv;

    }


}
