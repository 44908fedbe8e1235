/*
 * Shows a paged list of goods that is either the user's collection (type extra 1) or their browse
 * history (any other value), in a RecyclerView wrapped by an XRefreshView. onCreate reads the
 * type, initViews finds the views, setListeners builds the adapter and refresh listener, and
 * startRefresh begins the first load. Server calls go from requestPage through ApiRequests, and
 * their replies come back to mHandler. Deletion replies come back to deleteHandler. The static
 * helpers let those listener and handler classes read and change pageIndex and mType and open the
 * clear dialog, so this activity's fields are the state they share.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import util.Logger;
import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsResp;

import app.ui.dialog.DialogUtils;
import app.listener.GoodsListHandler;
import app.listener.GoodsActionHandler;
import app.listener.GoodsItemClickListener;
import app.listener.GoodsCollectionRefreshListener;
import app.listener.GoodsCollectionItemClickListener;
import app.listener.GoodsCollectionEmptyClickListener;
import app.listener.GoodsItemLongClickListener;
import app.shop.ui.GoodsAdapter;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏与浏览记录
 */
public class GoodsCollectionAndRecordActivity extends BaseActivity {

    public XRefreshView refreshView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public GoodsAdapter adapter;
    public List<GoodsBean> mData = new ArrayList<GoodsBean>();

    public GoodsResp goodsResp;

    public boolean canLoadMore = true;

    //1-商品收藏；其他-历史浏览
    public int mType = 0;
    /**
     * Page number sent by requestPage; it starts at 1 and outside classes move it with
     * incrementPageIndex and setPageIndex.
     */
    public int pageIndex=1;

    /**
     * Receives the replies to the list requests made in requestPage; it is built with the
     * activity, so it exists before any request is sent.
     */
    public Handler mHandler = new Handler(new GoodsListHandler(GoodsCollectionAndRecordActivity.this));

    /**
     * Handed out through getDeleteHandler so that delete requests started outside this class
     * report back here.
     */
    public Handler deleteHandler = new Handler(new GoodsActionHandler(this));

    //供外部监听器访问的方法
    public static int getPageIndex(GoodsCollectionAndRecordActivity activity) {
        return activity.pageIndex;
    }

    /**
     * Post-increment: it returns the page number from before the step, so with pageIndex 1 it
     * returns 1 and leaves the field at 2.
     */
    public static int incrementPageIndex(GoodsCollectionAndRecordActivity activity) {
        return activity.pageIndex++;
    }

    public static int getType(GoodsCollectionAndRecordActivity activity) {
        return activity.mType;
    }

    public static void loadPage(GoodsCollectionAndRecordActivity activity) {
        activity.requestPage();
    }

    public static Handler getDeleteHandler(GoodsCollectionAndRecordActivity activity) {
        return activity.deleteHandler;
    }

    /**
     * Returns the value it stored, so a caller can reset the page and use it in one expression,
     * e.g. setPageIndex(a, 1) yields 1.
     */
    public static int setPageIndex(GoodsCollectionAndRecordActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * Static route to showClearDialog for listener classes; the same gid rules apply there.
     */
    public static void openClearDialog(GoodsCollectionAndRecordActivity activity, String gid) {
        activity.showClearDialog(gid);
    }

    public void initViews(){
        refreshView = (XRefreshView)findViewById(R.id.refreshView);
        refreshView.setPullLoadEnable(true);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
    }

    public void setListeners(){
        // The adapter starts from the rows of goodsResp, or from null while no response is held,
        // which is the case when onCreate calls this.
        adapter = new GoodsAdapter(GoodsCollectionAndRecordActivity.this,goodsResp!=null?goodsResp.getRows():null);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        adapter.setListener(new GoodsItemClickListener(this));
        adapter.setLongClickListener(new GoodsItemLongClickListener(this));
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                0,1, getResources().getColor(R.color.brown)));

        refreshView.setPinnedTime(1000);
        refreshView.setPullLoadEnable(true);
        refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(true);
        // The listener set here is what startRefresh in onCreate reports to, so this method has to
        // run before that call.
        refreshView.setXRefreshViewListener(new GoodsCollectionRefreshListener(this));
    }

    /**
     * mType chooses the endpoint: 1 asks for collected goods and any other value asks for browse
     * records. Both send the current pageIndex and deliver the reply to mHandler.
     */
    public final void requestPage(){
        if(mType==1){
            ApiRequests.getGoodsCollects(mHandler,pageIndex);
        }else{
            ApiRequests.getGoodsBrowseRecords(mHandler,pageIndex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_collect);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // A missing extra gives 0, which takes the browse-history branch wherever mType is tested.
        mType = getIntent().getIntExtra("type", 0);
        if(mType==1)
            toolbar.setTitle(R.string.title_collect );
        else
            toolbar.setTitle(R.string.title_record );
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initViews must come first because setListeners uses refreshView and recyclerView, and
        // initViews assigns them.
        initViews();
        setListeners();
        refreshView.startRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_collection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.action_del_collect){
            Logger.info("del menu click");
            // The menu action always clears everything, using the special gid "all".
            showClearDialog("all");
        }

        // Returns the superclass result even after handling the delete action.
        return super.onOptionsItemSelected(item);
    }


    /**
     * mType and gid choose the message: "all" in any letter case asks to clear everything, and any
     * other gid asks about one item. gid must be non-null, since equalsIgnoreCase is called on it.
     * The OK listener receives gid so that the confirmed action targets the same item.
     */
    public final void showClearDialog(final String gid){
        String title = getString(R.string.dialog_tips_title);
        String msg = mType==1? "清除该收藏么？":"清除该记录么？";
        if(gid.equalsIgnoreCase("all"))
            msg = mType==1? "清空全部收藏么？":"清空全部浏览记录么？";
        DialogUtils.showDialogWithTexts(this,title, msg, getString(R.string.ok), new GoodsCollectionItemClickListener(this,gid), getString(R.string.cancel), new GoodsCollectionEmptyClickListener(GoodsCollectionAndRecordActivity.this));
    }
}
