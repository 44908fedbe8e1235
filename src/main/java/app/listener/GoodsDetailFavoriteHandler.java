/*
 * Applies the server's reply to a favorite toggle on the goods detail screen. A successful reply
 * flips the saved flag, copies it onto the goods object and redraws the button. The server message
 * is toasted whether or not the toggle succeeded, and code 500 toasts the error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;

/**
 * 商品详情页面的收藏操作的响应handler。
 */
public class GoodsDetailFavoriteHandler implements Handler.Callback {

    private final GoodsDetailActivity host;

    public GoodsDetailFavoriteHandler(GoodsDetailActivity host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                host.dismissProgressDialog();
                if (msg.obj != null) {
                    BaseResp resp = (BaseResp) msg.obj;
                    // A ret other than 200 leaves the flag and the button unchanged.
                    if (resp.getRet() == 200) {
                        // The flag flips between 1 and 0; for example 1 becomes 0 after a favorite
                        // is removed, and the new value is read back for the goods object.
                        if (GoodsDetailActivity.getIsSave(host) == 1) {
                            GoodsDetailActivity.setIsSave(host, 0);
                        } else {
                            GoodsDetailActivity.setIsSave(host, 1);
                        }
                        if (GoodsDetailActivity.getGoods(host) != null) {
                            GoodsDetailActivity.getGoods(host).setIs_save(GoodsDetailActivity.getIsSave(host));
                        }
                        host.updateCollectButton();
                    }
                    host.showToast(resp.getMsg());
                }
                break;
            case 500:
                host.dismissProgressDialog();
                if (msg.obj != null) {
                    host.showToast(msg.obj.toString());
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage also run.
        return false;
    }

}
