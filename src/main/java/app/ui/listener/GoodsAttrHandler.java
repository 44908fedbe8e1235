/*
 * Handles the reply to the goods attribute query on the goods detail page. Both outcomes first
 * dismiss the progress dialog. A 200 message with a server ret of 200 shows the attribute popup
 * with the returned rows; other ret values, and 500 messages, become toasts.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.bean.AttrGoodsResp;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsAttrHandler implements Handler.Callback {

    public final GoodsDetailFragment fragment;

    public GoodsAttrHandler(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                GoodsDetailFragment.getHostActivity(fragment).dismissProgressDialog();
                // A 200 message with no object only closes the dialog.
                if (msg.obj != null) {
                    AttrGoodsResp attrGoodsResp = (AttrGoodsResp) msg.obj;
                    // The message code says the reply was parsed; ret is the server's own status,
                    // so a parsed reply can still be an error.
                    if (attrGoodsResp.getRet() == 200) {
                        fragment.showAttrPopup(attrGoodsResp.getRows());
                    } else {
                        // 错误提示
                        GoodsDetailFragment.getHostActivity(fragment).showToast(attrGoodsResp.getMsg());
                    }
                }
                break;
            case 500:
                GoodsDetailFragment.getHostActivity(fragment).dismissProgressDialog();
                if (msg.obj != null) {
                    GoodsDetailFragment.getHostActivity(fragment).showToast(msg.obj.toString());
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; message codes other
        // than 200 and 500 are ignored.
        return false;
    }
}
