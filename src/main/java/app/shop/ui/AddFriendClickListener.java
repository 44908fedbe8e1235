/*
 * Handles a tap on a forum post's add-friend button. When the user is logged in, it shows the
 * activity's progress dialog and sends the friend request through ApiRequests with the adapter's
 * handler. It then marks the bean and the button as a friend at once, so the row no longer reacts
 * to taps. Otherwise it opens the login screen.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;

public class AddFriendClickListener implements View.OnClickListener {

    public final ForumAdapter adapter;
    public final ForumBean bean;
    public final ForumAdapter.ForumViewHolder holder;

    public AddFriendClickListener(ForumAdapter adapter, ForumBean bean, ForumAdapter.ForumViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.isLoggedIn()) {
            BaseActivity activity = (BaseActivity) (ForumAdapter.getContext(adapter));
            activity.showProgressDialog();
            ApiRequests.addUserFriend(ForumAdapter.getHandler(adapter), bean.getUserid());
            // The bean and button change before any reply arrives, so a rebound row also shows the
            // friend state. Clearing the listener stops a second request from being sent.
            bean.setIs_friend(1);
            holder.addFriend.setText("好友");
            holder.addFriend.setBackgroundResource(R.drawable.shape_blue_corner);
            holder.addFriend.setOnClickListener(null);
        } else {
            Intent intent = new Intent(ForumAdapter.getContext(adapter), LoginActivity.class);
            ForumAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
