/*
 * Drives the home screen: a pull-to-refresh list of home content plus a header with scan, search
 * and city entries. A single instance is handed out through getInstance and cleared in onDestroy,
 * and its root view is inflated once and reused when the view is recreated. loadHome sends one
 * request at a time, guarded by requesting, and the reply is delivered through mHandler, built
 * around a HomeResponseHandler. Static accessors read and write the response and the request flag.
 * onActivityResult handles request 1003, which returns a city id and name to show and store, and
 * request 100, which returns a result string opened as a link.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.Logger;
import util.PrefUtil;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.bean.HomeResp;

import app.helper.UrlRouter;
import app.net.ApiRequests;
import app.shop.ui.HomeAdapter;
import app.ui.listener.HomeCityPickClickListener;
import app.ui.listener.HomeRefreshListener;
import app.ui.listener.HomeResponseHandler;
import app.ui.listener.HomeScanClickListener;
import app.ui.listener.HomeSearchClickListener;

public class HomeFragment extends Fragment {
    public MainActivity mAct;
    public HomeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public boolean hasMore = false;
    public HomeResp resp;
    public XRefreshView refreshView;
    public View rootView;
    /**
     * Static, so it holds the fragment for as long as it is not cleared in onDestroy.
     */
    public static HomeFragment instance;
    public boolean requesting = false;
    public TextView city;
    public View scanView;

    public static HomeFragment getInstance() {
        // The instance is created lazily on the first call; later calls return the same object
        // until onDestroy clears the field.
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    public void scrollToTop() {
        // Before onCreateView runs there is no list, so the call does nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public final void loadHome() {
        // A call made while a request is outstanding returns without sending; requesting must be
        // set back to false through setRequesting, or every later call returns here.
        if (requesting) {
            return;
        }
        requesting = true;
        ApiRequests.getHome(mHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                if (data != null) {
                    String productCityId = data.getStringExtra("picked_cityid");
                    String productCityName = data.getStringExtra("picked_city");
                    city.setText(productCityName);
                    // Saving under these keys lets initViews show the chosen name again the next
                    // time the view is built.
                    PrefUtil.putString(getActivity(), "key_city_id", productCityId);
                    PrefUtil.putString(getActivity(), "key_city_name", productCityName);
                }
            } else if (requestCode == 100) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                    Logger.log("scan result:" + result);
                    // The scanned text is passed unchanged to UrlRouter.openLink.
                    UrlRouter.openLink(getActivity(), result);
                } else {
                    // An OK result that carries no data counts as nothing scanned.
                    mAct.showToast("未扫描到结果");
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("HomeFragment onCreate");
        mAct = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log("HomeFragment onCreateView");
        // The layout is inflated and wired only on the first call; later calls reuse it, and a
        // reused root is detached from its old parent below, because adding a view that already
        // has a parent throws IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            initViews(rootView);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as at the end of initViews.
        refreshState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only when it points to this object, so destroying some other
        // instance leaves the current singleton in place.
        if (instance == this) {
            instance = null;
        }
    }

    public final void initViews(View view) {
        scanView = view.findViewById(R.id.scanView);
        scanView.setOnClickListener(new HomeScanClickListener(this));

        view.findViewById(R.id.searchView).setOnClickListener(new HomeSearchClickListener(this));

        city = (TextView) view.findViewById(R.id.city);
        city.setOnClickListener(new HomeCityPickClickListener(this));
        // Falls back to the text "区域" until a city has been picked and saved.
        String cityName = PrefUtil.getString(getActivity(), "key_city_name", "区域");
        city.setText(cityName);

        refreshView = (XRefreshView) view.findViewById(R.id.home_xrv);
        refreshView.setPullLoadEnable(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.home_rcv);
        recyclerView.setHasFixedSize(true);
        // On the first inflation resp is usually still null, so the adapter starts from a null
        // response.
        adapter = new HomeAdapter(getActivity(), resp);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                0,
                0,
                getResources().getColor(R.color.divider_normal)
        ));

        refreshView.setPinnedTime(1000);
        refreshView.setPullLoadEnable(true);
        refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(false);
        // This overrides the setPullLoadEnable(true) calls above, so with auto load-more also off,
        // the list is only ever reloaded whole by pulling down.
        refreshView.setPullLoadEnable(false);
        refreshView.setXRefreshViewListener(new HomeRefreshListener(this));
        // Starting the refresh here calls the listener immediately, so home content is requested
        // without the user pulling.
        refreshView.startRefresh();

        refreshState();
    }

    public final void refreshState() {
    }

    public static MainActivity getMainActivity(HomeFragment fragment) {
        return fragment.mAct;
    }

    public static HomeResp getResp(HomeFragment fragment) {
        return fragment.resp;
    }

    public static HomeResp setResp(HomeFragment fragment, HomeResp x) {
        fragment.resp = x;
        return x;
    }

    public static boolean setRequesting(HomeFragment fragment, boolean x) {
        fragment.requesting = x;
        return x;
    }

    public static void reloadHome(HomeFragment fragment) {
        fragment.loadHome();
    }

    public static void updateView(HomeFragment fragment) {
        fragment.refreshState();
    }

    /**
     * Built when the fragment is constructed, on that thread's Looper.
     */
    public Handler mHandler = new Handler(new HomeResponseHandler(this));
}
