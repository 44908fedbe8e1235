/*
 * Opens the goods list for a tapped subcategory cell, passing its id, its name and the whole bean
 * as intent extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvovik.shop_qpmj.activity.GoodsListActivity;
import com.cyvovik.shop_qpmj.bean.ClassifyBean;
import com.cyvovik.shop_qpmj.fragment.ClassifyFragment;

/**
 * 二级分类格子的点击：打开该分类的商品列表。
 */
public class ClassifySubItemClickListener implements AdapterView.OnItemClickListener {
    public final ClassifyFragment fragment;
    /**
     * The parent category whose rows back the grid; a grid position indexes those rows directly.
     */
    public final ClassifyBean sub;

    public ClassifySubItemClickListener(ClassifyFragment fragment, ClassifyBean sub) {
        this.fragment = fragment;
        this.sub = sub;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This relies on the grid showing sub.getRows() in order, so position 2 opens the third
        // row.
        ClassifyBean item = sub.getRows().get(position);
        Intent intent = new Intent(fragment.getActivity(), GoodsListActivity.class);
        intent.putExtra("ClassifyId", item.getId());
        intent.putExtra("title", item.getName());
        intent.putExtra("Classify", item);
        fragment.startActivity(intent);
    }
}
