/*
 * Applies the select-all box to every cart item. Each item whose check state differs is changed
 * locally and sent to the server with ApiRequests.updateShopCartCheck; then the list is redrawn
 * and the totals are recomputed.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

/**
 * 购物车全选框：勾选或取消全部商品，并把每一项的勾选状态发给服务器。
 */
public class ShopcartCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ShopcartFragment fragment;

    public ShopcartCheckAllListener(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The check flag is 1 for checked and 0 for unchecked.
        int check = isChecked ? 1 : 0;
        for (ShopCartBean bean : fragment.mData) {
            // Items already in the target state send no request, so checking all when 2 of 5 are
            // already checked sends 3 requests.
            if (bean.getIs_check() != check) {
                bean.setIs_check(check);
                ApiRequests.updateShopCartCheck(fragment.mAct.getUiHandler(), bean.getId(), check);
            }
        }
        // 重新绑定各行时会先摘掉行监听，所以这里不会再触发单项请求
        fragment.adapter.notifyDataSetChanged();
        fragment.updateTotals();
    }
}
