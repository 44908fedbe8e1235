/*
 * Paged list of the goods in one order. onCreate reads "orderid", "title" and "state_comment" from
 * the Intent, sets up the refresh view and the adapter, then starts a refresh. The static
 * accessors expose the page counter and requestData to the refresh listener and the response
 * handler. requestData sends getOrderDetailList with the order id, the state_comment value and the
 * current pageNum, and mHandler receives the reply.
 */
package com.cyvovik.shop_qpmj.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.OrderDetailBean;
import com.cyvovik.shop_qpmj.bean.OrderDetailResp;

import app.listener.OrderDetailListHandler;
import app.listener.OrderDetailGoodsClickListener;
import app.listener.OrderDetailRefreshListener;
import app.shop.ui.OrderItemAdapter;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailListActivity extends BaseActivity {

	public XRefreshView refreshView;
	public RecyclerView recyclerView;

	public LinearLayoutManager layoutManager;
	public OrderItemAdapter adapter;
	public boolean canLoadMore = true;

	/**
	 * Starts at 1. requestData reads it at call time, so it has to be set through setPageNum or
	 * advanced through incrementPageNum before callRequestData to fetch the intended page.
	 */
	public int pageNum = 1;

	public List<OrderDetailBean> mData = new ArrayList<OrderDetailBean>();
	
	public String orderid;
	public String mTitle;
	
	public OrderDetailResp orderDetail;
	
	public Handler mHandler = new Handler(new OrderDetailListHandler(this));
	
	/**
	 * Defaults to -1 when the Intent has no "state_comment" extra, and -1 is then sent unchanged
	 * in the request.
	 */
	public int state_comment = -1;
	
	public static int getPageNum(OrderDetailListActivity activity) {
		return activity.pageNum;
	}

	// Returns the page number before incrementing it
	public static int incrementPageNum(OrderDetailListActivity activity) {
		return activity.pageNum++;
	}

	public static void callRequestData(OrderDetailListActivity activity) {
		activity.requestData();
	}

	public static int setPageNum(OrderDetailListActivity activity, int i) {
		activity.pageNum = i;
		return i;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427381);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		
		orderid = getIntent().getStringExtra("orderid");
		mTitle = getIntent().getStringExtra("title");
		state_comment = getIntent().getIntExtra("state_comment", -1);

		// The title is applied only when non-empty; otherwise the toolbar keeps its own title. It
		// is set before setSupportActionBar.
		if (!TextUtils.isEmpty(mTitle)) {
			toolbar.setTitle(mTitle);
		}
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initViews();
		initRecyclerView();
		// startRefresh runs last, so the refresh view already has its adapter and listener from
		// initRecyclerView.
		refreshView.startRefresh();
	}

	public void initViews() {
		refreshView = (XRefreshView) findViewById(R.id.xRefreshView);
		refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerView.setHasFixedSize(true);
	}

	public void initRecyclerView() {
		adapter = new OrderItemAdapter(this, orderDetail != null ? orderDetail.getRows() : null);
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
		adapter.setListener(new OrderDetailGoodsClickListener(this));
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(this, 0, 1,
				getResources().getColor(2131034254)));
		refreshView.setPinnedTime(1000);
		// Unlike the cart list, pull-to-load and auto load-more stay on, with an
		// XRefreshViewFooter as the load-more view, so the list is set up for paging past the
		// first page.
		refreshView.setPullLoadEnable(true);
		refreshView.setMoveForHorizontal(true);
		refreshView.setAutoLoadMore(true);
		refreshView.setXRefreshViewListener(new OrderDetailRefreshListener(this));
	}


	public final void requestData() {
		ApiRequests.getOrderDetailList(mHandler, orderid, state_comment, pageNum);
	}

}
