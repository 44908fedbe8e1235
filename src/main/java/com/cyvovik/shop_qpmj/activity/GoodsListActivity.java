/*
 * Shows a paged goods list in a RecyclerView inside an XRefreshView, with a radio group to choose
 * the sort order. onCreate reads the title, category, query state and sort order from the intent,
 * then builds the views and listeners; it sends no request itself. Loads go through
 * loadGoodsByOrder, which uses the category endpoint when a category id is present and the general
 * query otherwise, and sends the reply to mHandler. Listener and handler classes change pageIndex
 * and orderType through the static helpers, and they trigger loads through requestGoods.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import util.Logger;
import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ClassifyBean;
import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsResp;

import app.listener.GoodsListActivityHandler;
import app.listener.GoodsListTabCheckedListener;
import app.listener.GoodsListItemClickListener;
import app.listener.GoodsListRefreshListener;
import app.shop.ui.GoodsAdapter;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {

    public RadioGroup radioGroup;
    public RadioButton mRadioButton;
    public XRefreshView refreshView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public GoodsAdapter adapter;
    public List<GoodsBean> mData = new ArrayList<GoodsBean>();

    public GoodsResp goodsResp;

    public boolean canLoadMore = true;

    public String classifyId;
    public ClassifyBean classify;
    /**
     * Page number sent with every load; it starts at 1 and is moved by outside classes through the
     * static helpers.
     */
    public int pageIndex=1;
    /**
     * Sort order sent to the server; it comes from the intent with a default of 1, and the value 2
     * makes setListeners check the distance tab.
     */
    public int orderType;

    /**
     * From the "queryState" extra, with a default of -1; it is sent only on the general query
     * path.
     */
    public int queryState;

    public Handler mHandler = new Handler(new GoodsListActivityHandler(GoodsListActivity.this));

    //供外部监听器访问的方法
    public static int getPageIndex(GoodsListActivity activity) {
        return activity.pageIndex;
    }

    /**
     * Post-increment: it returns the old page number, so with pageIndex 1 it returns 1 and leaves
     * the field at 2.
     */
    public static int incrementPageIndex(GoodsListActivity activity) {
        return activity.pageIndex++;
    }

    public static int getOrderType(GoodsListActivity activity) {
        return activity.orderType;
    }

    public static int setPageIndex(GoodsListActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    public static int setOrderType(GoodsListActivity activity, int orderType) {
        activity.orderType = orderType;
        return orderType;
    }

    /**
     * Static route that listener classes use to start a load with a given order.
     */
    public static void requestGoods(GoodsListActivity activity, int type) {
        activity.loadGoodsByOrder(type);
    }

    public void initViews(){
        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
        mRadioButton = (RadioButton)findViewById(R.id.mc_tab_sending);
        refreshView = (XRefreshView)findViewById(R.id.refreshView);
        refreshView.setPullLoadEnable(true);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
    }

    public void setListeners(){
        radioGroup.setOnCheckedChangeListener(new GoodsListTabCheckedListener(GoodsListActivity.this));
        // The tab listener is attached before this check, so the programmatic setChecked is
        // reported to GoodsListTabCheckedListener. An orderType of 2 checks the distance tab, and
        // any other value checks mc_tab_sending.
        if(orderType==2){
            RadioButton r = (RadioButton)findViewById(R.id.mc_tab_distance);
            r.setChecked(true);
        }else{
            mRadioButton.setChecked(true);
        }

        // The adapter starts from the rows of goodsResp, or from null when no response is held
        // yet.
        adapter = new GoodsAdapter(GoodsListActivity.this,goodsResp!=null?goodsResp.getRows():null);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        adapter.setListener(new GoodsListItemClickListener(GoodsListActivity.this));

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                0,1, getResources().getColor(R.color.brown)));

        refreshView.setPinnedTime(1000);
        refreshView.setPullLoadEnable(true);
        refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(true);
        // The refresh listener is given the activity so that it can drive paging through the
        // static helpers.
        refreshView.setXRefreshViewListener(new GoodsListRefreshListener(GoodsListActivity.this));
    }

    /**
     * Stores type first, so the field and the request agree. A non-empty classifyId uses the
     * category endpoint. Otherwise the general query is sent with an empty keyword. For example,
     * no category, type 2 and the default state send queryGoods(mHandler, "", 2, -1, pageIndex).
     */
    public final void loadGoodsByOrder(int type){
        this.orderType = type;
        if(!TextUtils.isEmpty(classifyId)){
            ApiRequests.getGoodsByClassify(mHandler,classifyId,type,pageIndex);
        }else{
            ApiRequests.queryGoods(mHandler,"",orderType,queryState,pageIndex);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra("title");
        // Falls back to the merchant-goods string when the extra is missing or empty.
        if(!TextUtils.isEmpty(title))
            toolbar.setTitle(title);
        else
            toolbar.setTitle(getString(R.string.menu_merchant_goods));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        classifyId = getIntent().getStringExtra("ClassifyId");
        classify = (ClassifyBean)getIntent().getSerializableExtra("Classify");
        queryState = getIntent().getIntExtra("queryState",-1);
        // Must be read before setListeners, which uses orderType to choose the initial tab.
        orderType = getIntent().getIntExtra("orderType",1);

        initViews();
        setListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Search opens SearchActivity and leaves this list in place.
        if(id == R.id.action_search){
            Logger.info("search menu click");
            startActivity(new Intent(GoodsListActivity.this, SearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
