/*
 * Shows the user's push-message history as a paged list with pull-to-refresh and automatic
 * load-more. onCreate builds the views, wires the adapter over mData, starts a refresh and clears
 * the stored unread count. Replies to loadData arrive on mHandler, whose messages
 * PushMsgRecordHandler handles. The static helpers at the end let outside classes read and move
 * page and trigger loadData.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import util.ActivityStackUtil;
import util.PrefUtil;
import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.PushMsgRecordBean;

import app.listener.PushMsgActionHandler;
import app.listener.PushMsgItemClickListener;
import app.listener.PushMsgRecordHandler;
import app.listener.PushMsgRefreshListener;
import app.net.ApiRequests;
import app.shop.ui.PushMsgListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PushMsgRecordActivity extends BaseActivity {

	public XRefreshView refreshView;
	public RecyclerView recyclerView;

	/**
	 * Handed to PushMsgListAdapter in initListeners. hasMore and page, which starts at 1, hold the
	 * paging state that loadData sends.
	 */
	public List<PushMsgRecordBean> mData = new ArrayList<PushMsgRecordBean>();
	public boolean hasMore = true;
	public int page = 1;

	public PushMsgListAdapter adapter;
	public LinearLayoutManager layoutManager;

	/**
	 * mHandler receives the record-list reply from loadData. actionHandler's messages go to
	 * PushMsgActionHandler, and nothing in this class posts to it.
	 */
	public Handler mHandler = new Handler(new PushMsgRecordHandler(this));
	public Handler actionHandler = new Handler(new PushMsgActionHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427386);

		// 实例化toolbar
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// 支持toolbar
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// initViews must run before initListeners, which uses the refreshView and recyclerView
		// found there. The listener is then set before startRefresh runs.
		initViews();
		initListeners();

		refreshView.startRefresh();

		// Opening this screen counts as reading the messages, so the counter stored under
		// num_unread_push_msg is reset to 0.
		PrefUtil.putLong(getApplication(), "num_unread_push_msg", 0L);
	}

	public void initViews() {
		refreshView = (XRefreshView) findViewById(R.id.recycler_refresh);
		// 设置是否可以上拉加载
		refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView) findViewById(R.id.recycler);
		recyclerView.setHasFixedSize(true);
	}

	public void initListeners() {
		adapter = new PushMsgListAdapter(this, mData);
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
		adapter.setListener(new PushMsgItemClickListener(this));
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(this,
				0, 1, getResources()
						.getColor(2131034254)));
		refreshView.setPinnedTime(1000);
		refreshView.setPullLoadEnable(true);
		refreshView.setMoveForHorizontal(true);
		refreshView.setAutoLoadMore(true);

		refreshView.setXRefreshViewListener(new PushMsgRefreshListener(this));
	}

	public final void loadData() {
		// Requests whatever page currently holds. The answer comes back as a Message on mHandler.
		ApiRequests.getPushMsgRecords(mHandler, page);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int menuId = item.getItemId();
		// If MainActivity is already on the activity stack, finishing returns to it. Otherwise
		// WelcomeActivity is started first, so the user still lands on a screen.
		if (menuId == android.R.id.home) {
			if (ActivityStackUtil.isInStack(MainActivity.class)) {
				finish();
			} else {
				startActivity(new Intent(this, WelcomeActivity.class));
				finish();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	public static int getPage(PushMsgRecordActivity a) { return a.page; }
	public static void setPage(PushMsgRecordActivity a, int page) { a.page = page; }
	/**
	 * Returns the page before incrementing it. With page 1 it returns 1 and leaves page at 2.
	 */
	public static int nextPage(PushMsgRecordActivity a) { return a.page++; }
	public static void triggerLoad(PushMsgRecordActivity a) { a.loadData(); }
}
