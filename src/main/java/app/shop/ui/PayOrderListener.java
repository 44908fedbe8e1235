/*
 * Starts the payment screen for an order. It passes the merchant name, item name, price and order
 * id as intent extras under subject, body, price and orderid.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.bean.OrderBean;

public class PayOrderListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final OrderBean order;

    public PayOrderListener(final OrderListAdapter adapter, final OrderBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(OrderListAdapter.getContext(adapter), PayActivity.class);
        intent.putExtra("subject", order.getMerchantname());
        intent.putExtra("body", order.getName());
        // The price is turned into text by string concatenation, so the receiving side has to read
        // it as a String extra.
        intent.putExtra("price", order.getPrice() + "");
        intent.putExtra("orderid", order.getId());
        OrderListAdapter.getContext(adapter).startActivity(intent);
    }
}
