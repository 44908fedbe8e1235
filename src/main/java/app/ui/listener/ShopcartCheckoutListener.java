/*
 * Joins the ids of the checked cart items with commas and opens OrderConfirmActivity with that
 * string as the ids extra. If nothing is checked, it shows a toast and stays on the page.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

/**
 * 购物车"去结算"按钮：把已勾选商品的id用逗号连起来，打开确认订单页面。
 */
public class ShopcartCheckoutListener implements View.OnClickListener {
    public final ShopcartFragment fragment;

    public ShopcartCheckoutListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onClick(View v) {
        //收集已勾选商品的id，用逗号分隔
        String idStr = "";
        if (fragment.mData != null) {
            for (ShopCartBean bean : fragment.mData) {
                if (bean.getIs_check() == 1) {
                    idStr += (bean.getId() + ",");
                }
            }
            // Removes the single trailing comma, so checked ids 4 and 9 give "4,9," and then
            // "4,9".
            if (idStr.endsWith(",")) idStr = idStr.substring(0, idStr.length() - 1);
        }
        // This catches both a null list and a list with nothing checked, since each leaves the
        // string empty.
        if (TextUtils.isEmpty(idStr)) {
            ShopcartFragment.getAct(fragment).showToast("请选择商品");
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), OrderConfirmActivity.class);
        intent.putExtra("ids", idStr);
        fragment.startActivity(intent);
    }
}
