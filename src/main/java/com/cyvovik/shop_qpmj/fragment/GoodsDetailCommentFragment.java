/*
 * Lists the comments for one goods item under tabs, with counts and a favorable-rating percentage
 * on the tab labels. The item comes from the "Goods" argument written by newInstance and read in
 * onCreate. onViewCreated wires the tab group, a comment list built on mData and a pull-to-refresh
 * view, then checks the all-comments tab and fills in the tab labels from the item's counts.
 * loadComments requests one page using the mType and page fields, and the reply is delivered
 * through mHandler, built around a GoodsCommentHandler. Static accessors expose page, type, goods
 * and the activity.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.andview.refreshview.XRefreshView;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.CommentOrderBean;
import com.cyvovik.shop_qpmj.bean.GoodsBean;

import util.Logger;
import lib.common.widget.DividerItemDecoration;

import app.net.ApiRequests;
import app.shop.ui.CommentAdapter;
import app.ui.listener.GoodsCommentHandler;
import app.ui.listener.GoodsCommentRefreshListener;
import app.ui.listener.GoodsCommentTabListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailCommentFragment extends Fragment {
	public boolean hasMore = true;
	public int page = 1;
	public LinearLayoutManager layoutManager;
	public CommentAdapter adapter;
	public List<CommentOrderBean> mData = new ArrayList<>();
	public BaseActivity mAct;
	public GoodsBean goods;
	public XRefreshView refreshView;
	public RecyclerView recyclerView;
	public RadioGroup tabGroup;
	public RadioButton mRadioButton;
	public int mType;
	public RadioButton goodRateButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.log("GoodsDetailCommentFragment onCreate");
		super.onCreate(savedInstanceState);
		mAct = (BaseActivity) getActivity();
		// A fragment created without newInstance has no arguments, and goods stays null.
		if (getArguments() != null) {
			goods = (GoodsBean) getArguments().getSerializable("Goods");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.log("GoodsDetailCommentFragment onCreateView");
		return inflater.inflate(R.layout.fragment_goods_detail_comment, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tabGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
		mRadioButton = (RadioButton) view.findViewById(R.id.rb_all);
		goodRateButton = (RadioButton) view.findViewById(R.id.rb_good);

		refreshView = (XRefreshView) view
				.findViewById(R.id.goodsDetailComment_xrv);
		refreshView.setPullLoadEnable(true);

		recyclerView = (RecyclerView) view
				.findViewById(R.id.goodsDetailComment_rcv);
		recyclerView.setHasFixedSize(true);
		// The tab listener is attached before the default tab is checked further down.
		tabGroup.setOnCheckedChangeListener(new GoodsCommentTabListener(this));

		adapter = new CommentAdapter(getActivity(), mData);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new DividerItemDecoration(
				getActivity(), 0, 1,
				getResources().getColor(R.color.divider_normal)));

		// The pinned time is 1000 ms, and auto load-more is on, so later pages can be requested as
		// the list scrolls.
		refreshView.setPinnedTime(1000);
		refreshView.setPullLoadEnable(true);
		refreshView.setMoveForHorizontal(true);
		refreshView.setAutoLoadMore(true);
		refreshView.setXRefreshViewListener(new GoodsCommentRefreshListener(this));
		// Checked once the refresh listener is set, so the first refresh it starts loads the list.
		mRadioButton.setChecked(true);

		if (goods != null) {
			// The count is checked first so the percentage never divides by zero.
			if (goods.getNum_comments() > 0) {
				// Multiplying before dividing keeps the integer result as a whole percent: 87
				// favorable of 120 gives 8700 / 120 = 72, with the .5 truncated.
				int p = goods.getNum_comments_favorable() * 100
						/ goods.getNum_comments();
				goodRateButton.setText("好评(" + p + "%)");
			} else {
				goodRateButton.setText("好评");
			}

			// Counts above 10000 are shown in units of ten thousand with one decimal: 23456
			// becomes 2.3456, printed as 2.3. A count of exactly 10000 is printed in full.
			if (goods.getNum_comments() > 10000) {
				double t = ((double) goods.getNum_comments()) / 10000f;
				mRadioButton.setText(String.format("全部(%.1f万)", t));
			} else {
				mRadioButton.setText("全部(" + goods.getNum_comments() + ")");
			}
		}
	}
	public Handler mHandler = new Handler(new GoodsCommentHandler(this));

	public final void loadComments(int type) {
		// The request takes its type from mType and its page from page, so callers set both
		// (setType, setPage or nextPage) before calling; goods must be non-null here.
		ApiRequests.getOrderComments(mHandler, goods.getId(), mType, page);
	}

	public static GoodsDetailCommentFragment newInstance(GoodsBean goods) {
		GoodsDetailCommentFragment fragment = new GoodsDetailCommentFragment();
		Bundle args = new Bundle();
		// The key must match the one read in onCreate; putSerializable requires GoodsBean to be
		// Serializable.
		args.putSerializable("Goods", goods);
		fragment.setArguments(args);
		return fragment;
	}

	public static int getPage(GoodsDetailCommentFragment fragment) {
		return fragment.page;
	}

	public static int setPage(GoodsDetailCommentFragment fragment, int x) {
		fragment.page = x;
		return x;
	}

	public static int nextPage(GoodsDetailCommentFragment fragment) {
		// Post-increment returns the page just used and then advances it: with page 1 the call
		// returns 1 and leaves page at 2.
		return fragment.page++;
	}

	public static BaseActivity getBaseActivity(GoodsDetailCommentFragment fragment) {
		return fragment.mAct;
	}

	public static int setType(GoodsDetailCommentFragment fragment, int x) {
		fragment.mType = x;
		return x;
	}

	public static int getType(GoodsDetailCommentFragment fragment) {
		return fragment.mType;
	}

	public static void reloadComments(GoodsDetailCommentFragment fragment, int type) {
		fragment.loadComments(type);
	}

	public static GoodsBean getGoods(GoodsDetailCommentFragment fragment) {
		return fragment.goods;
	}
}
