package app.shop.ui;

import android.widget.CompoundButton;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;

public class CartCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ShopCartAdapter2 adapter;
    public final ShopCartBean bean;

    public CartCheckChangeListener(ShopCartAdapter2 adapter, ShopCartBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The bean changes first so the request and updateCheckAll both see the new value. Any
        // setChecked that changes the state also sends a request.
        bean.setIs_check(isChecked ? 1 : 0);
        ShopCartAdapter2.getActivity(adapter).showProgressDialog();
        ApiRequests.updateShopCartCheck(ShopCartAdapter2.getActivity(adapter).getUiHandler(),
                bean.getId(), bean.getIs_check());

        adapter.updateCheckAll();
    }
}
