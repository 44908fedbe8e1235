/*
 * Shows one product's detail page and its spec-selection popup, and keeps both in step with the
 * chosen spec values. The product and detail response come from the host activity in bindViews,
 * with the argument bundle as the fallback source of the product. Selection state lives outside
 * the popup: in the host activity's specValue1..3 and in each spec name bean's current selected
 * value. applySpecSelection turns group positions into that state, finds the matching price entry,
 * and updates price, seckill status, countdown, stock and button styling. syncSpecPositions does
 * the reverse, and seckill updates are scheduled on the shared handler under seckillToken.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import util.Logger;
import util.StringUtils;

import cn.geekapp.widget.NoScrollWebView;
import cn.iwgang.countdownview.CountdownView;
import cn.dalmelin.library.view.BannerLayout;

import com.hhl.library.FlowTagLayout;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.bean.AttrGoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsBean;
import com.cyvovik.shop_qpmj.bean.GoodsDetailResp;
import com.cyvovik.shop_qpmj.bean.GoodsSeckillBean;
import com.cyvovik.shop_qpmj.bean.GoodsSpecNameBean;
import com.cyvovik.shop_qpmj.bean.GoodsSpecPriceBean;
import com.cyvovik.shop_qpmj.bean.GoodsSpecValueBean;
import com.cyvovik.shop_qpmj.bean.GoodsTagBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.cyvovik.shop_qpmj.R;

import app.shop.ui.TextListAdapter;
import app.helper.GoodsPriceUtil;
import app.helper.SpecUtils;
import app.ui.listener.SeckillCountdownTask;
import app.ui.listener.SpecLayoutClickListener;
import app.ui.listener.CommentClickListener;
import app.ui.listener.CouponClickListener;
import app.ui.listener.ShopClickListener;
import app.ui.listener.ShareClickListener;
import app.ui.listener.BuyClickListener;
import app.ui.listener.GoodsAttrHandler;
import app.ui.listener.PopupDismissClickListener;
import app.ui.listener.GoodsSpecPopupCloseListener;
import app.ui.listener.GoodsDetailPopupDismissListener;
import app.shop.core.listener.AddCartClickListener;
import app.ui.listener.GoodsDetailConfirmClickListener;
import app.ui.listener.GoodsPopupCloseListener;
import app.ui.listener.GoodsSpecSelectListener;
import app.ui.listener.GoodsDetailNumDecrementListener;
import app.ui.listener.GoodsDetailNumIncrementListener;
import app.ui.listener.GoodsQuantityWatcher;
import app.ui.listener.BuyQuantityClickListener;
import app.ui.listener.GoodsImagePreviewListener;
import app.ui.listener.SpecPopupOpenListener;
import app.ui.listener.PopupDismissListener;
import app.ui.listener.SeckillEndedUpdater;
import app.ui.listener.SeckillRunningUpdater;
import app.ui.listener.SeckillEndedAltPriceUpdater;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/*
 * 商品详细信息(主界面)
 */
public class GoodsDetailFragment extends Fragment {

	/**
	 * Set in onCreate from getActivity(); it supplies the detail response, the purchase quantity
	 * and the spec value slots that this fragment reads and writes.
	 */
	public GoodsDetailActivity mAct;

	/**
	 * Pixel width of the display, filled in onViewCreated before bindViews runs; it stays 0 until
	 * then and sizes the banner and tag columns.
	 */
	public int screenWidth = 0;
	/**
	 * First taken from the "Goods" argument, then replaced in bindViews by the response's goods
	 * whenever the host activity has a response.
	 */
	public GoodsBean goods;
	public GoodsDetailResp detailResp;

	/**
	 * Kept as fields so applySpecSelection and the listeners given this fragment can update these
	 * views after binding.
	 */
	public CountdownView countdownView;
	/**
	 * Assigned only when showSpecPopup builds a popup, so it is null before that;
	 * applySpecSelection checks it before restyling.
	 */
	public TextView confirm;
	public TextView state;
	public TextView price;
	/**
	 * Also null until showSpecPopup runs; while it is null, applySpecSelection skips its whole
	 * popup-price block.
	 */
	public TextView popupPrice;
	public TextView spec_name_selected;
	/**
	 * Popup stock label, null until the popup is first built; afterwards it keeps pointing at the
	 * most recently built popup's view.
	 */
	public TextView num_stock;
	public LinearLayout tagLayout;

