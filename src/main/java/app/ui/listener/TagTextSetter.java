/*
 * Copies the clicked view's tag into the buy listener's quantity field.
 */
package app.ui.listener;

import android.view.View;

public class TagTextSetter implements View.OnClickListener {
    public final BuyQuantityClickListener buyListener;

    public TagTextSetter(BuyQuantityClickListener buyListener) {this.buyListener = buyListener;}

    @Override
    public void onClick(View v) {
        // The view must carry a non-null tag, and its toString becomes the new text.
        buyListener.quantityInput.setText(v.getTag().toString());
    }
}
