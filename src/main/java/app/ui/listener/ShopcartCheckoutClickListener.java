/*
 * Joins the ids of checked cart items into one comma-separated string. If any are found, it shows
 * a progress dialog and passes the string to deleteShopCart with the fragment's update handler.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

import java.util.List;

public class ShopcartCheckoutClickListener implements View.OnClickListener {
    public final ShopcartFragment fragment;

    public ShopcartCheckoutClickListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onClick(View v) {
        //收集已勾选商品的id，用逗号分隔
        String idStr = "";
        if (fragment.mData != null) {
            for (ShopCartBean bean : fragment.mData) {
                if (bean.getIs_check() == 1) {
                    // Only items with is_check equal to 1 are kept; for example, ids 5 and 9 give
                    // "5,9,", and the trailing comma is then cut to "5,9".
                    idStr += (bean.getId() + ",");
                }
            }
            if (idStr.endsWith(",")) idStr = idStr.substring(0, idStr.length() - 1);
        }

        // With no data or nothing checked, the click shows no dialog and sends no request.
        if (!TextUtils.isEmpty(idStr)) {
            ShopcartFragment.getAct(fragment).showProgressDialog();
            ApiRequests.deleteShopCart(ShopcartFragment.getUpdateHandler(fragment), idStr);
        }
    }
}
