/*
 * Applies an order detail reply to its activity. On success it initialises the screen and hands
 * the rows and the order to the list adapter; otherwise it toasts the server message. Code 500
 * toasts the error text.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.activity.OrderDetailActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.bean.OrderDetailResp;

/**
 * 订单详情响应Handler。
 */
public class OrderDetailResponseHandler implements Handler.Callback {

    private final OrderDetailActivity host;

    public OrderDetailResponseHandler(OrderDetailActivity host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                host.dismissProgressDialog();
                // The reply is stored on the activity before ret is checked, so a failed reply
                // still replaces the previous orderDetail.
                host.orderDetail = (OrderDetailResp) msg.obj;
                BaseResp resp = host.orderDetail;
                if (resp != null) {
                    if (resp.getRet() == 200) {
                        // initData runs before the rows are set, and mData and the adapter receive
                        // the same rows list, which item clicks read by position.
                        host.initData();
                        host.mData = host.orderDetail.getRows();
                        host.adapter.setData(host.orderDetail.getRows());
                        host.adapter.setOrder(host.orderDetail.getOrder());
                        // The list is redrawn only after both the rows and the order are in place.
                        host.adapter.notifyDataSetChanged();
                    } else {
                        host.showToast(host.orderDetail.getMsg());
                    }
                }
                break;
            case 500:
                host.dismissProgressDialog();
                if (msg.obj != null) {
                    host.showToast(msg.obj.toString());
                }
                break;
        }
        return false;
    }

}
