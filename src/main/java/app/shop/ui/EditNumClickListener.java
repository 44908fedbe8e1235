package app.shop.ui;

import android.text.InputType;
import android.view.View;

import com.cyvovik.shop_qpmj.bean.ShopCartBean;

import app.ui.dialog.DialogUtils;
import util.Logger;

public class EditNumClickListener implements View.OnClickListener {
    public final ShopCartAdapter2 shopCartAdapter;
    public final ShopCartBean bean;
    public final ShopCartAdapter2.ViewHolder holder;

    public EditNumClickListener(ShopCartAdapter2 shopCartAdapter, ShopCartBean bean, ShopCartAdapter2.ViewHolder holder) {
        this.shopCartAdapter = shopCartAdapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.log("edit_num click");
        // Opens a number-only input dialog prefilled with the current quantity. The value goes
        // back into edit_num through DialogValueClickListener, not straight to the bean.
        int inputType = InputType.TYPE_CLASS_NUMBER;
        DialogUtils.showInputDialog(ShopCartAdapter2.getContext(shopCartAdapter), "购买数量", inputType, "" + bean.getNum_buy(), new DialogValueClickListener(this), null);
    }
}
