/*
 * Keeps a cart item's purchase count in step with its row's number field. After each non-empty
 * edit it stores the parsed count in the bean and posts message 20000 to the cart fragment's
 * handler. It then shows a progress dialog and sends the new count to the server, with the reply
 * going to the activity's UI handler. The adapter attaches a new instance on each bind and removes
 * the old one, so each watcher serves only its own bean.
 */
package app.shop.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyvovik.shop_qpmj.bean.ShopCartBean;

import app.net.ApiRequests;
import util.Logger;

/**
 * 购物车数量text输入监听
 *
 */
public class QuantityTextWatcher implements TextWatcher {

    public final EditableShopCartAdapter shopCartAdapter;
    public final ShopCartBean bean;

    public QuantityTextWatcher(EditableShopCartAdapter shopCartAdapter, ShopCartBean bean) {
        this.shopCartAdapter = shopCartAdapter;
        this.bean = bean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.log("onTextChanged:" + s);
    }

    /**
     * Empty text is ignored, so clearing the field changes neither the bean nor the server.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            String numStr = s.toString();
            Logger.log("afterTextChanged:" + numStr);

            Logger.log("afterTextChanged numStr:" + numStr);
            if (!TextUtils.isEmpty(numStr)) {
                // All-digit text is stored as parsed, so "7" stores 7 and "0" stores 0; any other
                // text stores 1. Digits too large for an int make parseInt throw before the bean
                // is touched, and the catch below logs it with no request sent.
                if (numStr.matches("[0-9]{1,}")) {
                    bean.setNum_buy(Integer.parseInt(numStr));
                } else {
                    bean.setNum_buy(1);
                }
                // Uses the fragment and activity captured by the adapter, so the adapter must have
                // been built with both.
                EditableShopCartAdapter.getFragment(shopCartAdapter).getHandler().obtainMessage(20000).sendToTarget();
                EditableShopCartAdapter.getActivity(shopCartAdapter).showProgressDialog();
                ApiRequests.updateShopCartNum(EditableShopCartAdapter.getActivity(shopCartAdapter).getUiHandler(), bean.getId(), bean.getNum_buy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
