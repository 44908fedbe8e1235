/*
 * Dismisses the popup window it was built with when the view is clicked. It also stores the goods
 * detail fragment, but the click only touches the popup.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsCartPopupCloseListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;
    public final PopupWindow popupWindow;

    public GoodsCartPopupCloseListener(GoodsDetailFragment gdf, PopupWindow popupWindow) {
        this.fragment = gdf;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
