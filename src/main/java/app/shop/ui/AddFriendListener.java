/*
 * Handles the add-friend button on a merchant row. A logged-out user is sent to the login screen.
 * Otherwise it shows a progress dialog, sends the friend request and switches the row to its
 * friend state at once, without waiting for the reply.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.net.ApiRequests;

public class AddFriendListener implements View.OnClickListener {
    public final MerchantListAdapter adapter;
    public final MerchantBean merchant;
    public final MerchantListAdapter.MerchantItemViewHolder holder;
    public AddFriendListener(final MerchantListAdapter adapter, final MerchantBean merchant, final MerchantListAdapter.MerchantItemViewHolder holder) {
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
            // The reply is posted to the hosting activity's UI handler, not to the adapter's
            // handler and its MerchantHandlerCallback.
            ApiRequests.addUserFriend(((BaseActivity)MerchantListAdapter.getContext(adapter)).getUiHandler(), merchant.getUserid());
            // Updating the bean and the holder here matches what onBindViewHolder draws for
            // is_friend 1, so a later rebind shows the same state. Clearing the listener stops a
            // second request from the same button.
            merchant.setIs_friend(1);
            holder.addFriend.setText("好友");
            holder.addFriend.setBackgroundResource(2131165310);
            holder.addFriend.setOnClickListener(null);
        }
    }
}
