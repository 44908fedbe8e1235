/*
 * Deletes the single cart entry picked by long press. It reaches the cart fragment through the
 * parent listener to get the progress dialog and the update handler.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

public class ShopcartRemoveConfirmListener implements View.OnClickListener {
    public final ShopcartItemLongClickListener parent;
    public final ShopCartBean bean;

    public ShopcartRemoveConfirmListener(ShopcartItemLongClickListener sicl, ShopCartBean bean) {
        this.parent = sicl;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        //删除选中的购物车商品
        String idStr = bean.getId();
        // An empty id sends no request and shows no progress dialog.
        if (!TextUtils.isEmpty(idStr)) {
            ShopcartFragment.getAct(parent.fragment).showProgressDialog();
            ApiRequests.deleteShopCart(ShopcartFragment.getUpdateHandler(parent.fragment), idStr);
        }
    }
}
