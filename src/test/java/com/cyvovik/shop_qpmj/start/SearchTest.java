/*
 * Tests the native search screen, reached from the first cell of the home screen's second function
 * row. A search starts either with Enter in the edit box or with the toolbar search item through
 * menuSearch. Results replace the history panel, which comes back when the box is cleared. Each
 * keyword is recorded once in the history list, whose last row clears the history.
 */
package com.cyvovik.shop_qpmj.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.SearchActivity;
import com.cyvovik.shop_qpmj.bean.GoodsResp;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiConfig;
import app.shop.ui.HomeAdapter;

/** Searching goods natively, with the search history. */
public class SearchTest extends StartBase {

    /** Home → the 搜索 function cell (type 16). */
    private static SearchActivity openSearch() {
        // home() waits until the home rows are filled, so the function row exists before it is
        // clicked.
        MainActivity main = startApp();
        HomeAdapter.FunctionViewHolder functions = rowAt(home().recyclerView, 1);
        functions.content_row_second.getChildAt(0).performClick();
        return next(main, SearchActivity.class);
    }

    private static void menuSearch(SearchActivity search, String keyword) {
        // The text is set first because the menu action reads the keyword from searchEdit.
        search.searchEdit.setText(keyword);
        search.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
    }

    @Test
    public void enterSearchesAndAResultOpensTheGoods() {
        SearchActivity search = openSearch();
        assertEquals(View.VISIBLE, search.historyLayout.getVisibility());
        search.searchEdit.setText("耳机");
        // Key events go to the focused view, so the edit box must hold focus for Enter to reach
        // it.
        search.searchEdit.requestFocus();
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Results arrive asynchronously; the panel switch is checked only once the first page has
        // landed.
        waitFor(() -> !search.mData.isEmpty());
        assertEquals(View.VISIBLE, search.resultsLayout.getVisibility());
        assertEquals(View.GONE, search.historyLayout.getVisibility());
        assertEquals("蓝牙耳机", search.mData.get(0).getName());
        assertEquals("默认", search.mRadioButton.getText().toString());   // a search starts on the plain order (1)
        rowAt(search.recyclerView, 0).itemView.performClick();
        Intent goods = started(search, GoodsDetailActivity.class);
        assertEquals("3", goods.getStringExtra("GoodsId"));

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(search.refreshView);
        waitFor(() -> !search.refreshView.mPullLoading);
        // The page counter is still 1 after the failed request.
        assertEquals(1, search.getPage());
    }

    @Test
    public void emptyKeywordAsksForOne() {
        SearchActivity search = openSearch();
        // An empty keyword stops before any request: a toast asks for one and the results panel
        // stays hidden.
        menuSearch(search, "");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.resultsLayout.getVisibility());
    }

    /** A keyword is kept once; its row reruns it; the last row clears the history. */
    @Test
    public void historyRowRerunsAndLastRowClears() {
        SearchActivity search = openSearch();
        menuSearch(search, "杯");
        waitFor(() -> search.mData.size() == 1);
        // Searching the same keyword a second time must not add a second history entry. The wait
        // lets that refresh end before the box is cleared.
        menuSearch(search, "杯");
        waitFor(() -> !search.refreshView.mPullRefreshing);
        // Clearing the box brings the history panel back; the 100 ms of idle time lets the change
        // show.
        search.searchEdit.setText("");
        idleFor(100);
        assertEquals(View.VISIBLE, search.historyLayout.getVisibility());
        assertEquals(2, search.historyAdapter.getAdapterItemCount());   // 杯 and the delete row

        // The response object is kept so the rerun can be spotted by a new instance, since its
        // rows would look the same.
        GoodsResp before = search.goodsResp;
        rowAt(search.historyRecycler, 0).itemView.performClick();
        assertEquals("杯", search.searchEdit.getText().toString());
        waitFor(() -> search.goodsResp != before);
        assertEquals(View.VISIBLE, search.resultsLayout.getVisibility());
        assertEquals("保温杯 500ml", search.mData.get(0).getName());

        waitFor(() -> !search.refreshView.mPullRefreshing);
        search.searchEdit.setText("");
        idleFor(100);
        // With one keyword the delete row sits at index 1. Clicking it empties the history,
        // leaving no rows at all, not even the delete row.
        rowAt(search.historyRecycler, 1).itemView.performClick();
        idleFor(100);
        assertEquals(0, search.historyAdapter.getAdapterItemCount());
    }
}
