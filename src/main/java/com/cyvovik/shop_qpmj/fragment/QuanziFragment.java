/*
 * Shows a paged forum list in a pull-to-refresh RecyclerView, with a clickable header view and
 * three segment tabs. The selected tab title is kept in preferences under "quanzi_tag". onCreate
 * resets that tag, and onCreateView inflates and wires the views once and reuses them afterwards.
 * The first onViewCreated starts a refresh, and its listener drives loadData, which sends the
 * stored tag and pageIndex and gets the response back on mHandler. The listener classes reach the
 * fragment's state through the static accessors at the bottom.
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
import android.widget.TextView;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.flyco.tablayout.SegmentTabLayout;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.Ad;
import com.cyvovik.shop_qpmj.bean.ForumBean;
import com.cyvovik.shop_qpmj.bean.ForumResp;

import app.shop.ui.ForumAdapter;
import app.net.ApiRequests;
import app.ui.listener.QuanziMessageHandler;
import app.ui.listener.QuanziMenuItemClickListener;
import app.ui.listener.QuanziRefreshListener;
import app.ui.listener.QuanziTabListener;
import app.ui.listener.QuanziRefreshHandler;
import app.ui.listener.QuanziListClickListener;
import app.ui.listener.QuanziItemListener;
import util.Logger;
import util.PrefUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuanziFragment extends Fragment{

	/**
	 * Shared instance handed out by getInstance. onDestroy clears it only when the destroyed
	 * fragment is this same object, so destroying a separate copy leaves it in place.
	 */
	public static QuanziFragment instance;
	public View rootView;
	/**
	 * Makes the automatic refresh in onViewCreated run once per fragment object, not on every
	 * re-attach of the cached view.
	 */
	public boolean loaded = false;
	public ForumAdapter adapter;
	/**
	 * This same list object is given to ForumAdapter in initViews, so changes to its contents are
	 * what the adapter shows.
	 */
	public List<ForumBean> mData = new ArrayList<>();
	public XRefreshView refreshView;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public boolean firstLoad = true;
	public BaseActivity mAct;
	public int pageIndex = 1;
	public Handler mHandler = new Handler(new QuanziMessageHandler(this));
	public ForumResp forumResp;
	public static Handler refreshHandler;
	public SegmentTabLayout tabLayout;
	public String[] tabTitles = new String[]{"广告", "求购", "帮助"};
	public List<Ad> ads = new ArrayList<>();

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	public static QuanziFragment getInstance(){
		if(instance == null){
			instance = new QuanziFragment();
		}
		return instance;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("InfoFragment onCreate");
		mAct = (BaseActivity)getActivity();
		// 每次创建时把分类重置为默认值
		PrefUtil.putString(getActivity(), "quanzi_tag", "广告");
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated and wired only once. Later calls return the cached view, which is
		// first removed from its old parent because a view can have only one parent.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_quanzi, container, false);
			initViews(rootView);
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
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Logger.log("InfoFragment onViewCreated");
		if(!loaded){
			// Runs through refreshView, whose listener (QuanziRefreshListener) gets this fragment,
			// so the first page load starts from the pull-to-refresh path rather than a direct
			// loadData call.
			refreshView.startRefresh();
			loaded = true;
		}
		// Selects the tab of the stored tag (the first on creation, whose title onCreate writes), so a
		// re-attached view shows the tab of the list it holds.
		tabLayout.setCurrentTab(Arrays.asList(tabTitles).indexOf(PrefUtil.getString(getActivity(), "quanzi_tag", "广告")));
	}
	
	/**
	 * Called from onCreateView, so refreshView and tabLayout are set before onViewCreated uses
	 * them. The adapter is built over the shared mData and ads lists before addHeaderView, which
	 * needs it.
	 */
	public final void initViews(View view) {
		Toolbar toolbar = (Toolbar)view.findViewById(R.id.toolbar);
		((TextView)view.findViewById(R.id.toolbar_title)).setText(R.string.quanzi);
		toolbar.setNavigationIcon(null);
		toolbar.inflateMenu(R.menu.shopcart_plus);
		
		toolbar.setOnMenuItemClickListener(new QuanziMenuItemClickListener(this));
		refreshView = (XRefreshView)view.findViewById(R.id.xrefreshview);
		refreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView)view.findViewById(R.id.recycler);
		recyclerView.setHasFixedSize(true);
		// The final false is passed through to ForumAdapter unchanged.
		adapter = new ForumAdapter(getActivity(), mData, ads, false);
		adapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0, 1, getResources().getColor(R.color.divider_bg)));
		
		// 添加头部视图
		addHeaderView(recyclerView);
		
		refreshView.setPinnedTime(1000);
		refreshView.setPullLoadEnable(true);
		refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new QuanziRefreshListener(this));
        tabLayout = (SegmentTabLayout)view.findViewById(R.id.tab_segment);
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new QuanziTabListener(this));
        // Static: it refreshes the shared instance (the tab page), also when the tab host's own
        // copy of this fragment runs initViews later.
        refreshHandler = new Handler(new QuanziRefreshHandler(getInstance()));
	}

	/**
	 * Needs adapter to be non-null, so it must run after the adapter is created in initViews.
	 */
	public final void addHeaderView(RecyclerView recycler) {
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.forum_header_ad, null);
		headerView.setOnClickListener(new QuanziListClickListener(this));
		adapter.setHeaderView(headerView, recycler);
		adapter.setListener(new QuanziItemListener(this));
	}
	
	/**
	 * recyclerView stays null until initViews runs, so a call made before the view exists does
	 * nothing.
	 */
	public void scrollToTop(){
		if(recyclerView != null){
			recyclerView.smoothScrollToPosition(0);
		}
	}
	
	/**
	 * A guest sends an empty user key, and a logged-in user sends the current user's key. The
	 * result comes back asynchronously through mHandler, so this method returns before any data
	 * arrives.
	 */
	public final void loadData(){
		String user_key = "";
		if(MainApplication.isLoggedIn()){
			user_key = MainApplication.getCurrentUser().getKey();
		}
		// Reads the tag the tab listener stored, falling back to the first tab title when nothing
		// is stored.
		String tag = PrefUtil.getString(getActivity(), "quanzi_tag", "广告");
		ApiRequests.getForums(mHandler, user_key, "", "", "", tag, pageIndex);
	}

	public static BaseActivity getAct(QuanziFragment f) { return f.mAct; }
	public static List<Ad> getAds(QuanziFragment f) { return f.ads; }
	public static String[] getTabTitles(QuanziFragment f) { return f.tabTitles; }
	public static int getPageIndex(QuanziFragment f) { return f.pageIndex; }
	public static void setPageIndex(QuanziFragment f, int pageIndex) { f.pageIndex = pageIndex; }
	/**
	 * Returns the page before incrementing it: with pageIndex 1 it returns 1 and leaves pageIndex
	 * at 2.
	 */
	public static int nextPage(QuanziFragment f) { return f.pageIndex++; }
	public static void reloadData(QuanziFragment f) { f.loadData(); }
}
