/*
 * Lists the merchants the user has collected, with pull-to-refresh and automatic load-more, and
 * lets one or all of them be deleted after a confirmation dialog. onCreate builds the list and
 * calls startRefresh, which hands control to MerchantCollectionRefreshListener. loadCollections
 * requests the page in pageIndex, with replies going to mHandler. Delete results come back on
 * deleteHandler, which outside listeners reach through getDeleteHandler.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import lib.common.widget.DividerItemDecoration;
import util.Logger;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.MerchantBean;
import com.cyvovik.shop_qpmj.bean.MerchantResp;

import app.ui.dialog.DialogUtils;
import app.listener.MerchantCollectionLoadHandler;
import app.listener.MerchantCollectionResultHandler;
import app.listener.MerchantCollectionItemClickListener;
import app.listener.MerchantCollectionItemLongClickListener;
import app.listener.MerchantCollectionRefreshListener;
import app.listener.MerchantCollectionClickListener;
import app.listener.MerchantCollectionNoopClickListener;
import app.shop.ui.MerchantAdapter;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class MerchantCollectionActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MerchantAdapter adapter;
    public MerchantResp merchantResp;
    public List<MerchantBean> mData = new ArrayList<>();


    public XRefreshView refreshView;

    public boolean isFirstPage = true;
    public int pageIndex = 1;
    /**
     * Receives each collection page requested by loadCollections.
     */
    public Handler mHandler = new Handler(new MerchantCollectionLoadHandler(this));

    /**
     * Handles replies to delete requests; listener classes get it through getDeleteHandler.
     */
    public Handler deleteHandler = new Handler(new MerchantCollectionResultHandler(this));

    //供外部监听器访问的方法
    public static Handler getDeleteHandler(MerchantCollectionActivity a) { return a.deleteHandler; }
    public static int getPageIndex(MerchantCollectionActivity a) { return a.pageIndex; }
    public static int setPageIndex(MerchantCollectionActivity a, int x) { a.pageIndex = x; return x; }
    /**
     * Post-increment: returns the current page and then advances it, for example returning 1 and
     * leaving pageIndex at 2.
     */
    public static int nextPageIndex(MerchantCollectionActivity a) { return a.pageIndex++; }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427377);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);


        initViews();

        setupListeners();

        // startRefresh is called after setupListeners, so the refresh listener is already attached
        // when the first load is triggered.
        refreshView.startRefresh();
    }

    public void initViews() {
        refreshView = (XRefreshView) findViewById(2131231464);
        refreshView.setPullLoadEnable(true);
        recyclerView = (RecyclerView) findViewById(2131231222);

        recyclerView.setHasFixedSize(true);
    }


    public void setupListeners() {
        // merchantResp has not been assigned at this point, so the adapter starts with null rows.
        adapter = new MerchantAdapter(MerchantCollectionActivity.this, merchantResp == null ? null : merchantResp.getRows());
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(MerchantCollectionActivity.this));
        adapter.setListener(new MerchantCollectionItemClickListener(this));
        // Tapping and long-pressing an item are handled by separate listener classes given this
        // activity.
        adapter.setLongClickListener(new MerchantCollectionItemLongClickListener(this));

        layoutManager = new LinearLayoutManager(MerchantCollectionActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1, getResources().getColor(2131034254)));


        refreshView.setPinnedTime(1000);
        refreshView.setPullLoadEnable(true);
        refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new MerchantCollectionRefreshListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131492867, menu);
        return true;
    }

    /**
     * Requests whatever page pageIndex currently holds, so pageIndex must already hold the wanted
     * page.
     */
    public final void loadCollections() {
        ApiRequests.getMerchantCollects(mHandler, pageIndex);
    }

    /**
     * action must be non-null because equalsIgnoreCase is called on it. "all" (any case) selects
     * the clear-all message, and any other value selects the single-delete message. action is
     * handed to the confirm listener, while the cancel button gets a no-op listener.
     */
    public final void confirmDelete(final String action) {
        String msg = action.equalsIgnoreCase("all") ? "清空全部收藏商户么？" : "删除该收藏商户么？";
        DialogUtils.showDialogWithTexts(this, getString(2131689873), msg, getString(2131689698), new MerchantCollectionClickListener(this, action), getString(2131689667), new MerchantCollectionNoopClickListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete menu item always asks to clear every collected merchant.
        if (item.getItemId() == 2131230757) {
            Logger.log("del menu click");
            confirmDelete("all");
        }

        // super runs for every item, including the delete item after its dialog is shown.
        return super.onOptionsItemSelected(item);
    }
}
