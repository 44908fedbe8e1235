package com.cyvovik.shop_qpmj.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.GoodsListActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import app.net.ApiConfig;
import app.shop.ui.HomeAdapter;

/** Browsing a goods list, opened from the home banner's category picture (type 2). */
public class GoodsListTest extends StartBase {

    @Test
    public void categoryListSortsByTabAndOpensTheGoods() {
        MainActivity main = startApp();
        HomeAdapter.BannerViewHolder header = rowAt(home().recyclerView, 0);
        ViewPager pager = (ViewPager) header.banner.getChildAt(0);
        pager.setCurrentItem(2, false);   // the user swipes to the third picture, 服装专场
        idleFor(100);
        View third = pager.getChildAt(0);
        for (int i = 1; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() > third.getLeft()) {
                third = pager.getChildAt(i);
            }
        }
        third.performClick();
        GoodsListActivity list = next(main, GoodsListActivity.class);
        assertEquals("1", list.classifyId);

        // 服装 with its sub-categories: 纯棉T恤, 跑步鞋 (鞋靴), 保温杯, 帆布袋 (家居)
        waitFor(() -> list.mData.size() == 4);
        tapText(list.findViewById(R.id.radioGroup), "销量");
        waitFor(() -> "保温杯 500ml".equals(list.mData.get(0).getName()));   // 300 sold
        list.findViewById(R.id.mc_tab_distance).performClick();   // 价格↓
        waitFor(() -> "跑步鞋".equals(list.mData.get(0).getName()));
        assertEquals(2, list.orderType);

        rowAt(list.recyclerView, 0).itemView.performClick();
        Intent goods = started(list, GoodsDetailActivity.class);
        assertEquals("6", goods.getStringExtra("GoodsId"));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        started(list, SearchActivity.class);

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(list.refreshView);
        waitFor(() -> !list.refreshView.mPullLoading);
        assertEquals(1, GoodsListActivity.getPageIndex(list));
    }
}
