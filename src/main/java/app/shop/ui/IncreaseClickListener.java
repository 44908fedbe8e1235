/*
 * Raises the quantity in a cart row's number field by one. As with the minus button, only the text
 * changes, and the field's text watcher carries the count to the bean and the server.
 */
package app.shop.ui;

import android.view.View;

import util.Logger;

public class IncreaseClickListener implements View.OnClickListener {
    public final EditableShopCartAdapter shopCartAdapter;
    public final EditableShopCartAdapter.ViewHolder holder;

    public IncreaseClickListener(EditableShopCartAdapter shopCartAdapter, EditableShopCartAdapter.ViewHolder holder) {
        this.shopCartAdapter = shopCartAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String numStr = holder.edit_num.getText().toString();
        Logger.log("numStr:" + numStr);
        // Empty or non-digit text is replaced by 1 rather than incremented, so "3" becomes 4 and
        // "" becomes 1.
        int num = 1;
        if (numStr.matches("[0-9]{1,}")) {
            num = Integer.parseInt(numStr);
            num++;
        }
        holder.edit_num.setText("" + num);
    }
}
