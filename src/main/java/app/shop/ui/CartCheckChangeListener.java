/*
 * Reacts to a cart item's checkbox by storing the new state on the bean as 1 or 0. It sends that
 * state to the server with the activity's UI handler while a progress dialog shows, then has the
 * adapter refresh its check-all state.
 */
package app.shop.ui;

import android.widget.CompoundButton;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;

public class CartCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final EditableShopCartAdapter adapter;
    public final ShopCartBean bean;

    public CartCheckChangeListener(EditableShopCartAdapter adapter, ShopCartBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        bean.setIs_check(isChecked ? 1 : 0);
        EditableShopCartAdapter.getActivity(adapter).showProgressDialog();
        ApiRequests.updateShopCartCheck(EditableShopCartAdapter.getActivity(adapter).getUiHandler(),
                bean.getId(), bean.getIs_check());

        adapter.updateCheckAll();
    }
}
