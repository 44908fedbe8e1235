/*
 * Click listener for coupons on the goods detail page: logged-in users get the coupon list web
 * page for this goods and merchant, everyone else the login screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.net.ApiConfig;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class CouponClickListener implements View.OnClickListener {

    public final GoodsDetailFragment fragment;

    public CouponClickListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            /// 进入优惠券列表
            Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
            // For example, goods id 7 and merchant id 3 give
            // "...home_coupon_list.html?goodsid=7&merchantid=3"; with no merchant the value is
            // empty, as in "&merchantid=". Only the merchant is null-checked, so the goods and
            // detail response must already be loaded.
            intent.putExtra("url", ApiConfig.HOST + "mobile/home_coupon_list.html" + "?goodsid="
                    + GoodsDetailFragment.getGoods(fragment).getId() + "&merchantid="
                    + (GoodsDetailFragment.getDetailResp(fragment).getMerchant() != null ? GoodsDetailFragment.getDetailResp(fragment).getMerchant().getId() : ""));
            intent.putExtra("showMenu", false);
            intent.putExtra("title", "\u4f18\u60e0\u5238");
            fragment.startActivity(intent);
        } else {
            // 弹出登录页面
            Intent intent = new Intent(GoodsDetailFragment.getHostActivity(fragment), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
