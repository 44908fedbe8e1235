/*
 * Click listener that dismisses the popup window it was built with, whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class PopupDismissClickListener implements View.OnClickListener {

    public final GoodsDetailFragment fragment;
    /**
     * The popup closed on each click; it is set once in the constructor.
     */
    public final PopupWindow popupWindow;

    public PopupDismissClickListener(GoodsDetailFragment fragment,
                                     PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
