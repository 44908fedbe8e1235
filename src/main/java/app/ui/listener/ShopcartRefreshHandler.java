/*
 * Handles the answer to a cart delete. Either outcome closes the progress dialog. A response shows
 * its message as a toast, and success (ret 200) starts the refresh view so the cart is loaded
 * again.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import app.helper.LoginManager;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

/**
 * 购物车删除商品的响应Handler，成功后重新刷新购物车。
 */
public class ShopcartRefreshHandler implements Handler.Callback {
    public final ShopcartFragment fragment;

    public ShopcartRefreshHandler(ShopcartFragment sf) {
        this.fragment = sf;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                fragment.mAct.dismissProgressDialog();
                BaseResp resp = (BaseResp) msg.obj;
                if (resp != null) {
                    fragment.mAct.showToast(resp.getMsg());
                    if (resp.getRet() == 200) {
                        fragment.refreshView.startRefresh();
                    }
                    // Every non-null response is passed to LoginManager.handleUnauthorized,
                    // whatever its ret, not only the failures.
                    LoginManager.handleUnauthorized(fragment.mAct, resp);
                }
                break;
            case 500:
                fragment.mAct.dismissProgressDialog();
                // A network failure only shows its text; the cart is not refreshed.
                if (msg.obj != null) {
                    fragment.mAct.showToast(msg.obj.toString());
                }
                break;
        }
        return false;
    }
}
