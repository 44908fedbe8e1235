/*
 * Toggles whether the user has saved a merchant, sending a logged-out user to the login screen
 * instead. The save or unsave request replies to the adapter's handler. There
 * MerchantHandlerCallback closes the progress dialog opened here and shows the server message.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.net.ApiRequests;

public class SaveMerchantListener implements View.OnClickListener {
    public final MerchantListAdapter adapter;
    public final MerchantBean merchant;
    public final MerchantListAdapter.MerchantItemViewHolder holder;
    public SaveMerchantListener(final MerchantListAdapter adapter, final MerchantBean merchant, final MerchantListAdapter.MerchantItemViewHolder holder) {
        this.adapter = adapter;
        this.merchant = merchant;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        if (!MainApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(MerchantListAdapter.getContext(adapter), LoginActivity.class);
            MerchantListAdapter.getContext(adapter).startActivity(intent);
        } else {
            ((BaseActivity)MerchantListAdapter.getContext(adapter)).showProgressDialog();
            // toggle the saved state and its star icon
            if (merchant.getIssave() == 0) {
                // issave 0 sends a save request. Any other value, not only 1, takes the unsave
                // branch.
                ApiRequests.collectMerchant(MerchantListAdapter.getHandler(adapter), merchant.getId());
                // The icon and the flag change before the reply arrives, keeping the star
                // consistent with what onBindViewHolder draws from issave on a rebind.
                holder.save.setBackgroundResource(2131165582);
                merchant.setIssave(1);
            } else {
                ApiRequests.delCollectMerchant(MerchantListAdapter.getHandler(adapter), merchant.getId());
                holder.save.setBackgroundResource(2131165580);
                merchant.setIssave(0);
            }
        }
    }
}
