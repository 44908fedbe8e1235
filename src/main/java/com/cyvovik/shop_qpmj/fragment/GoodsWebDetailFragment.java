/*
 * Shows a goods item's detail page in a WebView inside a refresh layout whose pull gesture is
 * labelled as going back to the goods. The goods comes from the "Goods" argument, but
 * onViewCreated prefers the one in the host GoodsDetailActivity's detail response when that
 * response is present. It then loads the item's detail_url with JavaScript enabled. The inner
 * WebViewClient keeps link navigation inside the WebView and replaces a failed load with a local
 * error page that links back to the failing URL.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.Logger;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsDetailResp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.ui.listener.DetailDownloadListener;
import app.ui.listener.GoodsWebRefreshListener;

public class GoodsWebDetailFragment extends Fragment {
	public GoodsBean goods;
	public WebView webView;
	public GoodsDetailResp detailResp;
	public GoodsDetailActivity mAct;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.log("GoodsWebDetailFragment onCreate");
		super.onCreate(savedInstanceState);
		// The cast requires the host to be a GoodsDetailActivity; any other host throws
		// ClassCastException here.
		mAct = (GoodsDetailActivity) getActivity();
		if (getArguments() != null) {
			goods = (GoodsBean) getArguments().getSerializable("Goods");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.log("GoodsWebDetailFragment onCreateView");
		return inflater.inflate(R.layout.fragment_goods_detail_web, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		webView = (WebView) view.findViewById(R.id.goodsDetail_webView);

		RefreshLayout refreshLayout = (RefreshLayout)view.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(new GoodsWebRefreshListener(this));
		refreshLayout.setDragRate(0.99f);
		refreshLayout.setEnableRefresh(true);
		// Only pull-down is enabled; no load-more gesture is offered below the page.
		refreshLayout.setEnableLoadmore(false);
		ClassicsHeader header = (ClassicsHeader) view.findViewById(R.id.classicsHeader);
		// These header texts are static fields, so setting them changes the labels for every
		// ClassicsHeader in the process, not just this one.
		ClassicsHeader.REFRESH_HEADER_PULLDOWN = "下拉返回商品";
		ClassicsHeader.REFRESH_HEADER_REFRESHING = "下拉返回商品";
		ClassicsHeader.REFRESH_HEADER_LOADING = "下拉返回商品";
		ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即返回商品";
		ClassicsHeader.REFRESH_HEADER_FINISH = "下拉返回商品";
		ClassicsHeader.REFRESH_HEADER_FAILED = "下拉返回商品";

		header.setEnableLastTime(false);


		// When the host activity already holds a detail response, its goods replaces the one
		// passed in the arguments.
		detailResp = mAct.getDetailResp();
		if (detailResp != null) {
			goods = detailResp.getGoods();
		}
		// With no goods from either source, the WebView is left blank.
		if (goods != null) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new DetailWebViewClient());
			webView.loadUrl(goods.getDetail_url());
			webView.setDownloadListener(new DetailDownloadListener(this));
		}
	}

	public static GoodsWebDetailFragment newInstance(GoodsBean goods) {
		GoodsWebDetailFragment fragment = new GoodsWebDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("Goods", goods);
		fragment.setArguments(args);
		return fragment;
	}

	private class DetailWebViewClient extends WebViewClient {
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			System.out.println("onReceivedError");
			// the failing URL is escaped before it goes into the error page markup
			String safeUrl = failingUrl == null ? null : TextUtils.htmlEncode(failingUrl);
			// A null base URL loads the markup as plain data. If failingUrl was null,
			// concatenation writes the text "null" into the link.
			view.loadDataWithBaseURL(null, "<!DOCTYPE html><html>"
					+ "<meta http-equiv=\"Content-type\" content=\"text/html; charset=UTF-8\" />"
					+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />"
					+ "<body><h2>亲，页面出错啦(" + errorCode + ")！</h2>"
					+ "<p><a href=\"" + safeUrl
					+ "\">重新加载</a>试试</p>"
					+ "<p>若仍无法打开，请检查您的网络！</p></body></html>",
					"text/html", "UTF-8", null);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here keeps every link, of any scheme, inside
			// this WebView instead of handing it to another app.
			view.loadUrl(url);
			return true;
		}
	}

	public static GoodsDetailActivity getDetailActivity(GoodsWebDetailFragment fragment) {
		return fragment.mAct;
	}
}
