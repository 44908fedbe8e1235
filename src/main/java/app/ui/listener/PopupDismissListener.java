/*
 * Resets the goods fragment's window attributes when a popup window is dismissed.
 */
package app.ui.listener;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final GoodsDetailFragment goodsFragment;

    public PopupDismissListener(GoodsDetailFragment goodsFragment) {this.goodsFragment = goodsFragment;}

    @Override
    public void onDismiss() {
        // 弹窗消失时恢复窗口透明度
        WindowManager.LayoutParams params = goodsFragment.getActivity().getWindow().getAttributes();
        // Alpha 1.0 is fully opaque; the edited params take effect only once setAttributes pushes
        // them back to the window below.
        params.alpha = 1.0f;
        // FLAG_DIM_BEHIND is added here, not cleared, alongside the alpha reset.
        goodsFragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        goodsFragment.getActivity().getWindow().setAttributes(params);
    }
}
