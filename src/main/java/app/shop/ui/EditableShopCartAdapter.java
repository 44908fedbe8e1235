/*
 * Backs the editable shopping cart list. Each row binds one ShopCartBean, showing its name, spec,
 * price text, state note, merchant header and image, and wires listeners for the check box,
 * merchant name and quantity controls. setData marks which rows begin a merchant group, then tells
 * the fragment through message 10000 whether every item is checked. Quantity changes from the
 * minus, plus and dialog listeners land in the number field, whose QuantityTextWatcher updates the
 * bean and the server. The static getters let those listeners reach the adapter's context,
 * activity, fragment and item listeners.
 */
package app.shop.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.ShopCartBean;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

import java.util.List;

import app.helper.GoodsPriceUtil;
import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import util.StringUtils;

public class EditableShopCartAdapter extends BaseRecyclerAdapter<EditableShopCartAdapter.ViewHolder> {
    /**
     * Cart rows in display order. It may be null, in which case the item count is 0 and
     * updateCheckAll does nothing.
     */
    public List<ShopCartBean> mData;
    public Context mContext;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;

    public ShopcartFragment fragment;
    /**
     * The same object as mContext, cast so listeners can call BaseActivity methods such as
     * showProgressDialog.
     */
    public BaseActivity mAct;

    public static BaseActivity getActivity(EditableShopCartAdapter shopCartAdapter2) {
        return shopCartAdapter2.mAct;
    }

    public static Context getContext(EditableShopCartAdapter shopCartAdapter2) {
        return shopCartAdapter2.mContext;
    }

    public static ShopcartFragment getFragment(EditableShopCartAdapter shopCartAdapter2) {
        return shopCartAdapter2.fragment;
    }

    public static ItemClickListener getListener(EditableShopCartAdapter shopCartAdapter2) {
        return shopCartAdapter2.mListener;
    }

    public static ItemLongClickListener getLongClickListener(EditableShopCartAdapter shopCartAdapter2) {
        return shopCartAdapter2.mLongClickListener;
    }

