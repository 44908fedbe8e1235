/*
 * On a tap on a forum post's user, shows a progress dialog and asks the server for that user's
 * merchant. The reply is posted to the adapter's friend handler rather than its main one.
 */
package app.shop.ui;

import android.view.View;

import app.net.ApiRequests;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;

public class ForumUserClickListener implements View.OnClickListener {

    public final ForumAdapter adapter;
    public final ForumBean bean;

    public ForumUserClickListener(ForumAdapter adapter, ForumBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = (BaseActivity) (ForumAdapter.getContext(adapter));
        activity.showProgressDialog();
        ApiRequests.getMerchantByUserId(ForumAdapter.getFriendHandler(adapter), bean.getUserid());
    }
}
