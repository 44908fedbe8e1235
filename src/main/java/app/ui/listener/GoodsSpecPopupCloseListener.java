/*
 * Closes the spec popup on click by calling dismiss on the stored window. The fragment held with
 * it is not read by the click.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsSpecPopupCloseListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;
    public final PopupWindow popupWindow;

    public GoodsSpecPopupCloseListener(GoodsDetailFragment gdf, PopupWindow pw) {
        this.fragment = gdf;
        this.popupWindow = pw;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
