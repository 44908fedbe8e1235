/*
 * Handles the like button on a forum post. Signed-out users are sent to the login screen, and a
 * post already liked only gets a short notice. Otherwise the row updates at once: the liked icon
 * is shown, is_praise is set to 1 and the count rises by one. A progress dialog is then shown and
 * the like request is sent with the current user's key, its reply going to the adapter's handler.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;

import app.net.ApiRequests;

/**
 * 赞点击事件
 *
 */
public class PraiseClickListener implements View.OnClickListener {

    public final ForumAdapter forumAdapter;
    public final ForumBean bean;
    public final ForumAdapter.ForumViewHolder holder;

    public PraiseClickListener(ForumAdapter forumAdapter, ForumBean bean, ForumAdapter.ForumViewHolder holder) {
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
            // Any positive is_praise value counts as already liked.
            if (bean.getIs_praise() > 0) {
                Toast.makeText(ForumAdapter.getContext(forumAdapter), "您已经赞过了", Toast.LENGTH_SHORT).show();
            } else {
                // setCompoundDrawables draws with the drawable's current bounds, so the shared
                // liked icon is sized to its minimum width and height first.
                forumAdapter.likedIcon.setBounds(0, 0, forumAdapter.likedIcon.getMinimumWidth(), forumAdapter.likedIcon.getMinimumHeight());
                holder.praiseTv.setCompoundDrawables(forumAdapter.likedIcon, null, null, null);
                bean.setIs_praise(1);
                bean.setNum_praise(bean.getNum_praise() + 1);
                // When the display string contains 万, the shown label is kept as it is while the
                // bean count still rises. A null string, or one without 万, is replaced by the
                // exact count, so 41 becomes "42".
                if (bean.getNum_praise_str() != null) {
                    if (bean.getNum_praise_str().contains("万")) {
                        //Do nothing
                    } else {
                        holder.praiseTv.setText("" + bean.getNum_praise());
                    }
                } else {
                    holder.praiseTv.setText("" + bean.getNum_praise());
                }
                ((BaseActivity) ForumAdapter.getContext(forumAdapter)).showProgressDialog();
                // Reads the current user's key, which the login check at the top of onClick
                // guards.
                ApiRequests.praiseForum(ForumAdapter.getHandler(forumAdapter), MainApplication.getCurrentUser().getKey(), bean.getId());
            }
        }
    }

}
