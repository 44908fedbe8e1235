/*
 * Lowers the purchase quantity shown in an edit box by one, never below 1. The result is kept in
 * the host activity's quantity field and written back to the box, then refreshSpecPositions is
 * called on the fragment.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import util.Logger;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsDetailNumDecrementListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;
    public final EditText numEditText;

    public GoodsDetailNumDecrementListener(GoodsDetailFragment goodsDetailFragment, EditText numEditText) {
        this.fragment = goodsDetailFragment;
        this.numEditText = numEditText;
    }

    @Override
    public void onClick(View v) {
        String numStr = numEditText.getText().toString();

        Logger.log("numStr:" + numStr);
        // Only one or more digits are parsed. Empty or non-numeric text, such as "" or "-2",
        // resets the quantity to 1 instead.
        if (numStr.matches("[0-9]{1,}")) {
            GoodsDetailFragment.getHostActivity(fragment).quantity = Integer
                    .parseInt(numStr);
            // This guard holds the minimum at 1: "3" becomes 2, while "1" stays 1.
            if (GoodsDetailFragment.getHostActivity(fragment).quantity > 1) {
                GoodsDetailFragment.getHostActivity(fragment).quantity -= 1;
            }
        } else {
            GoodsDetailFragment.getHostActivity(fragment).quantity = 1;
        }
        numEditText.setText(GoodsDetailFragment.getHostActivity(fragment).quantity + "");
        GoodsDetailFragment.refreshSpecPositions(fragment);
    }
}
