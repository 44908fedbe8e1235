/*
 * Shows the user's saved addresses in a pull-to-refresh RecyclerView and lets the user add new
 * ones. onCreate reads the select-mode flag, builds the views and adapter, then starts a refresh.
 * The refresh listener, the item listener and two Handlers all receive this activity and drive it
 * through the static accessors at the end. Paging state lives in pageNo and hasMore, and address
 * requests post their results to mHandler. Returning from the add screen with RESULT_OK triggers
 * another refresh.
 */
package com.cyvovik.shop_qpmj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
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
import com.cyvovik.shop_qpmj.bean.UserAddressBean;
import com.cyvovik.shop_qpmj.bean.UserAddressResp;

import app.listener.AddressItemClickListener;
import app.listener.AddressListResultHandler;
import app.listener.AddressRefreshResultHandler;
import app.listener.UserAddressRefreshListener;
import app.shop.ui.AddressAdapter;
import app.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户地址列表页
 */
public class UserAddressActivity extends BaseActivity {

	public XRefreshView refreshView;

	public RecyclerView recyclerView;

	public AddressAdapter adapter;
	
	public UserAddressResp addressResp;

	public List<UserAddressBean> mData = new ArrayList<UserAddressBean>();

	/**
	 * Set from the "IsSelAddress" intent extra, and false when that extra is absent.
	 */
	public boolean isSelectMode;

	public LinearLayoutManager layoutManager;

	public boolean hasMore = true;

	/**
	 * Paging starts at page 1. Within this class, pageNo changes only through setPageNo and
	 * incrementPageNo.
	 */
	public int pageNo = 1;
	
	/**
	 * Both Handlers are built at field initialisation, on the thread that creates the activity.
	 * Their work is done by the wrapped callback classes.
	 */
	public Handler mHandler = new Handler(new AddressListResultHandler(this));
	
	public Handler loadHandler = new Handler(new AddressRefreshResultHandler(this));
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427396);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);

		isSelectMode = getIntent().getBooleanExtra("IsSelAddress", false);

		initViews();

		initRecyclerView();

		// Starts the first load as soon as everything is wired. initRecyclerView must run before
		// this, because it registers the refresh listener that reacts to the refresh.
		refreshView.startRefresh();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131492865, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_add) {
			Logger.debug("add menu click");
			
			Intent intent = new Intent(UserAddressActivity.this, UserAddressAddEditActivity.class);
			// Request code 100 is the value onActivityResult checks before refreshing the list.
			startActivityForResult(intent, 100);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from the add/edit screen refreshes the list; a cancelled or
		// other result leaves it unchanged.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			refreshView.startRefresh();
		}
		super.onActivityResult(requestCode,resultCode,data);
	}

	public void initViews() {
		refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
		refreshView.setPullLoadEnable(true);

		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		recyclerView.setHasFixedSize(true);
	}
	
	public void initRecyclerView(){
		// While addressResp is still null, the adapter is created with null rows.
		adapter = new AddressAdapter(this, addressResp!=null?addressResp.getRows():null);
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
		adapter.setListener(new AddressItemClickListener(this));
		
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
        refreshView.setXRefreshViewListener(new UserAddressRefreshListener(this));
	}
	
	// --------------------------------- refresh ----------------------------------------
	
	public final void fetchAddresses() {
		// Fires the address request; the response is posted to mHandler rather than returned.
		ApiRequests.getAddresses(mHandler);
	}

	/**
	 * Exposes loadHandler so outside listener classes can post results to
	 * AddressRefreshResultHandler.
	 */
	public Handler getLoadHandler() {
		return loadHandler;
	}

	/**
	 * These static accessors let listener classes in other packages read and change paging state
	 * and trigger fetches.
	 */
	public static int getPageNo(UserAddressActivity a) { return a.pageNo; }
	public static void setPageNo(UserAddressActivity a, int pageNo) { a.pageNo = pageNo; }
	/**
	 * Post-increment returns the current page and then advances it. For example, with pageNo at 1
	 * it returns 1 and leaves pageNo at 2.
	 */
	public static int incrementPageNo(UserAddressActivity a) { return a.pageNo++; }
	public static void requestAddresses(UserAddressActivity a) { a.fetchAddresses(); }
}
