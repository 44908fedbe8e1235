package com.cyvovik.shop_qpmj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiConfig;
import app.shop.ui.HomeAdapter;

/**
 * Browse the home page and open an item from it. (The home search bar is the web page's start:
 * web/WebPageTest.homeSearchOpensServerPage.)
 */
public class HomeTest extends StartBase {

    /** The next start shows the cached page at once; an unreachable server toasts and ends the pull. */
    @Test
    public void cachedPageShowsWhenTheServerCannotBeReached() {
        startApp();
        home();
        waitFor(() -> MainApplication.getInstance().loadObject("queryHome") != null);

        resetStaticState();
        ApiConfig.HOST = "http://localhost:1/";
        startApp();
        HomeFragment home = home();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !home.requesting);
        assertEquals(6, home.adapter.getItemCount());
        assertFalse(home.refreshView.isRefreshing());
    }

    /** A logged-in pull brings the order counts, which put the red dot on 我的. */
    @Test
    public void loggedInPullMarksMyTab() {
        MainActivity main = startApp();
        HomeFragment home = home();
        assertEquals(View.GONE, main.ivMy.getVisibility());
        login(main);
        home.refreshView.startRefresh();
        waitFor(() -> main.ivMy.getVisibility() == View.VISIBLE);
    }

    /** The first banner picture opens the goods it advertises. */
    @Test
    public void bannerOpensItsGoods() {
        MainActivity main = startApp();
        HomeAdapter.BannerViewHolder header = rowAt(home().recyclerView, 0);
        ((ViewGroup) header.banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("3", started(main, GoodsDetailActivity.class).getStringExtra("GoodsId"));
    }

    /** 商品收藏 needs a login: logged out it opens the login screen, logged in the collection. */
    @Test
    public void collectionEntryNeedsALogin() {
        MainActivity main = startApp();
        HomeAdapter.FunctionViewHolder functions = rowAt(home().recyclerView, 1);
        View goodsCollection = functions.content_row_first.getChildAt(0);
        goodsCollection.performClick();
        started(main, LoginActivity.class);
        login(main);
        goodsCollection.performClick();
        assertEquals(1, started(main, GoodsCollectionAndRecordActivity.class).getIntExtra("type", -1));
    }

    /** A section's 更多 shows only when the section has a page, and opens that page. */
    @Test
    public void sectionMoreOnlyWhereTheSectionHasAPage() {
        MainActivity main = startApp();
        HomeFragment home = home();
        HomeAdapter.ClassViewHolder seckill = rowAt(home.recyclerView, 2);
        assertEquals("---限时秒杀---", seckill.title.getText().toString());
        assertEquals(View.INVISIBLE, seckill.more_tv.getVisibility());
        HomeAdapter.ClassViewHolder picks = rowAt(home.recyclerView, 3);
        assertEquals(View.VISIBLE, picks.more_tv.getVisibility());
        assertFalse(picks.seckillMore.isShown());   // one 更多 per section: the seckill header is hidden
        picks.more_tv.performClick();
        Intent web = started(main, WebActivity.class);
        assertEquals("精选推荐", web.getStringExtra("title"));
        assertEquals(ApiConfig.HOST + "mobile/recommend.html", web.getStringExtra("url"));
    }
}
