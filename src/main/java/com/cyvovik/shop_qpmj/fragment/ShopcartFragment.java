/*
 * Shows the logged-in user's cart in a pull-to-refresh list with select-all, money and points
 * totals and a checkout button, or a login prompt for guests. Views are inflated and wired once in
 * onCreateView, in the order initViews, initRecyclerView, updateLoginState, and are reused on each
 * re-attach. A refresh leads to loadData, which sends the cart request with mHandler as its
 * target. The static isLoading flag stops a second request from starting while one is marked as in
 * progress. The toolbar depends on the host: inside ShopcartActivity it shows a title and back
 * navigation, and elsewhere a centred title and no icon.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.ShopcartActivity;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.bean.ShopCartResp;

import app.ui.dialog.DialogUtils;
import app.shop.ui.EditableShopCartAdapter;
import app.net.ApiRequests;
import app.ui.listener.ShopcartLoginListener;
import app.ui.listener.ShopcartCheckoutListener;
import app.ui.listener.ShopcartCheckAllListener;
import app.ui.listener.ShopcartResultHandler;
import app.ui.listener.ShopcartRefreshHandler;
import app.ui.listener.ShopcartMenuItemListener;
import app.ui.listener.ShopcartBackClickListener;
import app.ui.listener.ShopcartCheckoutClickListener;
import app.ui.listener.ShopcartEmptyClickListener;
import app.ui.listener.ShopcartItemClickListener;
import app.ui.listener.ShopcartItemLongClickListener;
import app.ui.listener.ShopcartRefreshListener;
import util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShopcartFragment extends Fragment{

	/**
	 * Static, so every instance of this fragment shares the flag. loadData sets it to true just
	 * before sending a request.
	 */
	public static boolean isLoading = false;;
	public static long lastRefreshTime = -1;

	/**
	 * onDestroy clears it only when the destroyed fragment is this object, so a copy shown in
	 * another host does not reset it.
	 */
	public static ShopcartFragment instance;
	public View rootView;
	public EditableShopCartAdapter adapter;
	public List<ShopCartBean> mData = new ArrayList<>();
	public XRefreshView refreshView;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public BaseActivity mAct;
	public Button nologin_btn;
	public View nologin_layout, login_layout;
	public CheckBox check_all;
	public TextView total_money, total_score;
	public TextView tobuy;
	public Handler mHandler = new Handler(new ShopcartResultHandler(this));
	/**
	 * mHandler receives request results, while updateHandler is exposed through getUpdateHandler
	 * for the listener classes.
	 */
	public Handler updateHandler = new Handler(new ShopcartRefreshHandler(this));
	public boolean firstLoad = true;
	public ShopCartResp shopCartResp;
	public int pageIndex = 1;
	public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new ShopcartCheckAllListener(this);
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	public static ShopcartFragment getInstance(){
		if(instance == null){
			instance = new ShopcartFragment();
		}
		return instance;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("ShopcartFragment onCreate");
		mAct = (BaseActivity)getActivity();
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters here. initRecyclerView uses refreshView, recyclerView and the buttons
		// found by initViews, and updateLoginState uses the layouts and refreshView. The view is
		// built once and detached from its old parent before reuse.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_shopcart, container, false);
			initViews(rootView);
			initRecyclerView();
			updateLoginState(true);
		}
		ViewGroup parent = (ViewGroup)rootView.getParent();
		if(parent != null){
			parent.removeView(rootView);
		}
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a login made elsewhere switches the layouts and starts a
		// refresh on return. On first display it follows the call in onCreateView, and the
		// in-progress checks in updateLoginState keep it from starting a second refresh.
		updateLoginState(true);
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.log("ShopcartFragment onViewCreated");
	}
	
	public final void initViews(View view) {
		Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
		TextView tv = (TextView)view.findViewById(R.id.toolbar_title);
		tv.setText(R.string.home_shopcart);
        toolbar.inflateMenu(R.menu.shopcart_minus);
        toolbar.setOnMenuItemClickListener(new ShopcartMenuItemListener(this));
        // mAct is set in onCreate, which runs before onCreateView, so the host check sees the
        // attached activity.
        if(mAct instanceof ShopcartActivity){
        	toolbar.setTitle(R.string.home_shopcart);
        	tv.setVisibility(View.GONE);
        	toolbar.setNavigationOnClickListener(new ShopcartBackClickListener(this));
        }else {
        	toolbar.setTitle("");
        	tv.setVisibility(View.VISIBLE);
        	toolbar.setNavigationIcon(null);
        }
        refreshView = (XRefreshView)view.findViewById(R.id.xrefreshview);
        refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView)view.findViewById(R.id.recycler);
		recyclerView.setHasFixedSize(true);
		
		nologin_layout = view.findViewById(R.id.nologin_layout);
		nologin_btn = (Button)view.findViewById(R.id.nologin_button);
		login_layout = view.findViewById(R.id.login_layout);
		
		check_all = (CheckBox)view.findViewById(R.id.checkall);
		total_money = (TextView)view.findViewById(R.id.total_money);
		total_score = (TextView)view.findViewById(R.id.total_score);
		tobuy = (TextView)view.findViewById(R.id.tobuy);
	}
	
	public final void initRecyclerView() {
		// shopCartResp is null before the first response, so the adapter starts with null rows.
		// mData is not passed here, and updateTotals reads mData, not the adapter.
		adapter = new EditableShopCartAdapter(getActivity(), this, shopCartResp != null?shopCartResp.getRows():null);
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
		adapter.setListener(new ShopcartItemClickListener(this));
		adapter.setLongClickListener(new ShopcartItemLongClickListener(this));
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.divider_bg)));
		
		refreshView.setPinnedTime(1000);
		refreshView.setPullLoadEnable(true);
		refreshView.setMoveForHorizontal(true);
        
        refreshView.setAutoLoadMore(false);
        // These calls override the earlier setPullLoadEnable(true), so the list supports
        // pull-to-refresh only, with no load-more.
        refreshView.setPullLoadEnable(false);
        
        refreshView.setHideFooterWhenComplete(true);
        
        refreshView.setXRefreshViewListener(new ShopcartRefreshListener(this));
        nologin_btn.setOnClickListener(new ShopcartLoginListener(this));
        
        check_all.setOnCheckedChangeListener(onCheckedChangeListener);
        tobuy.setOnClickListener(new ShopcartCheckoutListener(this));
	}
	
	public final void showConfirmDialog(){
		// OK is wired to ShopcartCheckoutClickListener and cancel to ShopcartEmptyClickListener,
		// and both receive this fragment.
		DialogUtils.showDialogWithResIds(getActivity(), R.string.empty_confirm, R.string.shopcart, R.string.ok, new ShopcartCheckoutClickListener(this), R.string.cancel, new ShopcartEmptyClickListener(this));
	}
	
	/**
	 * Only items with is_check 1 count. For example, item A in state 1 at price 10 with num_buy 2
	 * adds 20 to money, and item B in state 3 at price 50 with num_buy 1 adds 50 to score, giving
	 * num 3.
	 */
	public void updateTotals(){
		int num = 0;
		double money = 0;
		int score = 0;
		if(mData != null){
			for (ShopCartBean bean : mData) {
				if(bean.getIs_check() != 1) continue;
				// 状态为3的商品按积分计算
				if(bean.getState() == 3){
					score += bean.getPrice()*bean.getNum_buy();
				}else{
					money += (bean.getPrice()*bean.getNum_buy());
				}
				// num counts the units of every checked item, whether it is paid in money or in
				// points.
				num += bean.getNum_buy();
			}
		}
		// money is a double joined into the string, so a total of 20 prints as 20.0.
		total_money.setText("总额：¥"+money);
		total_score.setText("积分："+score);
		// The count is capped for display: 3 shows as (3), and 120 shows as (99+).
		tobuy.setText("去结算("+(num > 99?"99+":num+"")+")");
	}
    
	public final void loadData(){
		Logger.log("loadData isLoading="+isLoading);
		// Because isLoading is static, a request marked as running in any instance makes this
		// branch answer through this instance's handler instead of sending another request.
		if(isLoading){
			// 正在加载时直接通知结束
			mHandler.obtainMessage(500, "").sendToTarget();
		}else {
			isLoading = true;
			ApiRequests.getShopCart(mHandler);
		}
	}
	
	public Handler getHandler() {
		return mHandler;
	}

	//供外部监听器访问的方法
	public static BaseActivity getAct(ShopcartFragment f) { return f.mAct; }
	public static Handler getUpdateHandler(ShopcartFragment f) { return f.updateHandler; }
	/**
	 * Returns the value it stores, so a caller can set the page and use it in one expression.
	 */
	public static int setPageIndex(ShopcartFragment f, int x) { f.pageIndex = x; return x; }
	
	/**
	 * For a logged-in user it shows the cart layout and enables pulling. When reload is true it
	 * starts a refresh only if refreshView is neither refreshing nor loading more. For a guest it
	 * shows the login prompt and disables pulling.
	 */
	public final void updateLoginState(boolean reload){
		boolean isLogin = MainApplication.isLoggedIn();
		Logger.log("isLogin:"+isLogin);
		if(isLogin){
			nologin_layout.setVisibility(View.GONE);
			login_layout.setVisibility(View.VISIBLE);
			refreshView.setEnabled(true);
			if(reload && !this.refreshView.mPullRefreshing && !this.refreshView.mPullLoading){
				this.refreshView.startRefresh();
			}
		}else {
			nologin_layout.setVisibility(View.VISIBLE);
			login_layout.setVisibility(View.GONE);
			refreshView.setEnabled(false);
		}
	}
	
}
