/*
 * Binds a list of orders into rows of a refreshable RecyclerView, showing the merchant, name,
 * status, payment line, time and note. The order's state code decides which action buttons appear.
 * Each action button gets a new listener bound to the row's bean, and most of these also take the
 * hosting OrderListActivity, so the context given to the constructor must be that activity. Row
 * taps and long presses go to optional listeners with the holder's adapter position.
 */
package app.shop.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.bean.OrderBean;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListAdapter.OrderViewHolder> {

    public Context mContext;
    public List<OrderBean> mData;

    /**
     * Replaces the list reference without notifying the adapter, so the caller has to trigger the
     * refresh.
     */
    public void setData(List<OrderBean> mData) {
        this.mData = mData;
    }

    public ItemClickListener mListener;
    /**
     * This class has no setter for it, so it stays null unless assigned directly. In that case
     * long presses do nothing but are still consumed.
     */
    public ItemLongClickListener mLongClickListener;

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public OrderListAdapter(Context context, List<OrderBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    /**
     * These static accessors let the separate listener classes reach the adapter's context and
     * listeners.
     */
    public static Context getContext(OrderListAdapter adapter) {
        return adapter.mContext;
    }

    public static ItemClickListener getListener(OrderListAdapter adapter) {
        return adapter.mListener;
    }

    public static ItemLongClickListener getLongClickListener(OrderListAdapter adapter) {
        return adapter.mLongClickListener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean headerOrFooter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new OrderViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position, boolean headerOrFooter) {
        // Views are recycled, so every branch below sets both the shown case and the hidden case.
        // Leaving one out would let a previous order's state leak into this row.
        OrderBean bean = mData.get(position);
        holder.merchant_name.setText(bean.getMerchantname());
        holder.merchant_name.setOnClickListener(new ShopLinkClickListener(this, bean));
        holder.name.setText(bean.getName());
        if (!TextUtils.isEmpty(bean.getState_desc())) {
            holder.state.setText(bean.getState_desc());
            holder.state.setVisibility(View.VISIBLE);
        } else {
            holder.state.setVisibility(View.GONE);
        }

        // 商品件数 + 实付款
        if (!TextUtils.isEmpty(bean.getPay_type())) {
            holder.tv_pay.setText("共" + bean.getNum_detail() + "件商品" + "\t实付款"
                    + "(" + bean.getPay_type() + ")："
                    + "¥" + bean.getPrice_shifu());
        } else {
            holder.tv_pay.setText("共" + bean.getNum_detail()
                    + "件商品" + "\t实付款：" + "¥" + bean.getPrice_shifu());
        }

        // 下单时间
        holder.tv_datetime.setText(bean.getAddtime());

        // 备注信息
        if (!TextUtils.isEmpty(bean.getNote())) {
            holder.tv_note.setVisibility(View.VISIBLE);
            holder.tv_note.setText("备注：" + bean.getNote());
        } else {
            holder.tv_note.setVisibility(View.GONE);
        }

        // 取消订单：状态为 0 或 5
        if (bean.getState() == 0 || bean.getState() == 5) {
            holder.btn_cancel.setVisibility(View.VISIBLE);
        } else {
            holder.btn_cancel.setVisibility(View.GONE);
        }
        // 删除订单：状态为 0、15、25、30、35 或 100
        if (bean.getState() == 0 || bean.getState() == 15
                || bean.getState() == 25 || bean.getState() == 30
                || bean.getState() == 35 || bean.getState() == 100) {
            holder.btn_del.setVisibility(View.VISIBLE);
        } else {
            holder.btn_del.setVisibility(View.GONE);
        }
        // 立即支付：状态为 0
        if (bean.getState() == 0) {
            holder.btn_pay.setVisibility(View.VISIBLE);
        } else {
            holder.btn_pay.setVisibility(View.GONE);
        }
        // 申请退款 + 确认收货：状态为 10
        if (bean.getState() == 10) {
            holder.btn_confirm.setVisibility(View.VISIBLE);
            holder.btn_apply_refund.setVisibility(View.VISIBLE);
        } else {
            holder.btn_confirm.setVisibility(View.GONE);
            holder.btn_apply_refund.setVisibility(View.GONE);
        }

        // This cast throws ClassCastException if the adapter was built with any context other than
        // an OrderListActivity.
        OrderListActivity orderListActivity = (OrderListActivity) this.mContext;
        // 删除订单：
        holder.btn_del.setOnClickListener(new OrderDeleteClickListener(this, orderListActivity, bean));
        // 取消订单：
        holder.btn_cancel.setOnClickListener(new CancelOrderClickListener(this, orderListActivity, bean));
        // 确认收货：
        holder.btn_confirm.setOnClickListener(new ReceiveGoodsClickListener(this, orderListActivity, bean));
        // 立即付款：
        holder.btn_pay.setOnClickListener(new PayOrderListener(this, bean));
        // 申请退款：
        holder.btn_apply_refund.setOnClickListener(new OrderRefundClickListener(this, orderListActivity, bean));
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public OrderViewHolder getViewHolder(View view) {
        // Holders from this path skip the view lookup, so their fields stay null and
        // onBindViewHolder must not be called on them.
        return new OrderViewHolder(view, false);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView merchant_name;
        public TextView name;
        public TextView state;
        public TextView tv_note;
        public TextView tv_datetime;
        public TextView tv_pay;
        public Button btn_del;
        public Button btn_cancel;
        public Button btn_confirm;
        public Button btn_pay;
        public Button btn_apply_refund;

        public OrderViewHolder(View itemView, boolean find) {
            super(itemView);

            // When find is false, no fields are set, but click handling is still attached below.
            if (find) {
                // 商家名称
                merchant_name = (TextView) itemView.findViewById(R.id.merchant_name);
                name = (TextView) itemView.findViewById(R.id.name);
                // 删除订单
                btn_del = (Button) itemView.findViewById(R.id.btn_del);
                // 状态
                state = (TextView) itemView.findViewById(R.id.state);
                // 订单总支付
                tv_pay = (TextView) itemView.findViewById(R.id.tv_pay);
                // 时间
                tv_datetime = (TextView) itemView.findViewById(R.id.tv_datetime);
                // 备注
                tv_note = (TextView) itemView.findViewById(R.id.tv_note);
                // 取消订单
                btn_cancel = (Button) itemView.findViewById(R.id.btn_cancel);
                // 确认收货
                btn_confirm = (Button) itemView.findViewById(R.id.btn_confirm);
                // 立即支付
                btn_pay = (Button) itemView.findViewById(R.id.btn_pay);
                // 申请退款
                btn_apply_refund = (Button) itemView.findViewById(R.id.btn_apply_refund);
            }

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (OrderListAdapter.this.mListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed or before layout, and the value is passed on unchecked.
                OrderListAdapter.this.mListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (OrderListAdapter.this.mLongClickListener != null) {
                OrderListAdapter.this.mLongClickListener.onItemLongClick(v, getAdapterPosition());
            }
            // Returns true even without a listener, so a long press is always consumed and never
            // also fires the click.
            return true;
        }
    }
}
