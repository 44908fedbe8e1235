/*
 * Keeps the host activity's purchase quantity in step with the quantity text field, then refreshes
 * spec positions after every edit.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import util.Logger;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsQuantityWatcher implements TextWatcher {
    public final GoodsDetailFragment goodsFragment;

    public GoodsQuantityWatcher(GoodsDetailFragment goodsFragment) {this.goodsFragment = goodsFragment;}

    @Override
    public void afterTextChanged(Editable s) {
        String numStr = s.toString();
        Logger.log("numStr:" + numStr);
        // Only a run of one or more digits counts: "12" sets 12, while "", "abc" or "-3" fall back
        // to 1.
        if (numStr.matches("[0-9]{1,}")) {
            GoodsDetailFragment.getHostActivity(goodsFragment).quantity = Integer.parseInt(numStr);
        } else {
            GoodsDetailFragment.getHostActivity(goodsFragment).quantity = 1;
        }
        // Runs after both branches, so the spec view is refreshed even when the text was rejected.
        GoodsDetailFragment.refreshSpecPositions(goodsFragment);
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
