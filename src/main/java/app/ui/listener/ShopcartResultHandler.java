/*
 * Drives the cart screen from handler messages. A message with what 200 replaces mData with the
 * server's cart and recomputes the totals. What 500 ends a load with an optional error toast,
 * 10000 sets the select-all box from arg1, and 20000 only recomputes the totals. Both load
 * outcomes clear the static ShopcartFragment.isLoading flag and stop the refresh animation.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.helper.LoginManager;
import com.cyvovik.shop_qpmj.bean.ShopCartResp;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

/**
 * 购物车列表的响应Handler：200 购物车数据，500 网络错误（或正在加载时的空结束通知），
 * 10000 全选状态（EditableShopCartAdapter.updateCheckAll），20000 数量变化（QuantityTextWatcher）。
 */
public class ShopcartResultHandler implements Handler.Callback {
    public final ShopcartFragment fragment;

    public ShopcartResultHandler(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                // The static isLoading flag is cleared first, so even a null response lets the
                // next load start.
                ShopcartFragment.isLoading = false;
                fragment.shopCartResp = (ShopCartResp) msg.obj;
                if (fragment.shopCartResp != null) {
                    if (fragment.shopCartResp.getRet() == 200) {
                        // The cart is replaced whole on each success, not paged; null rows leave
                        // it empty.
                        fragment.mData.clear();
                        if (fragment.shopCartResp.getRows() != null) {
                            fragment.mData.addAll(fragment.shopCartResp.getRows());
                        }
                        fragment.adapter.setData(fragment.mData);
                        fragment.adapter.notifyDataSetChanged();
                        fragment.updateTotals();
                    } else {
                        fragment.mAct.showToast(fragment.shopCartResp.getMsg());
                    }
                    // Every non-null response goes to LoginManager, failures included.
                    LoginManager.handleUnauthorized(fragment.mAct, fragment.shopCartResp);
                }
                fragment.refreshView.stopRefresh();
                break;
            case 500:
                ShopcartFragment.isLoading = false;
                fragment.refreshView.stopRefresh();
                // An empty text shows no toast, so an empty 500 message just ends the load
                // quietly.
                if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                    fragment.mAct.showToast(msg.obj.toString());
                }
                break;
            case 10000:
                // 全选框跟随各行勾选状态，更新时先摘掉监听，免得再次发请求
                fragment.check_all.setOnCheckedChangeListener(null);
                // arg1 == 1 checks the box; any other value clears it.
                fragment.check_all.setChecked(msg.arg1 == 1);
                // The fragment's listener is put back so that later taps on the box are handled
                // again.
                fragment.check_all.setOnCheckedChangeListener(fragment.onCheckedChangeListener);
                fragment.updateTotals();
                break;
            case 20000:
                fragment.updateTotals();
                break;
        }
        return false;
    }
}
