/*
 * Lowers the quantity in a cart row's number field by one while it is above 1. Only the text
 * changes; the QuantityTextWatcher attached to the field carries the new count to the bean and the
 * server.
 */
package app.shop.ui;

import android.view.View;

import util.Logger;

public class DecreaseClickListener implements View.OnClickListener {
    public final EditableShopCartAdapter shopCartAdapter;
    public final EditableShopCartAdapter.ViewHolder holder;

    public DecreaseClickListener(EditableShopCartAdapter shopCartAdapter, EditableShopCartAdapter.ViewHolder holder) {
        this.shopCartAdapter = shopCartAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String numStr = holder.edit_num.getText().toString();
        Logger.log("numStr:" + numStr);
        // Empty or non-digit text resets to 1. For example "5" becomes 4, "1" stays 1, "0" stays 0
        // and "abc" becomes 1.
        int num = 1;
        if (numStr.matches("[0-9]{1,}")) {
            num = Integer.parseInt(numStr);
            if (num > 1) {
                num--;
            }
        }
        holder.edit_num.setText("" + num);
    }
}
