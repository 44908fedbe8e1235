package app.shop.core.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

/**
 * 规格弹窗里的"加入购物车"按钮：把所选规格和数量加入购物车，然后关闭弹窗。
 */
public class AddCartClickListener implements View.OnClickListener {
    public final GoodsDetailFragment fragment;
    public final PopupWindow popup;

    public AddCartClickListener(GoodsDetailFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // false: the reply goes to the toast handler (item added), true is the buy-now path.
        GoodsDetailFragment.getHostActivity(fragment).addToCart(false);
        popup.dismiss();
    }
}
