/*
 * Shows a two-pane category screen: a list on the left and, in a container on the right, one
 * titled grid per sub-category. onCreate sends the category request once per fragment instance,
 * guarded by the requesting flag, and the reply is delivered through mHandler, which is built
 * around a ClassifyHandler holding this fragment. The root view is inflated once and reused when
 * the view is recreated. renderCategories depends on screenWidth, set in onViewCreated, and on
 * inflater, set in onCreateView. The static accessors at the end read and write the request flag,
 * response, adapter and selection from outside an instance.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import util.Logger;
import app.ui.dialog.DensityUtil;

import cn.geekapp.widget.MyGridView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.bean.ClassifyBean;
import com.cyvovik.shop_qpmj.bean.ClassifyResp;

import app.net.ApiRequests;
import app.shop.ui.CategoryListAdapter;
import app.shop.ui.ClassifyGridAdapter;
import app.ui.listener.ClassifyHandler;
import app.ui.listener.ClassifyItemClickListener;
import app.ui.listener.ClassifySearchMenuListener;
import app.ui.listener.ClassifySubItemClickListener;

public class ClassifyFragment extends Fragment{
	public MainActivity mAct;
	public LinearLayout container_view;
	public ListView left_lv;
	public CategoryListAdapter adapter;
	public View rootView;
	public LayoutInflater inflater;
	
	public boolean requesting = false;
	public ClassifyResp resp;
	/**
	 * Static, so the value is shared by every instance and outlives any one fragment; it starts at
	 * -1 and changes only through setLastSelectedId.
	 */
	public static long lastSelectedId = -1;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("ClassifyFragment onCreate");
		mAct = (MainActivity) getActivity();
		// The request goes out before any view exists, so it is sent once per fragment instance
		// rather than once per view creation.
		loadData();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.log("ClassifyFragment onCreateView");
		this.inflater = inflater;
		// The layout is inflated and wired only on the first call; later calls reuse it, so
		// initViews and its listeners are not set up twice.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_classify, container, false);
			initViews(rootView);
		}
		// A reused root may still be attached to the previous container, and adding a view that
		// already has a parent throws IllegalStateException, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		Logger.log("mRootView:" + rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		mAct.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// renderCategories divides this width among the grid columns, so it must be set before
		// categories are drawn.
		screenWidth = metrics.widthPixels;
		Logger.log("ClassifyFragment onViewCreated");
		if (resp != null) {
			Logger.log("ClassifyFragment resp total:" + resp.getTotal());
		} else {
			Logger.log("ClassifyFragment resp is null");
		}
	}

	public final void initViews(View layout) {
		left_lv=(ListView)layout.findViewById(R.id.left_lv);
		container_view = ((LinearLayout) layout.findViewById(R.id.container_view));

		adapter = new CategoryListAdapter(getActivity());
		left_lv.setAdapter(adapter);
		left_lv.setOnItemClickListener(new ClassifyItemClickListener(this));

		Toolbar toolbar = (Toolbar) layout.findViewById(R.id.toolbar);
		toolbar.setTitle("");
		TextView title = (TextView) layout.findViewById(R.id.title);
		title.setText(R.string.title_classify);

		toolbar.setNavigationIcon(null);
		toolbar.inflateMenu(R.menu.menu_home);

		toolbar.setOnMenuItemClickListener(new ClassifySearchMenuListener(this));
	}
	
	public final void loadData() {
		// A call made while a request is outstanding returns without sending; requesting must be
		// set back to false through setRequesting, or every later call returns here.
		if (requesting) {
			return;
		}
		requesting = true;
		ApiRequests.getClassify(mHandler);
	}
	
	/**
	 * Field initializers run before onCreate, so the handler exists by the time loadData passes it
	 * on; Handler(Callback) binds to the Looper of the thread that constructs the fragment.
	 */
	public Handler mHandler = new Handler(new ClassifyHandler(this));

	public final void renderCategories(ClassifyBean classifyBean) {
		// Clearing first makes each call replace the earlier grids instead of appending to them.
		container_view.removeAllViews();
		int colCount = 3;
		int idWidth = DensityUtil.dpToPx(getActivity(), 114.0F);
		// The 114dp left pane is subtracted and the rest is split three ways; on a 1080px screen
		// at density 3, 114dp is 342px, so each column gets (1080 - 342) / 3 = 246px, with integer
		// division dropping any remainder.
		int colWidth = (screenWidth - idWidth) / colCount;
		// A null bean or a null row list leaves the container empty after the clear above.
		if (classifyBean != null && classifyBean.getRows() != null) {
			for (final ClassifyBean sub : classifyBean.getRows()) {
				// Sub-categories with no rows of their own get neither a header nor a grid.
				if (sub.getRows() != null) {
					View subContainer = inflater.inflate(R.layout.layout_classify_item, null);
					TextView txt_classlog = (TextView) subContainer.findViewById(R.id.txt_classlog);
					MyGridView mgv = (MyGridView) subContainer.findViewById(R.id.mgv);
					txt_classlog.setText(sub.getName());
					ClassifyGridAdapter as = new ClassifyGridAdapter(getActivity(),
							sub.getRows(), colWidth);
					mgv.setAdapter(as);
					mgv.setOnItemClickListener(new ClassifySubItemClickListener(this, sub));
					container_view.addView(subContainer);
				}
			}
		}
	}
	/**
	 * Stays 0 until onViewCreated runs.
	 */
	public int screenWidth = 0;

	public static long setLastSelectedId(long x){
		lastSelectedId = x;
		return x;
	}

	public static boolean setRequesting(ClassifyFragment fragment, boolean x) {
		fragment.requesting = x;
		return x;
	}

	public static MainActivity getMainActivity(ClassifyFragment fragment) {
		return fragment.mAct;
	}

	public static ClassifyResp getResp(ClassifyFragment fragment) {
		return fragment.resp;
	}

	public static ClassifyResp setResp(ClassifyFragment fragment, ClassifyResp x) {
		fragment.resp = x;
		return x;
	}

	public static CategoryListAdapter getAdapter(ClassifyFragment fragment) {
		return fragment.adapter;
	}

	public static void showCategories(ClassifyFragment fragment, ClassifyBean bean) {
		fragment.renderCategories(bean);
	}

}
