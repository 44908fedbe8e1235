/*
 * Asks for confirmation before removing a long-pressed cart row. The bean at that position is
 * captured and handed to the confirm listener, while cancel gets a listener that does nothing.
 */
package app.ui.listener;

import android.view.View;

import app.listener2.ItemLongClickListener;
import app.ui.dialog.DialogUtils;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;
import util.Logger;

public class ShopcartItemLongClickListener implements ItemLongClickListener {
    public final ShopcartFragment fragment;

    public ShopcartItemLongClickListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        Logger.log("onItemLongClick position:" + position);
        // A null list or a position beyond the data opens no dialog.
        if (fragment.mData != null && fragment.mData.size() > position) {
            final ShopCartBean bean = fragment.mData.get(position);
            //弹出移除对话框
            DialogUtils.showDialogWithTexts(
                    fragment.getActivity(),
                    fragment.getString(R.string.text_removefromcart),
                    "确定从购物车移除该商品？",
                    fragment.getString(R.string.text_confirm),
                    new ShopcartRemoveConfirmListener(this, bean),
                    fragment.getString(R.string.text_cancel),
                    new ShopcartRemoveCancelListener(this));
        }
    }
}