    public EditableShopCartAdapter(Context mContext, ShopcartFragment fragment, List<ShopCartBean> data) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mData = data;
        // Throws ClassCastException unless the context passed in is a BaseActivity.
        mAct = (BaseActivity) mContext;
    }

    /**
     * Sends message 10000 with arg1 1 when every bean has is_check equal to 1, otherwise arg1 0.
     * An empty list counts as all checked and sends 1; a null list sends nothing.
     */
    public void updateCheckAll() {
        if (mData != null) {
            //全部都选中，需要更新全选状态
            boolean b_is_check = true;
            for (ShopCartBean bean : mData) {
                if (bean.getIs_check() != 1) {
                    b_is_check = false;
                    // One unchecked item settles the result, so the scan stops there.
                    break;
                }
            }
            if (b_is_check) {
                fragment.getHandler().obtainMessage(10000, 1, 0).sendToTarget();
            } else {
                fragment.getHandler().obtainMessage(10000, 0, 0).sendToTarget();
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Replaces the rows and flags each row whose merchant id differs from the row before it. Only
     * neighbours are compared, so ids [A, A, B, A] give flags 1, 0, 1, 1.
     */
    public void setData(List<ShopCartBean> mData) {
        this.mData = mData;
        if (mData != null) {
            String merchantId = "";
            for (ShopCartBean bean : mData) {
                if (!bean.getMerchantid().equals(merchantId)) {
                    bean.setIs_show_merchant(1);
                } else {
                    bean.setIs_show_merchant(0);
                }
                merchantId = bean.getMerchantid();
            }
        }
        // Runs even for null data, so the select-all state is refreshed whenever the rows change.
        updateCheckAll();
    }

    /**
     * Every holder created here is an item holder using the cart row layout. getViewHolder instead
     * builds one with isItem false, whose child view fields stay null.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.listitem_shopcart, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, true);
        return viewHolder;
    }

    /**
     * Rebinds a possibly recycled row to the bean at this position, detaching any listeners that
     * still point at the bean it showed before.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, boolean isItem) {
        final ShopCartBean bean = mData.get(position);
        // The old listener is removed before setChecked, so restoring this row's state does not
        // fire the listener of the previously bound bean.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(bean.getIs_check() == 1);
        holder.check.setOnCheckedChangeListener(new CartCheckChangeListener(EditableShopCartAdapter.this, bean));

        holder.name.setText(bean.getName());
        holder.specname.setText(bean.getSpecname());

        //有效无效状态的处理
        holder.price.setText(GoodsPriceUtil.getCartPriceText(bean));
        // The state line is shown only when the bean has a non-empty description, and is hidden
        // otherwise.
        if (!StringUtils.isEmpty(bean.getState_desc())) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText(bean.getState_desc());
        } else {
            holder.state.setVisibility(View.GONE);
        }

        // Only rows that setData flagged as the first of a merchant group show the merchant
        // header.
        if (bean.getIs_show_merchant() == 1) {
            holder.merchant_layout.setVisibility(View.VISIBLE);
            holder.merchant_name.setText(bean.getMerchantname());
            holder.merchant_name.setOnClickListener(new ShopClickListener(EditableShopCartAdapter.this, bean));
        } else {
            holder.merchant_layout.setVisibility(View.GONE);
        }

        // The row's current watcher is kept in the EditText's tag so it can be removed on rebind.
        // Otherwise the setText below would update the old bean and send a server request for it.
        QuantityTextWatcher textWatch = new QuantityTextWatcher(this, bean);
        if (holder.edit_num.getTag() != null) {
            holder.edit_num.removeTextChangedListener((TextWatcher) holder.edit_num.getTag());
            holder.edit_num.setTag(null);
        }
        // Setting the text before attaching the new watcher keeps the bind itself from triggering
        // an update request.
        holder.edit_num.setText("" + bean.getNum_buy());
        holder.edit_num.addTextChangedListener(textWatch);
        holder.edit_num.setTag(textWatch);

        // New listeners are made on each bind so they act on this row's bean and holder.
        holder.edit_num.setOnClickListener(new EditNumClickListener(this, bean, holder));
        holder.btn_sub.setOnClickListener(new DecreaseClickListener(this, holder));
        holder.btn_add.setOnClickListener(new IncreaseClickListener(this, holder));

        // Loads the goods image through the shared image loader with the application's display
        // options.
        ImageLoader.getInstance().displayImage(bean.getGoods_logo(), holder.logo, MainApplication.getInstance().getImageOptions());
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        ViewHolder vh = new ViewHolder(view, false);
        return vh;
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }

    /**
     * Holds one row's child views, looked up only when isItem is true. The whole row forwards
     * clicks and long clicks to the adapter's item listeners with the current adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView name;
        public TextView specname;
        public TextView state;
        public CheckBox check;
        public ImageView logo;
        public TextView price;
        public Button btn_sub, btn_add;
        public EditText edit_num;
        public View merchant_layout;
        public TextView merchant_name;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                check = (CheckBox) itemView.findViewById(R.id.check);
                logo = (ImageView) itemView.findViewById(R.id.logo);
                name = (TextView) itemView.findViewById(R.id.name);
                specname = (TextView) itemView.findViewById(R.id.specname);
                price = (TextView) itemView.findViewById(R.id.price);
                state = (TextView) itemView.findViewById(R.id.state);
                btn_sub = (Button) itemView.findViewById(R.id.btn_sub);
                btn_add = (Button) itemView.findViewById(R.id.btn_add);
                edit_num = (EditText) itemView.findViewById(R.id.edit_num);

                merchant_layout = itemView.findViewById(R.id.merchant_layout);
                merchant_name = (TextView) itemView
                        .findViewById(R.id.merchant_name);
            }
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when no item listener has been set.
            if (getListener(EditableShopCartAdapter.this) != null) {
                getListener(EditableShopCartAdapter.this).onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (getLongClickListener(EditableShopCartAdapter.this) != null) {
                getLongClickListener(EditableShopCartAdapter.this).onItemLongClick(v, getAdapterPosition());
            }
            // Returning true consumes the long press even when no listener is set, so Android does
            // not also deliver a click.
            return true;
        }
    }
}
