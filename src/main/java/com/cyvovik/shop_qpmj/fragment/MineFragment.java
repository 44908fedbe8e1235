/*
 * Builds the user's profile screen: name, avatar, counters, order badges, an unread-message badge,
 * and a buyer or seller layout. initViews binds every view and click listener once, when the root
 * view is first inflated. refreshUserInfo then fills those views from the current user in
 * MainApplication and from the stored CountNumBean. It runs from onViewCreated and again from
 * onResume, so it relies on initViews having already run. setBadgeCount holds the one display rule
 * for all badges. Static accessor methods at the end expose selected fields and startOrderList,
 * taking the fragment as an argument.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.Logger;
import util.PrefUtil;

import cn.geekapp.widget.CircularImage;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.CountNumBean;
import com.cyvovik.shop_qpmj.bean.UserBean;
import com.cyvovik.shop_qpmj.bean.UserResp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.nostra13.universalimageloader.core.ImageLoader;
import app.ui.listener.MineRefundClickListener;
import app.ui.listener.MineOrderClickListener;
import app.ui.listener.MinePublishClickListener;
import app.ui.listener.MineSaveClickListener;
import app.ui.listener.MineWalletClickListener;
import app.ui.listener.MineTradeHistoryListener;
import app.ui.listener.MineCallHistoryListener;
import app.ui.listener.MineScoreListener;
import app.ui.listener.MineCouponListener;
import app.ui.listener.MineStatsListener;
import app.ui.listener.MineSettingsMenuListener;
import app.ui.listener.MineAddressListener;
import app.ui.listener.MineKefuClickListener;
import app.ui.listener.MineSettingsClickListener;
import app.ui.listener.MineRoleSwitchClickListener;
import app.ui.listener.MinePicManagerClickListener;
import app.ui.listener.MineEmptyClickListener;
import app.ui.listener.MineGoodsPublishClickListener;
import app.ui.listener.MineGoodsManageClickListener;
import app.ui.listener.MineRefreshListener;
import app.ui.listener.MineOrderListClickListener;
import app.ui.listener.MineUserInfoClickListener;
import app.ui.listener.MineMessageHandler;
import app.ui.listener.MessageRecordClickListener;
import app.ui.listener.StoreFavoriteClickListener;
import app.ui.listener.GoodsFavoriteClickListener;
import app.ui.listener.BrowseHistoryClickListener;
import app.ui.listener.PendingPaymentClickListener;
import app.ui.listener.PendingReceiptClickListener;
import app.ui.listener.PendingCommentClickListener;
import app.helper.NewMsgNotifier;
import app.net.ApiConfig;

public class MineFragment extends Fragment {
    /**
     * Shared object returned by getInstance; onDestroy clears it only when it still refers to this
     * fragment.
     */
    public static MineFragment instance;
    public View rootView;
    public BaseActivity mAct;
    /**
     * Written only through setUserResp and read only through getUserResp; no method in this class
     * reads it directly.
     */
    public UserResp userResp;

    public CircularImage avatarImage;
    public BGABadgeImageView msg;
    public TextView userNameText;
    public TextView titleText;
    public View orderAllLayout;
    public View orderPayLayout;
    public View orderReceiveLayout;
    public TextView count_goods;
    public TextView count_shop;
    public TextView count_forum_save;
    public TextView count_goods_browse_record;
    public BGABadgeImageView count_dfk;
    public BGABadgeImageView count_dsh;
    public BGABadgeImageView count_dpl;
    public BGABadgeImageView count_sh;
    public BGABadgeImageView count_dfh_shop;
    public BGABadgeImageView count_dsh_shop;
    public BGABadgeImageView count_dpj_shop;
    public BGABadgeImageView count_sh_shop;
    public View shop_layout;
    public View person_layout;
    public TextView user_type_change;
    /**
     * Loaded in initViews from the "is_person" preference, defaulting to true. When true,
     * person_layout is shown and shop_layout is hidden.
     */
    public boolean isPersonMode = true;

    public TextView count_shopliuliang;
    public TextView count_chanpinliuliang;
    public TextView count_denglucishu;

    public RefreshLayout refreshLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Creates the fragment lazily and returns the same object until onDestroy clears it.
     */
    public static MineFragment getInstance() {
        if (null == instance) {
            instance = new MineFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("MineFragment onCreate");
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        mAct = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        Logger.log("MineFragment onCreateView");
        // Inflates and binds only once, so the fields set in initViews stay valid for every later
        // refreshUserInfo call.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
            initViews(rootView);
        }
        // 每次都移除一下
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 刷新userinfo
        refreshUserInfo();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 刷新userinfo
        refreshUserInfo();
    }

    /**
     * When logged in, the name comes from truename, then username, then phone, taking the first
     * that is not empty. For example, an empty truename and a username of "abc" shows "abc". When
     * logged out, every counter and badge is reset to zero. Both paths end with refreshUnreadMsg.
     */
    public final void refreshUserInfo() {
        if (MainApplication.isLoggedIn()) {
            // The user is dereferenced without a null check, so this depends on getCurrentUser
            // returning a user whenever isLoggedIn is true.
            UserBean mUser = MainApplication.getCurrentUser();

            if (!TextUtils.isEmpty(mUser.getTruename())) {
                userNameText.setText(mUser.getTruename());
            } else if (!TextUtils.isEmpty(mUser.getUsername())) {
                userNameText.setText(mUser.getUsername());
            } else {
                userNameText.setText(mUser.getPhone());
            }

            if (!TextUtils.isEmpty(mUser.getHeadimg())) {
                // The avatar URL is loaded by Universal Image Loader with the application's avatar
                // options. An empty URL uses the default head drawable instead.
                ImageLoader.getInstance().displayImage(mUser.getHeadimg(),
                        avatarImage, MainApplication.getInstance().getAvatarOptions());

            } else {
                avatarImage.setImageResource(R.drawable.ic_img_default_head);
            }

            // Counts come from the stored CountNumBean for this activity. Concatenating with ""
            // turns each number into text for setText.
            CountNumBean mCountNum = CountNumBean.readCountNum(getActivity());
            count_goods.setText(mCountNum.getCount_goods() + "");
            count_shop.setText(mCountNum.getCount_shop() + "");
            count_forum_save.setText(mCountNum.getCount_forum_save() + "");
            count_goods_browse_record.setText(mCountNum.getCount_goods_browse_record() + "");

            // Buyer order badges; each goes through setBadgeCount, so values above 99 show as
            // "99+".
            setBadgeCount(count_dfk, mCountNum.getCount_dfk());
            setBadgeCount(count_dsh, mCountNum.getCount_dsh());
            setBadgeCount(count_dpl, mCountNum.getCount_dpl());
            setBadgeCount(count_sh, mCountNum.getCount_sh());

            // Seller order badges, using the same rule as the buyer badges.
            setBadgeCount(count_dfh_shop, mCountNum.getCount_dfh_shop());
            setBadgeCount(count_dsh_shop, mCountNum.getCount_dsh_shop());
            setBadgeCount(count_dpj_shop, mCountNum.getCount_dpj_shop());
            setBadgeCount(count_sh_shop, mCountNum.getCount_sh_shop());

            count_shopliuliang.setText(mCountNum.getCount_shopliuliang() + "");
            count_chanpinliuliang.setText(mCountNum.getCount_chanpinliuliang() + "");
            count_denglucishu.setText(mCountNum.getCount_denglucishu() + "");

            // Passes the stored counts to NewMsgNotifier. The logged-out branch passes null
            // instead.
            NewMsgNotifier.updateNewMsgFlag(getActivity(), mCountNum);
        } else {
            userNameText.setText("未登录");
            avatarImage.setImageResource(R.drawable.ic_img_default_head);

            count_goods.setText("0");
            count_shop.setText("0");
            count_forum_save.setText("0");
            count_goods_browse_record.setText("0");

            setBadgeCount(count_dfk, 0L);
            setBadgeCount(count_dsh, 0L);
            setBadgeCount(count_dpl, 0L);
            setBadgeCount(count_sh, 0L);

            setBadgeCount(count_dfh_shop, 0L);
            setBadgeCount(count_dsh_shop, 0L);
            setBadgeCount(count_dpj_shop, 0L);
            setBadgeCount(count_sh_shop, 0L);

            count_shopliuliang.setText("0");
            count_chanpinliuliang.setText("0");
            count_denglucishu.setText("0");

            NewMsgNotifier.updateNewMsgFlag(getActivity(), null);
        }
        refreshUnreadMsg();
    }

    /**
     * 刷新未读消息
     */
    public final void refreshUnreadMsg() {
        // Reads the unread push-message count from preferences. The default of 0 hides the badge.
        long num_unread_push_msg = PrefUtil.getLong(getActivity(), "num_unread_push_msg", 0L);
        setBadgeCount(msg, num_unread_push_msg);
    }

    // counts above 99 are shown as "99+", zero or less hides the badge
    public final void setBadgeCount(BGABadgeImageView badgeView, long count) {
        if (count > 0) {
            if (count > 99L) {
                badgeView.showCirclePointBadge();
                badgeView.showTextBadge("99+");
            } else {
                badgeView.showCirclePointBadge();
                badgeView.showTextBadge(count + "");
            }
        } else {
            badgeView.hiddenBadge();
        }
    }

    /**
     * Must run before refreshUserInfo, because it assigns every view field that method writes to.
     * A missing id in the layout would make the chained calls throw NullPointerException.
     */
    public final void initViews(View parent) {
        Toolbar toolbar = (Toolbar) parent.findViewById(R.id.toolbar);
        toolbar.setTitle("");

        TextView titleText = ((TextView) parent.findViewById(R.id.toolbar_title));
        titleText.setText(R.string.settings_title);

        toolbar.setNavigationIcon(null);
        toolbar.inflateMenu(R.menu.menu_settings);
        toolbar.setOnMenuItemClickListener(new MineSettingsMenuListener(this));

        final View typeChangeLayout = parent.findViewById(R.id.tv_user_layout);
        // The same layout view is also passed to MineRoleSwitchClickListener and gets its
        // background set below from the stored mode.
        typeChangeLayout.setOnClickListener(new MineUserInfoClickListener(this));

        msg = (BGABadgeImageView) parent.findViewById(R.id.settings_msg);
        msg.setOnClickListener(new MessageRecordClickListener(this));

        avatarImage = (CircularImage) parent.findViewById(R.id.settings_person_img);

        userNameText = (TextView) parent.findViewById(R.id.settings_person_name);

        // 我的订单
        this.titleText = ((TextView) parent.findViewById(R.id.tv_person_order));
        orderAllLayout = parent.findViewById(R.id.order_all_layout);
        orderPayLayout = parent.findViewById(R.id.order_pay_layout);
        orderReceiveLayout = parent.findViewById(R.id.order_receive_layout);
        count_goods = ((TextView) parent.findViewById(R.id.count_goods));
        count_shop = ((TextView) parent.findViewById(R.id.count_shop));
        count_forum_save = ((TextView) parent.findViewById(R.id.count_forum_save));
        count_goods_browse_record = ((TextView) parent.findViewById(R.id.count_goods_browse_record));

        count_dfk = (BGABadgeImageView) parent.findViewById(R.id.count_dfk);
        count_dsh = (BGABadgeImageView) parent.findViewById(R.id.count_dsh);
        count_dpl = (BGABadgeImageView) parent.findViewById(R.id.count_dpl);
        count_sh = (BGABadgeImageView) parent.findViewById(R.id.count_sh);

        count_dfh_shop = (BGABadgeImageView) parent.findViewById(R.id.count_dfh_shop);
        count_dsh_shop = (BGABadgeImageView) parent.findViewById(R.id.count_dsh_shop);
        count_dpj_shop = (BGABadgeImageView) parent.findViewById(R.id.count_dpj_shop);
        count_sh_shop = (BGABadgeImageView) parent.findViewById(R.id.count_sh_shop);

        // These three rows open the store-favorite, goods-favorite and browse-history listeners,
        // not order lists.
        orderAllLayout.setOnClickListener(new StoreFavoriteClickListener(this));
        orderPayLayout.setOnClickListener(new GoodsFavoriteClickListener(this));
        orderReceiveLayout.setOnClickListener(new BrowseHistoryClickListener(this));

        parent.findViewById(R.id.order_dfk_layout).setOnClickListener(new PendingPaymentClickListener(this));
        parent.findViewById(R.id.order_dsh_layout).setOnClickListener(new PendingReceiptClickListener(this));
        parent.findViewById(R.id.order_dpj_layout).setOnClickListener(new PendingCommentClickListener(this));
        parent.findViewById(R.id.order_tk_layout).setOnClickListener(new MineRefundClickListener(this));
        parent.findViewById(R.id.order_all_order_layout).setOnClickListener(new MineOrderClickListener(this));

        parent.findViewById(R.id.my_publish_layout).setOnClickListener(new MinePublishClickListener(this));
        parent.findViewById(R.id.my_collect_pub_layout).setOnClickListener(new MineSaveClickListener(this));
        parent.findViewById(R.id.wallet_layout).setOnClickListener(new MineWalletClickListener(this));
        parent.findViewById(R.id.wallet_history_layout).setOnClickListener(new MineTradeHistoryListener(this));
        parent.findViewById(R.id.my_call_history_layout).setOnClickListener(new MineCallHistoryListener(this));
        parent.findViewById(R.id.my_integral_layout).setOnClickListener(new MineScoreListener(this));
        parent.findViewById(R.id.my_coupon_layout).setOnClickListener(new MineCouponListener(this));
        parent.findViewById(R.id.xiaoshou_stat_layout).setOnClickListener(new MineStatsListener(this));
        parent.findViewById(R.id.my_dizhi_layout).setOnClickListener(new MineAddressListener(this));
        parent.findViewById(R.id.contact_layout).setOnClickListener(new MineKefuClickListener(this));

        // 店铺 or 个人
        parent.findViewById(R.id.settings_logout).setOnClickListener(new MineSettingsClickListener(this));
        shop_layout = parent.findViewById(R.id.shop_layout);
        person_layout = parent.findViewById(R.id.person_layout);
        user_type_change = ((TextView) parent.findViewById(R.id.tv_user_type_change));
        user_type_change.setOnClickListener(new MineRoleSwitchClickListener(this, typeChangeLayout));
        // Restores the last buyer or seller mode. The button text names the other mode, the one a
        // tap switches to.
        isPersonMode = PrefUtil.getBoolean(getActivity(), "is_person", true);
        if (isPersonMode) {// 切换为卖家
            user_type_change.setText("切换为卖家");
            typeChangeLayout.setBackgroundResource(R.drawable.buyer_typechange_bg);
            shop_layout.setVisibility(View.GONE);
            person_layout.setVisibility(View.VISIBLE);
        } else {// 切换为买家
            user_type_change.setText("切换为买家");
            typeChangeLayout.setBackgroundResource(R.drawable.seller_typechange_bg);
            shop_layout.setVisibility(View.VISIBLE);
            person_layout.setVisibility(View.GONE);
        }

        // Seller-only tools in the shop layout, each with its own listener.
        parent.findViewById(R.id.tv_shop_pic_manager).setOnClickListener(new MinePicManagerClickListener(this));
        parent.findViewById(R.id.tv_shop_empty).setOnClickListener(new MineEmptyClickListener(this));
        parent.findViewById(R.id.tv_shop_goods_publish).setOnClickListener(new MineGoodsPublishClickListener(this));
        parent.findViewById(R.id.tv_shop_goods_manage).setOnClickListener(new MineGoodsManageClickListener(this));

        // 流量信息
        count_shopliuliang = (TextView) parent.findViewById(R.id.count_shopliuliang);
        count_chanpinliuliang = (TextView) parent.findViewById(R.id.count_chanpinliuliang);
        count_denglucishu = (TextView) parent.findViewById(R.id.count_denglucishu);

        // 设置刷新
        refreshLayout = (RefreshLayout) parent.findViewById(R.id.refreshLayout);
        // Pulling down triggers MineRefreshListener; pulling up to load more is turned off.
        refreshLayout.setOnRefreshListener(new MineRefreshListener(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        final ClassicsHeader mClassicsHeader = (ClassicsHeader) parent.findViewById(R.id.classicsHeader);
        // These are static fields, so the texts apply to every ClassicsHeader in the process, not
        // only this screen's.
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = "下拉刷新用户信息";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "下拉刷新用户信息";
        ClassicsHeader.REFRESH_HEADER_LOADING = "下拉刷新用户信息";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新用户信息";
        ClassicsHeader.REFRESH_HEADER_FINISH = "下拉刷新用户信息";
        ClassicsHeader.REFRESH_HEADER_FAILED = "下拉刷新用户信息";

        // 给所有条目点击事件
        parent.findViewById(R.id.shop_order_dfk_layout).setOnClickListener(menuClickListener);
        parent.findViewById(R.id.shop_order_dsh_layout).setOnClickListener(menuClickListener);
        parent.findViewById(R.id.shop_order_dpj_layout).setOnClickListener(menuClickListener);
        parent.findViewById(R.id.shop_order_tk_layout).setOnClickListener(menuClickListener);
        parent.findViewById(R.id.shop_order_all_order_layout).setOnClickListener(menuClickListener);
        parent.findViewById(R.id.shop_order_receive_layout).setOnClickListener(menuClickListener);
    }

    /**
     * Field initializers run when the fragment is constructed, before initViews, so this listener
     * is non-null when initViews attaches it.
     */
    public View.OnClickListener menuClickListener = new MineOrderListClickListener(this);

    /**
     * Opens WebActivity on the order-list page filtered by state. For example, state 2 gives
     * ApiConfig.HOST + "mobile/order_list?state=2". The title is passed through and the menu is
     * hidden. It uses getActivity, so the fragment must be attached.
     */
    public final void startOrderList(String title, int state) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        String url = ApiConfig.HOST + "mobile/order_list?state=" + state;
        intent.putExtra("url", url);
        intent.putExtra("showMenu", false);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Handler messages go to MineMessageHandler, which gets this fragment.
     */
    public Handler mHandler = new Handler(new MineMessageHandler(this));

    /**
     * Static accessors: each one reads or writes a single field of the given fragment, and
     * openOrderList forwards to startOrderList.
     */
    public static BaseActivity getBaseActivity(MineFragment f) { return f.mAct; }
    public static Handler getHandler(MineFragment f) { return f.mHandler; }
    public static View getPersonLayout(MineFragment f) { return f.person_layout; }
    public static View getShopLayout(MineFragment f) { return f.shop_layout; }
    public static TextView getUserTypeChange(MineFragment f) { return f.user_type_change; }
    public static UserResp getUserResp(MineFragment f) { return f.userResp; }
    public static void setUserResp(MineFragment f, UserResp resp) { f.userResp = resp; }
    public static void openOrderList(MineFragment f, String title, int state) { f.startOrderList(title, state); }

}
