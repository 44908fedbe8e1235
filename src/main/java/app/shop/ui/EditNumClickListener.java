/*
 * Tapping a cart row's quantity field opens a numeric input dialog prefilled with the bean's
 * current purchase count. DialogValueClickListener is given this object and reaches its holder to
 * write the chosen value back into the field.
 */
package app.shop.ui;

import android.text.InputType;
import android.view.View;

import com.cyvovik.shop_qpmj.bean.ShopCartBean;

import app.ui.dialog.DialogUtils;
import util.Logger;

public class EditNumClickListener implements View.OnClickListener {
    public final EditableShopCartAdapter shopCartAdapter;
    public final ShopCartBean bean;
    public final EditableShopCartAdapter.ViewHolder holder;

    public EditNumClickListener(EditableShopCartAdapter shopCartAdapter, ShopCartBean bean, EditableShopCartAdapter.ViewHolder holder) {
        this.shopCartAdapter = shopCartAdapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Logger.log("edit_num click");
        int inputType = InputType.TYPE_CLASS_NUMBER;
        // The field value is the only link back; the dialog itself never touches the bean or the
        // server.
        DialogUtils.showInputDialog(EditableShopCartAdapter.getContext(shopCartAdapter), "购买数量", inputType, "" + bean.getNum_buy(), new DialogValueClickListener(this), null);
    }
}
