/*
 * When a top-level category is tapped, only that row is marked as selected. Its position is
 * remembered for the next data fill, the list is redrawn and the row's subcategories are shown.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.cyvovik.shop_qpmj.bean.ClassifyBean;
import com.cyvovik.shop_qpmj.fragment.ClassifyFragment;

/**
 * 左侧一级分类的点击：选中该分类并显示它的二级分类。
 */
public class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    public final ClassifyFragment fragment;

    public ClassifyItemClickListener(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClassifyBean selected = (ClassifyBean) ClassifyFragment.getAdapter(fragment).getItem(position);
        // If the adapter returns a null item, the tap ends with nothing changed.
        if (selected == null) {
            return;
        }
        // Clearing every flag first leaves exactly one row marked, the one set below.
        for (ClassifyBean bean : ClassifyFragment.getAdapter(fragment).data) {
            bean.setIs_select(false);
        }
        selected.setIs_select(true);
        // CategoryListAdapter.getItemId 总是 0，所以记下位置
        ClassifyFragment.setLastSelectedId(position);
        ClassifyFragment.getAdapter(fragment).notifyDataSetChanged();
        ClassifyFragment.showCategories(fragment, selected);
    }
}
