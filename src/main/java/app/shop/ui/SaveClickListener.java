/*
 * Toggles the saved state of a forum post. Signed-out users go to the login screen. Otherwise the
 * row flips at once: the icon changes, is_save switches between 1 and 0, and the count moves by
 * one. A progress dialog is then shown and the new state is sent to the server, with the reply
 * going to the adapter's handler.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;

import app.net.ApiRequests;

/**
 * 收藏点击监听
 *
 */
public class SaveClickListener implements View.OnClickListener {

    public final ForumAdapter forumAdapter;
    public final ForumBean bean;
    public final ForumAdapter.ForumViewHolder holder;

    public SaveClickListener(ForumAdapter forumAdapter, ForumBean bean, ForumAdapter.ForumViewHolder holder) {
        this.forumAdapter = forumAdapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!MainApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(ForumAdapter.getContext(forumAdapter), LoginActivity.class);
            ForumAdapter.getContext(forumAdapter).startActivity(intent);
        } else {
            //按钮为除消收藏
            if (bean.getIs_save() == 1) {
                // This branch runs only when is_save is exactly 1; any other value takes the save
                // branch and becomes 1. The icon's bounds are set first because
                // setCompoundDrawables draws with them.
                forumAdapter.unsavedIcon.setBounds(0, 0, forumAdapter.unsavedIcon.getMinimumWidth(), forumAdapter.unsavedIcon.getMinimumHeight());
                holder.saveNumTv.setCompoundDrawables(forumAdapter.unsavedIcon, null, null, null);
                bean.setIs_save(0);
                // Unsaving lowers the count, so 12 becomes 11.
                bean.setNum_save(bean.getNum_save() - 1);

            } else {
                //按钮为收藏
                forumAdapter.savedIcon.setBounds(0, 0, forumAdapter.savedIcon.getMinimumWidth(), forumAdapter.savedIcon.getMinimumHeight());
                // Saving raises the count, so 12 becomes 13.
                holder.saveNumTv.setCompoundDrawables(forumAdapter.savedIcon, null, null, null);
                bean.setIs_save(1);
                bean.setNum_save(bean.getNum_save() + 1);
            }
            // With a display string containing 万 the label is kept as it is. Otherwise it shows
            // the exact count, such as "11" after unsaving from 12.
            if (bean.getNum_save_str() != null) {
                if (bean.getNum_save_str().contains("万")) {
                    //Do nothing
                } else {
                    holder.saveNumTv.setText("" + bean.getNum_save());
                }
            } else {
                holder.saveNumTv.setText("" + bean.getNum_save());
            }
            ((BaseActivity) ForumAdapter.getContext(forumAdapter)).showProgressDialog();
            // Sends the state after the flip: 1 when the post was just saved, 0 when it was just
            // unsaved.
            ApiRequests.saveForum(ForumAdapter.getHandler(forumAdapter), bean.getId(), bean.getIs_save());

        }
    }



}
