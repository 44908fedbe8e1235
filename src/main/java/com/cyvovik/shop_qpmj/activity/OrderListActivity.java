/*
 * Paged list of orders in one state. onCreate takes mState from the "state" extra and the toolbar
 * title from "title", sets up the refresh view and the adapter, then starts a refresh. requestData
 * sends getOrders with mState and the current pageNum, and mHandler receives the reply. The static
 * accessors give the listener and handler classes the page counter and requestData. A second
 * handler, listHandler, wraps OrderListResultHandler and is also returned by getListHandler.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.OrderBean;
import com.cyvovik.shop_qpmj.bean.OrderResp;

import app.ui.dialog.DensityUtil;
import app.listener.OrderListHandler;
import app.listener.OrderListResultHandler;
import app.listener.OrderDetailListItemClickListener;
import app.listener.OrderListRefreshListener;
import app.shop.ui.OrderListAdapter;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

	public XRefreshView refreshView;
	public RecyclerView recyclerView;

	public LinearLayoutManager layoutManager;
	public OrderListAdapter adapter;
	public boolean canLoadMore = true;

	public List<OrderBean> mData = new ArrayList<OrderBean>();

	public int pageNum = 1;

	/**
	 * -1 when the Intent has no "state" extra; this value is passed unchanged to getOrders.
	 */
	public int mState;
	public String mTitle;

	public OrderResp orderResp;

	public Handler mHandler = new Handler(new OrderListHandler(this));
	public Handler listHandler = new Handler(new OrderListResultHandler(this));

	public static int getPageNum(OrderListActivity activity) {
		return activity.pageNum;
	}

	// Returns the page number before incrementing it
	public static int incrementPageNum(OrderListActivity activity) {
		return activity.pageNum++;
	}

	public static void callRequestData(OrderListActivity activity) {
		activity.requestData();
	}

	public static int setPageNum(OrderListActivity activity, int i) {
		activity.pageNum = i;
		return i;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427382);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		mState = getIntent().getIntExtra("state", -1);
		mTitle = getIntent().getStringExtra("title");

		// Unlike OrderDetailListActivity, the title is set here even when it is null or empty, and
		// it is set before setSupportActionBar.
		toolbar.setTitle(mTitle);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initViews();
		initRecyclerView();
		refreshView.startRefresh();
	}

	public void initViews() {
		refreshView = (XRefreshView) findViewById(R.id.xRefreshView);
		refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerView.setHasFixedSize(true);
	}

	public void initRecyclerView() {
		//初始化recyclerview
		adapter = new OrderListAdapter(this, orderResp != null ? orderResp.getRows() : null);
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
		adapter.setListener(new OrderDetailListItemClickListener(this));
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		// The divider size here is 8 dp run through DensityUtil.dip2px, where the other lists pass
		// 1, and it also uses a different color resource.
		int d8 = DensityUtil.dip2px(getApplication(), 8.0F);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, d8,
				getResources().getColor(2131034143)));
		refreshView.setPinnedTime(1000);
		refreshView.setPullLoadEnable(true);
		refreshView.setMoveForHorizontal(true);
		refreshView.setAutoLoadMore(true);
		refreshView.setXRefreshViewListener(new OrderListRefreshListener(this));
	}

	public final void requestData() {
		// pageNum is read at call time, so the page to load has to be set through setPageNum or
		// incrementPageNum first.
		ApiRequests.getOrders(mHandler, mState, pageNum);
	}

	/**
	 * Returns the same handler as the public listHandler field.
	 */
	public Handler getListHandler() {
		return listHandler;
	}
}