	/**
	 * The callback handles ordinary messages, while the same handler also carries the timed
	 * seckill runnables posted in applySpecSelection.
	 */
	public Handler handler = new Handler(new GoodsAttrHandler(this));
	/**
	 * Token passed to postAtTime so removeCallbacksAndMessages(seckillToken) clears only the
	 * seckill runnables and leaves other handler messages alone.
	 */
	private final Object seckillToken = new Object();
	/**
	 * Confirm button's background as it was when the popup was built, kept so it can be put back
	 * after a stock shortage greys the button.
	 */
	private Drawable confirmBackground;

	//供外部监听器访问的方法
	public static GoodsDetailActivity getHostActivity(GoodsDetailFragment f) { return f.mAct; }
	public static GoodsDetailResp getDetailResp(GoodsDetailFragment f) { return f.detailResp; }
	public static GoodsBean getGoods(GoodsDetailFragment f) { return f.goods; }
	public static Handler getHandler(GoodsDetailFragment f) { return f.handler; }
	/**
	 * Derives positions from the stored selections and reapplies them, for listeners that change a
	 * group's selected value.
	 */
	public static void refreshSpecPositions(GoodsDetailFragment f) { f.syncSpecPositions(); }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.debug("GoodsDetailFragment onCreate");
		super.onCreate(savedInstanceState);
		// The cast requires a GoodsDetailActivity host; any other host throws ClassCastException
		// here.
		mAct = (GoodsDetailActivity)getActivity();
		Bundle bundle = getArguments();
		// Arguments are absent when the fragment is created without newInstance; goods then stays
		// null unless bindViews gets it from the response.
		if (null != bundle){
			goods = (GoodsBean)bundle.getSerializable("Goods");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.debug("GoodsDetailFragment onCreateView");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(2131427530, container, false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// Drops pending seckill runnables so none of them runs against views of a destroyed
		// hierarchy.
		handler.removeCallbacksAndMessages(seckillToken);
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		// The screen width is measured before bindViews because the banner height and tag column
		// widths are computed from it.
		DisplayMetrics dm = new DisplayMetrics();
		mAct.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		bindViews(view);
	}

	/**
	 * Opens a full-screen popup with one key/value row per attribute; a null list shows nothing,
	 * and an empty list shows the popup with no rows.
	 */
	public final void showAttrPopup(List<AttrGoodsBean> attrList) {

		if (null != attrList) {

			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(2131427594,null);
			DisplayMetrics dm = new DisplayMetrics();
			mAct.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Matching the parent in both directions makes the popup cover the whole window rather
			// than wrapping its content.
			PopupWindow popup = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			popup.setFocusable(true);
			popup.setBackgroundDrawable(new ColorDrawable(0x99000000));
			popup.setAnimationStyle(2131755548);
			// Anchored to the activity's content view with zero offsets, so it enters from the
			// bottom edge using the given animation style.
			popup.showAtLocation((View)getActivity().findViewById(R.id.content),Gravity.BOTTOM, 0, 0);

			TextView tv = (TextView) layout.findViewById(R.id.add_cart);
			// Both the add_cart view and the close view receive a listener that holds this popup.
			tv.setOnClickListener(new PopupDismissClickListener(this, popup));

			layout.findViewById(R.id.close).setOnClickListener(new GoodsSpecPopupCloseListener(this, popup));

			LinearLayout container = (LinearLayout)layout.findViewById(R.id.content);
			// Clears whatever the inflated layout already had in its container, so only the
			// attribute rows below appear.
			container.removeAllViews();

			//商品参数
			for (AttrGoodsBean bean : attrList) {
				// A fresh row is inflated per attribute; the order of attrList is the display
				// order.
				LinearLayout row = (LinearLayout)inflater.inflate(2131427593, null);
				TextView key = (TextView)row.findViewById(R.id.key);
				TextView val = (TextView)row.findViewById(R.id.val);
				key.setText(bean.getAttrname());
				val.setText(bean.getAttrvalue());
				container.addView(row);
			}

			// The dismiss listener is attached after the rows are built and after the popup is
			// already showing.
			popup.setOnDismissListener(new GoodsDetailPopupDismissListener(this));
		}
	}

	public void bindViews(View view){
		// Fills the main page. The response is read from the activity first so its goods can
		// replace the argument copy, and everything that needs goods is skipped when goods is
		// null.
		countdownView = (CountdownView)view.findViewById(R.id.main_act_count_down);
		//Store goodsDetailResp
		detailResp = mAct.getDetailResp();
		//Set goods
		if (null != detailResp)
			goods = detailResp.getGoods();

		// The refresh layout has refresh, load-more and auto load-more all disabled and a drag
		// rate just under 1.
		RefreshLayout refreshLayout = (RefreshLayout)view.findViewById(R.id.refreshLayout);
		refreshLayout.setDragRate(0.99f);
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadmore(false);
		refreshLayout.setEnableAutoLoadmore(false);

		//自定义上拉刷新
		ClassicsFooter classicsFooter = (ClassicsFooter)view.findViewById(R.id.footer);
		// These are static fields, so the same prompt text applies to every ClassicsFooter in the
		// process, and every footer state shows the same wording.
		ClassicsFooter.REFRESH_FOOTER_PULLUP = "下拉查看详细";
		ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即查看详细";
		ClassicsFooter.REFRESH_FOOTER_LOADING = "下拉查看详细";
		ClassicsFooter.REFRESH_FOOTER_REFRESHING = "下拉查看详细";
		ClassicsFooter.REFRESH_FOOTER_FINISH = "下拉查看详细";
		ClassicsFooter.REFRESH_FOOTER_FAILED = "下拉查看详细";
		ClassicsFooter.REFRESH_FOOTER_ALLLOADED = "下拉查看详细";


		// Picture URLs are split on commas and empty pieces are skipped; the same list feeds the
		// banner and the preview listener.
		List<String> piclist = new ArrayList<String>();
		if ( null != goods) {
			if (!StringUtils.isEmpty(goods.getPics())){
				String[] pics = goods.getPics().split(",");
				for (String pic : pics) {
					if (!StringUtils.isEmpty(pic))
						piclist.add(pic);
				}
			}

			//Banner区
			BannerLayout bannerLayout_goods = (BannerLayout)view.findViewById(R.id.main_act_bl_goods_detail_items);
			// The height is set equal to the screen width, so a 1080-pixel-wide screen gets a
			// 1080-pixel-tall banner.
			LinearLayout.LayoutParams lp_1_1 = (LinearLayout.LayoutParams)bannerLayout_goods.getLayoutParams();
			lp_1_1.height = screenWidth*1;
			bannerLayout_goods.setLayoutParams(lp_1_1);
			//设置数据,界面显示
			bannerLayout_goods.setViewUrls(piclist);
			bannerLayout_goods.setOnBannerItemClickListener(new GoodsImagePreviewListener(this, piclist));


			TextView tv;
			//商品名称
			tv = (TextView)view.findViewById(R.id.main_act_tv_goods_detail_name);
			tv.setText(goods.getName());

			//价格
			price = (TextView)view.findViewById(R.id.main_act_tv_goods_detail_price);
			// Initial price from GoodsPriceUtil; applySpecSelection overwrites it once a spec
			// price entry matches.
			price.setText(GoodsPriceUtil.getDisplayPrice(goods));

			tv = (TextView)view.findViewById(R.id.main_act_tv_goods_detail_price_original);
			// Original price is the yuan sign plus the raw value, drawn with a strike-through flag
			// added to the paint's existing flags.
			tv.setText("¥"+goods.getPrice_original());
			//设置中划线
			tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


			//商品状态
			state = (TextView)view.findViewById(R.id.state);
			// An empty status uses INVISIBLE so its space is kept, while the remark below uses
			// GONE and collapses.
			if (!StringUtils.isEmpty(goods.getState_desc())) {
				state.setVisibility(View.VISIBLE);
				state.setText(goods.getState_desc());
			} else {
				state.setVisibility(View.INVISIBLE);
			}

			//描述
			tv = (TextView)view.findViewById(R.id.main_act_tv_goods_detail_remark);
			if (!StringUtils.isEmpty(goods.getRemark())) {
				tv.setVisibility(View.VISIBLE);
				tv.setText(goods.getRemark());
			} else {
				tv.setVisibility(View.GONE);
			}

			//预定组和数量
			view.findViewById(R.id.main_act_linear_goods_detail_spec).setOnClickListener(new SpecLayoutClickListener(this));//接口显示规格选择

			// Must be assigned before applySpecSelection runs, because that method writes the
			// selected-spec label here.
			spec_name_selected = (TextView)view.findViewById(R.id.spec_name_selected);
			//预定规格
			if (mAct.specValue1 == null){
				applySpecSelection(0,0,0);
			} else {
				syncSpecPositions();
			}

			//评论人数
			tv = (TextView)view.findViewById(R.id.main_act_tv_goods_detail_num_comments);
			// The comment count is embedded in fixed surrounding text.
			tv.setText("共"+goods.getNum_comments()+"人参与评论");

			View widget = (View)view.findViewById(R.id.main_act_linear_goods_detail_num_comments);
			widget.setOnClickListener(new CommentClickListener(this));



			//保证金
			tv = (TextView)view.findViewById(R.id.main_act_tv_goods_detail_baozhengjin);
			// Without a merchant, the deposit line shows the literal 0 instead of a balance.
			if (null != detailResp && null != detailResp.getMerchant()) {
				tv.setText("当前卖家保证金余额"+detailResp.getMerchant().getBaozhengjinStr()+"元");
			} else {
				tv.setText("当前卖家保证金余额"+"0"+"元");
			}


			//商家
			if (null != detailResp && null != detailResp.getMerchant()) {
				((View)view.findViewById(R.id.main_act_section_goods_detail_merchant_vip))
						.setBackgroundResource(detailResp.getMerchant().getIsvip()==1?2131165591:2131165590);

				tv = (TextView)view.findViewById(R.id.main_act_tv_goods_detail_merchant_name);
				tv.setText(detailResp.getMerchant().getName());

				tv =(TextView)view.findViewById(R.id.main_act_tv_goods_detail_merchant_address);
				tv.setText(detailResp.getMerchant().getProvince_name()+detailResp.getMerchant().getCity_name());
			}


			//销量
			tv = (TextView)view.findViewById(R.id.main_act_tv_goods_detail_num_sales);
			tv.setText("销量"+goods.getNum_sales()+"件");

			view.findViewById(R.id.main_act_section_goods_detail_coupon).setOnClickListener(new CouponClickListener(this));

			//进入店铺
			view.findViewById(R.id.main_act_section_goods_detail_shop).setOnClickListener(new ShopClickListener(this));
			//分享
			view.findViewById(R.id.main_act_section_goods_detail_share).setOnClickListener(new ShareClickListener(this));

			//购买
			view.findViewById(R.id.main_act_btn_goods_detail_buy).setOnClickListener(new BuyClickListener(this));


			//TagList
			tagLayout = (LinearLayout)view.findViewById(R.id.main_act_tag_layout);
			// Tags are laid out four per row. For 6 tags, indices 0–3 fill the first row and 4–5
			// the second, which gets 4 px top padding.
			if (null != detailResp &&
					null != detailResp.getGoodsTagList() &&
					detailResp.getGoodsTagList().size() > 0) {
				LinearLayout rowLayout = null;
				LinearLayout colLayout = null;
				GoodsTagBean gt = null;
				TextView textTag = null;
				for ( int i = 0; i < detailResp.getGoodsTagList().size(); i++) {
					gt = detailResp.getGoodsTagList().get(i);

					//一行
					if (i % 4 == 0) {
						// A new row starts whenever i is a multiple of 4 and is added to tagLayout
						// at once, so columns added later land in it.
						rowLayout = new LinearLayout(mAct);
						rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
						rowLayout.setOrientation(LinearLayout.HORIZONTAL);
						if (i > 0)
							rowLayout.setPadding(0, 4, 0, 0);
						tagLayout.addView(rowLayout);
					}
					// Each column is a quarter of the screen width, truncated to int; on a
					// 1080-pixel screen that is 270 px.
					colLayout = new LinearLayout(mAct);
					colLayout.setLayoutParams(new LinearLayout.LayoutParams(
							(int)(screenWidth *0.25),
							LinearLayout.LayoutParams.WRAP_CONTENT
					));
					colLayout.setOrientation(LinearLayout.HORIZONTAL);
					colLayout.setGravity(Gravity.CENTER);

					textTag = new TextView(mAct);
					textTag.setTextColor(getResources().getColor(2131034241));
					textTag.setTextSize(11f);
					textTag.setGravity(Gravity.CENTER);
					textTag.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT
					));

					// setCompoundDrawables draws using the drawable's own bounds, so the bounds
					// are set to its minimum size first or the icon would not appear at a usable
					// size.
					Drawable drawable = getResources().getDrawable(2131165557);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					textTag.setCompoundDrawables(drawable,null,null,null);
					textTag.setText(gt.getName());

					colLayout.addView(textTag);

					rowLayout.addView(colLayout);

				}
			}

			//商品详情
			if (!TextUtils.isEmpty(goods.getDetail_url())) {

				//Detail url
				final NoScrollWebView detailWeb = (NoScrollWebView)view.findViewById(R.id.main_act_web_goods_detail_items);

				// Fixes text zoom at 100 percent before loading; the page is loaded only when the
				// detail URL is non-empty.
				detailWeb.getSettings().setTextZoom(100);
				detailWeb.loadUrl(goods.getDetail_url());

			}
		}
	}

	/**
	 * Builds and shows the spec popup with name, price, image, one selectable tag group per spec
	 * name and quantity controls, then applies or restores the selection so price, stock and
	 * confirm styling match it. Each call builds a new popup and reassigns confirm, popupPrice and
	 * num_stock.
	 */
	public final void showSpecPopup() {
		//Background
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		// Window alpha 0.4 plus the dim-behind flag are applied to the activity window before the
		// popup is shown.
		lp.alpha = 0.4f;
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getActivity().getWindow().setAttributes(lp);

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(2131427597,
				null);

		final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		popup.setFocusable(true);
		popup.setTouchable(true);
		//背景透明
		popup.setBackgroundDrawable(new BitmapDrawable());
		//点击外部关闭
		popup.setOutsideTouchable(true);


		//加入购物车
		TextView tv = (TextView)layout.findViewById(R.id.add_cart);
		tv.setOnClickListener(new AddCartClickListener(this, popup));

		//购买
		confirm = (TextView)layout.findViewById(R.id.confirm);
		// The background is captured before any shortage styling so applySpecSelection can restore
		// it later.
		confirmBackground = confirm.getBackground();
		confirm.setOnClickListener(new GoodsDetailConfirmClickListener(this));

		layout.findViewById(R.id.close).setOnClickListener(new GoodsPopupCloseListener(this, popup));

		tv = (TextView)layout.findViewById(R.id.main_act_tv_goods_detail_name);
		// These are reassigned on every popup build, so applySpecSelection always targets the
		// latest popup's views.
		popupPrice = (TextView)layout.findViewById(R.id.main_act_tv_goods_detail_price);
		num_stock = (TextView)layout.findViewById(R.id.main_act_spec_num_stock);

		if ( null != goods) {

			tv.setText(goods.getName());
			popupPrice.setText(GoodsPriceUtil.getDisplayPrice(goods));

			ImageView iv = (ImageView)layout.findViewById(R.id.main_act_iv_goods_detail_image);
			ImageLoader.getInstance().displayImage(goods.getLogo(), iv, MainApplication.getInstance().getImageOptions());

		}

		//预定组布局
		if (null != detailResp && null != detailResp.getSpecNameList()) {

			// Groups are added in spec-name list order, and that order is what applySpecSelection
			// maps to the first, second and third positions.
			final LinearLayout content = (LinearLayout)layout.findViewById(R.id.content);

			for (GoodsSpecNameBean specNameBean : detailResp.getSpecNameList()) {

				if (null != specNameBean) {

					// Each group is inflated separately, and its children are found by tag strings
					// rather than ids.
					final LinearLayout group = (LinearLayout) inflater
							.inflate(2131427568, null);
					//每组预定名
					TextView textview = (TextView)group.findViewWithTag("textview");
					textview.setText(specNameBean.getName());

					//每组预定列表
					final FlowTagLayout tagLayout = (FlowTagLayout)group.findViewWithTag("flowtaglayout");

					//Name值
					List<String> specNames = SpecUtils.getSpecNames(specNameBean.getId(), detailResp.getSpecValueList());
					//Adapter
					TextListAdapter tagAdapter = new TextListAdapter<String>(getActivity());

					// The adapter is attached first; checked positions are set next and the item
					// texts are added after that.
					tagLayout.setAdapter(tagAdapter);

					//Value列表
					final List<GoodsSpecValueBean> specValues = SpecUtils.filterBySpecName(specNameBean.getId(), detailResp.getSpecValueList());
					//Set current select
					int checked = SpecUtils.indexOfSpecValue(specNameBean.getCurrentSelectedValue(), specValues);
					// The same set goes to the adapter and to the select listener, so both work
					// with one shared checked-position set.
					HashSet<Integer> checkedIndexs = new HashSet<>();
					checkedIndexs.add(checked);
					//Update SpecValueBean
					if(checked >= 0 && checked < specValues.size()) {
						// Storing the matched value back into the bean makes the later
						// syncSpecPositions call see it; the range check skips an index that did
						// not match any value.
						specNameBean.setCurrentSelectedValue(specValues.get(checked));
					}
					tagAdapter.setCheckedPositions(checkedIndexs);

					//add data list
					tagAdapter.addItems(specNames);
					// Single-check mode allows only one tag per group to be selected.
					tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);

					//Listener
					tagLayout.setOnTagSelectListener(new GoodsSpecSelectListener(this, specNameBean, specValues, checkedIndexs));

					// Only non-null spec name beans get a group, so a null entry produces no row.
					content.addView(group);
				}
			}

			// Runs after every group is built so the popup's price, stock and confirm styling
			// reflect the selection.
			if (mAct.specValue1 == null) {
				applySpecSelection(0,0,0);
			} else {
				syncSpecPositions();
			}
		}
		Button sub = (Button)layout.findViewById(R.id.sub);
		Button add = (Button)layout.findViewById(R.id.add);
		EditText quantity = (EditText)layout.findViewById(R.id.quantity);
		// The field shows the activity's current quantity; the buttons, watcher and click listener
		// all receive this same EditText.
		quantity.setText(""+mAct.quantity);
		sub.setOnClickListener(new GoodsDetailNumDecrementListener(this, quantity));
		add.setOnClickListener(new GoodsDetailNumIncrementListener(this, quantity));
		quantity.addTextChangedListener(new GoodsQuantityWatcher(this));
		quantity.setOnClickListener(new BuyQuantityClickListener(this, quantity));


		//弹出规格
		tv = (TextView)layout.findViewById(R.id.main_act_spec_top);
		// The label at the top of the popup gets its own spec-popup listener.
		tv.setOnClickListener(new SpecPopupOpenListener(this));

		popup.setOnDismissListener(new PopupDismissListener(this));
		popup.setAnimationStyle(2131755548);
		popup.showAtLocation((View)getActivity().findViewById(R.id.content),Gravity.BOTTOM, 0, 0);
		// update() is called right after showAtLocation so the popup's current state and layout
		// are applied.
		popup.update();
	}

	/**
	 * Selects a value in each of the first three spec groups by position, in list order; any
	 * further groups are ignored. A negative or out-of-range position leaves that group, its
	 * activity slot and its id unchanged, with the id staying "". Then it builds the label, finds
	 * the price entry and refreshes price, seckill status, stock and button styling.
	 */
	public final void applySpecSelection(int position_first, int postion_second, int position_third) {

		//预定组选择并刷新秒杀状态
		if (null != detailResp && null != detailResp.getSpecNameList()) {

			// Clears seckill runnables left by an earlier selection before new ones may be
			// scheduled below.
			handler.removeCallbacksAndMessages(seckillToken);
			String specname = "";
			GoodsSpecValueBean specValueBean = null;
			List<GoodsSpecValueBean> specValues = null;
			GoodsSpecPriceBean specPriceBean = null;
			GoodsSeckillBean mGoodsSpecSeckill = null;

			// j counts groups so the first, second and third groups take position_first,
			// postion_second and position_third.
			int j = 0;
			String specvalueid_first = "";
			String specvalueid_second = "";
			String specvalueid_third = "";
			for (GoodsSpecNameBean bean : detailResp.getSpecNameList()) {

				specValues = SpecUtils.filterBySpecName(bean.getId(), detailResp.getSpecValueList());
				if (j == 0) {
					// size >= position+1 means position < size; with 3 values, position 2 is used
					// and position 3 is skipped.
					if (position_first >= 0 && specValues != null && specValues.size() >= (position_first + 1)) {
						specValueBean = specValues.get(position_first);
						bean.setCurrentSelectedValue(specValueBean);
						specname += specValueBean.getName()+"、";
						specvalueid_first = specValueBean.getId();
						mAct.specValue1 = specValueBean;
					}
				} else if (j == 1) {
					if (postion_second >= 0 && specValues != null && specValues.size() >= (postion_second + 1)) {
						specValueBean = specValues.get(postion_second);
						bean.setCurrentSelectedValue(specValueBean);
						specname += specValueBean.getName()+"、";
						specvalueid_second = specValueBean.getId();
						mAct.specValue2 = specValueBean;
					}

				} else if (j == 2) {
					if (position_third >= 0 && specValues != null && specValues.size() >= (position_third + 1)) {
						specValueBean = specValues.get(position_third);
						bean.setCurrentSelectedValue(specValueBean);
						specname +=  specValueBean.getName()+"、";
						specvalueid_third = specValueBean.getId();
						mAct.specValue3 = specValueBean;
					}
				}
				j++;
			}

			//去掉末尾的"、"
			if (specname.endsWith("、"))
				specname = specname.substring(0, specname.length()-1);

			// After the trailing separator is stripped, one separator is put back before the
			// count. With names Red and L and quantity 2, "Red、L、" becomes "Red、L" and displays as
			// "Red、L、2件"; with no names it shows just "2件".
			spec_name_selected.setText((specname.isEmpty() ? "" : specname+"、")+mAct.quantity+"件");

			Logger.debug("specvalueid_first="+specvalueid_first+" specvalueid_second="+specvalueid_second+" specvalueid_third="+specvalueid_third);
			//获取价格,秒杀状态
			specPriceBean = SpecUtils.findSpecPrice(specvalueid_first, specvalueid_second, specvalueid_third, detailResp.getSpecPriceList());
			// The price lookup is keyed on all three ids, so a group with no selection contributes
			// "".
			Logger.debug("specPriceBean id="+(specPriceBean!=null?specPriceBean.getId():""));
			// Without a matching price entry, only the popup price and stock labels are cleared;
			// the main price, state, countdown and confirm styling stay as they were.
			if (null != specPriceBean) {

				// Seckill goods take their price and status from the seckill entry matched to this
				// spec price; any status other than 1 or 2 is treated as ended.
				if (goods.getIs_seckill() == 1) {
					//规格匹配
					mGoodsSpecSeckill = GoodsPriceUtil.findSeckillForSpec(detailResp.getGoodsSeckillList(), specPriceBean);
					//秒杀状态: 1 秒杀中, 2 未开始
					int status = GoodsPriceUtil.getSeckillStatus(mGoodsSpecSeckill);

					// Running seckill: it counts as sold out when bought reaches or passes the
					// total, for example 50 of 50, and then the ordinary spec price is shown.
					if(status == 1) {

						//秒杀是否抢光
						if (mGoodsSpecSeckill.getNum_seckill_buy() >= mGoodsSpecSeckill.getNum_seckill_all()) {
							state.setText("秒杀已抢光");
							price.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
						} else {
							price.setText("¥"+mGoodsSpecSeckill.getPrice());
							state.setText("秒杀中");

							// The countdown runs to the end time. Seckill times are wall-clock
							// milliseconds but postAtTime uses the uptime clock, so the remaining
							// time (end minus now) is added to uptimeMillis; an end 90000 ms away
							// fires about 90 s later.
							countdownView.setVisibility(View.VISIBLE);
							GoodsSeckillBean.initCountdownView(
									mGoodsSpecSeckill.getStarttimeLong(),
									mGoodsSpecSeckill.getEndttimeLong(),
									mGoodsSpecSeckill.getNum_seckill_buy(),
									mGoodsSpecSeckill.getNum_seckill_all(),
									countdownView
							);
							//倒计时结束更新状态
							handler.postAtTime(
									new SeckillEndedUpdater(this, specPriceBean, mGoodsSpecSeckill), seckillToken,
									SystemClock.uptimeMillis() + mGoodsSpecSeckill.getEndttimeLong() - System.currentTimeMillis());

						}
					} else if(status == 2) {
						// Not started: the ordinary spec price is shown, and the countdown and
						// scheduled task target the start time instead of the end.
						price.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
						state.setText("秒杀未开始");
						countdownView.setVisibility(View.VISIBLE);
						GoodsSeckillBean.initCountdownView(System.currentTimeMillis(), mGoodsSpecSeckill.getStarttimeLong(),
								mGoodsSpecSeckill.getNum_seckill_buy(), mGoodsSpecSeckill.getNum_seckill_all(), countdownView);

						//Finished task
						handler.postAtTime(new SeckillRunningUpdater(this, mGoodsSpecSeckill), seckillToken, SystemClock.uptimeMillis() + mGoodsSpecSeckill.getStarttimeLong() - System.currentTimeMillis());

					} else {
						// Ended status hides the countdown and falls back to the ordinary spec
						// price.
						state.setText("秒杀已结束");
						countdownView.setVisibility(View.GONE);
						price.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
					}

				} else {
					//正常价格
					countdownView.setVisibility(View.GONE);
					// Non-seckill goods always hide the countdown and show the spec price.
					price.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
				}

				// Repeats the status check for the popup's price label, and runs only once a popup
				// has been built. It schedules its own runnables under the same token, so
				// main-page and popup tasks can both be pending until the next clear.
				if (null != popupPrice) {
					//弹出价格
					if (goods.getIs_seckill() == 1) {
						mGoodsSpecSeckill = GoodsPriceUtil.findSeckillForSpec(detailResp.getGoodsSeckillList(), specPriceBean);
						//秒杀状态
						int status = GoodsPriceUtil.getSeckillStatus(mGoodsSpecSeckill);
						if(status == 1) {
							//秒杀是否抢光
							if (mGoodsSpecSeckill.getNum_seckill_buy() >= mGoodsSpecSeckill.getNum_seckill_all()) {
								// The popup branch also writes the main state label, so both
								// blocks set the same status text.
								state.setText("秒杀已抢光");
								popupPrice.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
							} else {
								state.setText("秒杀中");
								popupPrice.setText("¥"+mGoodsSpecSeckill.getPrice());
								countdownView.setVisibility(View.VISIBLE);
								// Same end-time countdown as the main block, but with a different
								// runnable class scheduled for when the countdown ends.
								GoodsSeckillBean.initCountdownView(
										mGoodsSpecSeckill.getStarttimeLong(),
										mGoodsSpecSeckill.getEndttimeLong(),
										mGoodsSpecSeckill.getNum_seckill_buy(),
										mGoodsSpecSeckill.getNum_seckill_all(),
										countdownView
								);
								//Finished task
								handler.postAtTime(
										new SeckillEndedAltPriceUpdater(this, specPriceBean, mGoodsSpecSeckill), seckillToken,
										SystemClock.uptimeMillis() + mGoodsSpecSeckill.getEndttimeLong() - System.currentTimeMillis());
							}
						} else if(status == 2) {
							// Before the start, the popup shows the ordinary price and a runnable
							// is scheduled at the start time.
							state.setText("秒杀未开始");
							popupPrice.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
							countdownView.setVisibility(View.VISIBLE);

							//Init countdown view
							GoodsSeckillBean.initCountdownView(System.currentTimeMillis(), mGoodsSpecSeckill.getStarttimeLong(),
									mGoodsSpecSeckill.getNum_seckill_buy(), mGoodsSpecSeckill.getNum_seckill_all(), countdownView);

							//Finished task
							handler.postAtTime(new SeckillCountdownTask(this, mGoodsSpecSeckill), seckillToken, SystemClock.uptimeMillis() + mGoodsSpecSeckill.getStarttimeLong() - System.currentTimeMillis());

						} else {
							// Ended in the popup path, matching the main page's ended branch.
							state.setText("秒杀已结束");
							countdownView.setVisibility(View.GONE);
							popupPrice.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
						}
					} else {
						//正常价格
						countdownView.setVisibility(View.GONE);
						price.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
						// Non-seckill goods get the same spec price text on both the page and the
						// popup.
						popupPrice.setText(GoodsPriceUtil.getSpecPriceText(goods, specPriceBean));
					}
				}

				//库存
				if (null != num_stock) {
					// Stock shown is the matched spec price entry's count, not a product-wide
					// total.
					num_stock.setText("库存"+specPriceBean.getNum_stock()+"件");
				}

				//库存不足
				if (mAct.quantity > specPriceBean.getNum_stock()) {
					// Reached when quantity exceeds stock, such as quantity 3 with stock 2; equal
					// values count as enough. A shortage sets a flat colour and greys the
					// activity's top buttons, otherwise the saved background and the buttons are
					// restored.
					if (confirm != null)
						confirm.setBackgroundColor(Color.parseColor("#77e3e3e3"));
					mAct.greyOutTopButtons();
				} else {
					if (confirm != null)
						confirm.setBackgroundDrawable(confirmBackground);
					mAct.restoreTopButtons();
				}
			} else {

				// A missing price entry blanks the popup labels; they stay null-checked because
				// the popup may not exist yet.
				if (popupPrice != null)
					popupPrice.setText("");

				if (num_stock != null)
					num_stock.setText("");
			}

		}
	}

	/**
	 * Rebuilds positions from each of the first three groups' current selected value within that
	 * group's filtered values, then reapplies them. Groups that do not exist keep -1, which
	 * applySpecSelection skips, and nothing happens without a response or spec name list.
	 */
	public final void syncSpecPositions() {
		//预定组选择并刷新秒杀状态
		int postion_first = -1;
		int postion_second = -1;
		int postion_third = -1;
		int j = 0;

		if (null != detailResp && null != detailResp.getSpecNameList()) {
			for (GoodsSpecNameBean bean : detailResp.getSpecNameList()) {

				if (j == 0) {
					//筛选相同组ID的规格
					postion_first = SpecUtils.indexOfSpecValue(bean.getCurrentSelectedValue(),
							SpecUtils.filterBySpecName(bean.getId(), detailResp.getSpecValueList()));
				} else if (j == 1) {
					postion_second = SpecUtils.indexOfSpecValue(bean.getCurrentSelectedValue(),
							SpecUtils.filterBySpecName(bean.getId(), detailResp.getSpecValueList()));
				} else if (j == 2) {
					postion_third = SpecUtils.indexOfSpecValue(bean.getCurrentSelectedValue(),
							SpecUtils.filterBySpecName(bean.getId(), detailResp.getSpecValueList()));
				}
				j++;
			}
			Logger.debug("postion_first="+postion_first+" postion_second="+postion_second+" postion_third="+postion_third);
			// Reapplying also refreshes price, seckill timers and stock for the restored
			// selection.
			applySpecSelection(postion_first, postion_second, postion_third);
		}
	}

	/**
	 * 实例化图文详情页
	 */
	public static GoodsDetailFragment newInstance(GoodsBean item) {
		// The product is stored under "Goods", the key onCreate reads, so the two must stay the
		// same.
		GoodsDetailFragment fragment = new GoodsDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("Goods", item);
		fragment.setArguments(bundle);
		return fragment;
	}
}
