/*
 * Handles the goods detail request's result on the activity's Handler. Code 200 carries a
 * GoodsDetailResp, which is stored on the activity and then rendered; code 500 carries error text.
 * The progress dialog is dismissed in both cases, and other codes are ignored.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.bean.GoodsDetailResp;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class GoodsDetailMessageHandler implements Handler.Callback {

    private final GoodsDetailActivity activity;

    public GoodsDetailMessageHandler(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {

        switch (message.what) {
            case 200:
                activity.dismissProgressDialog();
                // The response is stored first because the steps below read it back from the
                // activity, not from the message.
                GoodsDetailActivity.setGoodsDetailResp(activity, (GoodsDetailResp) message.obj);
                if (GoodsDetailActivity.getGoodsDetailResp(activity) != null) {
                    GoodsDetailActivity.setGoods(activity, GoodsDetailActivity.getGoodsDetailResp(activity).getGoods());
                    /*更新商品详情内容*/
                    GoodsDetailFragment detailFragment = activity.detailFragment;
                    // Re-binds the fragment's current view so it shows the new goods; this needs
                    // detailFragment to already have a view.
                    detailFragment.bindViews(detailFragment.getView());
                    GoodsDetailActivity.refreshCollectButton(activity);
                }
                break;
            case 500:
                activity.dismissProgressDialog();
                if (message.obj != null) {
                    activity.showToast(message.obj.toString());
                }
                break;
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
