/*
 * Exercises page 5 of the main screen. A left list holds the top categories, and the right holds
 * one section per sub-category group, each with a grid of leaf categories that opens a goods list.
 * Selecting a left item swaps the sections and moves the is_select flag in the adapter data.
 */
package com.cyvovik.shop_qpmj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsListActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.SearchActivity;
import com.cyvovik.shop_qpmj.fragment.ClassifyFragment;

import org.junit.Test;

import cn.geekapp.widget.MyGridView;

/** The 分类 tab, top categories on the left, their sub-categories as grids. */
public class ClassifyTest extends StartBase {

    /**
     * Reads the label of the section at index in the right-hand container; each child there is one
     * section view with a txt_classlog text.
     */
    private static String section(ClassifyFragment classify, int index) {
        return ((TextView) classify.container_view.getChildAt(index).findViewById(R.id.txt_classlog)).getText().toString();
    }

    @Test
    public void categoryTabShowsSubCategoriesAndOpensTheirGoods() {
        MainActivity main = startApp();
        tapTab(main, 5);
        assertEquals(5, main.getViewPager().getCurrentItem());
        ClassifyFragment classify = (ClassifyFragment) main.fragmentArray[5];
        // container_view is filled only after the fragment's request ends, so all three conditions
        // must hold before any sections are counted.
        waitFor(() -> !classify.requesting && classify.container_view != null && classify.container_view.getChildCount() > 0);
        assertEquals(3, classify.adapter.getCount());   // 服装, 数码, 食品
        assertEquals("上衣", section(classify, 0));
        assertTrue(classify.adapter.data.get(0).is_select());

        // Clicking position 1 of the left list replaces the right side with that category's single
        // section and moves the selection flag from item 0 to item 1.
        classify.left_lv.performItemClick(null, 1, 0);   // 数码
        assertEquals(1, classify.container_view.getChildCount());
        assertEquals("音频", section(classify, 0));
        assertTrue(classify.adapter.data.get(1).is_select() && !classify.adapter.data.get(0).is_select());

        MyGridView grid = (MyGridView) classify.container_view.getChildAt(0).findViewById(R.id.mgv);
        // A grid cell starts GoodsListActivity with the leaf category's id as ClassifyId and its
        // name as title.
        grid.performItemClick(null, 0, 0);   // 耳机
        Intent list = started(main, GoodsListActivity.class);
        assertEquals("211", list.getStringExtra("ClassifyId"));
        assertEquals("耳机", list.getStringExtra("title"));

        Toolbar toolbar = classify.rootView.findViewById(R.id.toolbar);
        // The search item of the fragment's own toolbar menu opens SearchActivity.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        started(main, SearchActivity.class);
    }
}
