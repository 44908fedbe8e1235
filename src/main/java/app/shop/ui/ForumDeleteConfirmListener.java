/*
 * Sends the forum delete request once the dialog is confirmed, after showing the progress dialog
 * on the adapter's context, which must be a BaseActivity. The canDelete result picks the call:
 * delForumSave with only the entry id, or deleteForum, which also passes the current user's key.
 * Both replies go to the adapter's delete handler.
 */
package app.shop.ui;

import android.view.View;

import app.net.ApiRequests;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;

/**
 * 论坛删除确认
 */
public class ForumDeleteConfirmListener implements View.OnClickListener {

    public final ForumDeleteClickListener clickListener;

    public ForumDeleteConfirmListener(ForumDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) ForumAdapter.getContext(clickListener.adapter)).showProgressDialog();
        if (ForumAdapter.canDelete(clickListener.adapter)) {
            ApiRequests.delForumSave(ForumAdapter.getDeleteHandler(clickListener.adapter), clickListener.forum.getId());
        } else {
            ApiRequests.deleteForum(ForumAdapter.getDeleteHandler(clickListener.adapter), MainApplication.getCurrentUser().getKey(), clickListener.forum.getId());
        }
    }
}
