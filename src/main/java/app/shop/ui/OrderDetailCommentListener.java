/*
 * Comment-button handler for one order line: it starts OrderCommnetActivity from the adapter's
 * context, passing the line's id under "orderdetailid" and its goods image under "goods_logo".
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.OrderCommnetActivity;
import com.cyvovik.shop_qpmj.bean.OrderDetailBean;

public class OrderDetailCommentListener implements View.OnClickListener {
    public final OrderDetailBean orderDetail;
    public final OrderDetailAdapter adapter;

    public OrderDetailCommentListener(OrderDetailAdapter adapter, OrderDetailBean orderDetail) {
        this.adapter = adapter;
        this.orderDetail = orderDetail;
    }

    @Override
    public void onClick(View v) {

        // No new-task flag is set, so the adapter's mContext is expected to be an Activity.
        Intent intent = new Intent(adapter.mContext, OrderCommnetActivity.class);
        intent.putExtra("orderdetailid", orderDetail.getId());
        intent.putExtra("goods_logo", orderDetail.getGoods_logo());
        adapter.mContext.startActivity(intent);
    }

}
