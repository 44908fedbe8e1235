/*
 * Exercises the goods favourites and browse-record screens, both opened from the home function
 * row. Each test starts its own app, logs in, and visits or saves one goods item so the list has a
 * single row to check. It then removes that row through the app's confirm dialog. A logged-out
 * user is sent to login instead.
 */
package com.cyvovik.shop_qpmj.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsCollectionAndRecordActivity;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;

import org.junit.Test;

import app.net.ApiConfig;

/** My goods favourites and browse records, from the home function row. */
public class GoodsCollectionTest extends GoodsTestBase {

    @Test
    public void browseRecordListsViewedGoodsAndDeletesOne() {
        MainActivity main = startHome();
        login(main);
        // The test relies on this visit, waited out until the detail has loaded, to put the
        // T-shirt into the browse records; the list below expects exactly one row.
        clickHome(main, "纯棉T恤");
        shown(next(main, GoodsDetailActivity.class));
        clickHome(main, "浏览记录");
        GoodsCollectionAndRecordActivity records = next(main, GoodsCollectionAndRecordActivity.class);
        waitFor(() -> records.mData.size() == 1);
        assertEquals("浏览记录", records.getSupportActionBar().getTitle().toString());
        // A long press asks to clear that one record; confirmDialog returns the message and
        // presses confirm, after which the list must empty.
        row(records.recyclerView, "纯棉T恤").performLongClick();
        assertEquals("清除该记录么？", confirmDialog());
        waitFor(() -> records.mData.isEmpty());
    }

    @Test
    public void favouritesOpenTheGoodsAndClearAll() {
        MainActivity main = startHome();
        login(main);
        clickHome(main, "保温杯 500ml");
        GoodsDetailActivity detail = shown(next(main, GoodsDetailActivity.class));
        TextView collect = detail.findViewById(R.id.button_collect);
        // Saved first so that the favourites list holds the one row checked below.
        collect.performClick();
        waitFor(() -> "已收藏".contentEquals(collect.getText()));

        clickHome(main, "商品收藏");
        GoodsCollectionAndRecordActivity saved = next(main, GoodsCollectionAndRecordActivity.class);
        waitFor(() -> saved.mData.size() == 1);
        assertEquals("我的收藏", saved.getSupportActionBar().getTitle().toString());
        row(saved.recyclerView, "保温杯 500ml").performClick();
        // The row passes the goods id as the string extra GoodsId, here "2" for the saved cup.
        assertEquals("2", shadowOf(saved).getNextStartedActivity().getStringExtra("GoodsId"));

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        String host = ApiConfig.HOST;
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(saved.refreshView);
        waitFor(() -> !saved.refreshView.mPullLoading);
        assertEquals(1, GoodsCollectionAndRecordActivity.getPageIndex(saved));
        ApiConfig.HOST = host;

        // The toolbar's clear-all item also goes through the two-button confirm dialog before the
        // list empties.
        shadowOf(saved).clickMenuItem(R.id.action_del_collect);
        assertEquals("清空全部收藏么？", confirmDialog());
        waitFor(() -> saved.mData.isEmpty());
    }

    @Test
    public void loggedOutFavouritesOpenLogin() {
        MainActivity main = startHome();
        // When logged out, the favourites entry starts LoginActivity instead of the list.
        clickHome(main, "商品收藏");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
