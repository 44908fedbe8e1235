/*
 * Opens a quantity input dialog prefilled with the field's current text, and hands it a
 * TagTextSetter that writes the chosen value back into the same field.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import app.ui.dialog.DialogUtils;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class BuyQuantityClickListener implements View.OnClickListener {
    public final EditText quantityInput;
    public final GoodsDetailFragment goodsFragment;

    public BuyQuantityClickListener(GoodsDetailFragment goodsFragment, EditText quantityInput) {
        this.goodsFragment = goodsFragment;
        this.quantityInput = quantityInput;
    }

    @Override
    public void onClick(View v) {
        // The text is read on each click, so the dialog opens with whatever the field holds at
        // that moment.
        DialogUtils.showInputDialog(goodsFragment.getActivity(), "购买数量", 2, quantityInput.getText().toString(),
                new TagTextSetter(this), null);
    }
}
