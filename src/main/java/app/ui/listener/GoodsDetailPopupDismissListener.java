/*
 * Responds to the popup being dismissed by writing one log line; the stored fragment is not
 * touched.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import util.Logger;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsDetailPopupDismissListener implements PopupWindow.OnDismissListener {
    public final GoodsDetailFragment fragment;

    public GoodsDetailPopupDismissListener(GoodsDetailFragment gdf) {
        this.fragment = gdf;
    }

    @Override
    public void onDismiss() {
        Logger.log("onDismiss");
    }
}
