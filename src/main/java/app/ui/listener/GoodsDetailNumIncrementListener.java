/*
 * Raises the purchase quantity in an edit box by one. The value is kept in the host activity's
 * quantity field, written back to the box, and then refreshSpecPositions is called on the
 * fragment.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import util.Logger;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsDetailNumIncrementListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;
    public final EditText numEditText;

    public GoodsDetailNumIncrementListener(GoodsDetailFragment goodsDetailFragment, EditText numEditText) {
        this.fragment = goodsDetailFragment;
        this.numEditText = numEditText;
    }

    @Override
    public void onClick(View v) {
        String numStr = numEditText.getText().toString();

        Logger.log("numStr:" + numStr);
        // The text must be all digits to be read. "3" becomes 4, while "" or "abc" sets the
        // quantity to 1 rather than incrementing.
        if (numStr.matches("[0-9]{1,}")) {
            GoodsDetailFragment.getHostActivity(fragment).quantity = Integer
                    .parseInt(numStr);
            GoodsDetailFragment.getHostActivity(fragment).quantity += 1;
        } else {
            GoodsDetailFragment.getHostActivity(fragment).quantity = 1;
        }
        numEditText.setText(GoodsDetailFragment.getHostActivity(fragment).quantity + "");
        GoodsDetailFragment.refreshSpecPositions(fragment);
    }
}
