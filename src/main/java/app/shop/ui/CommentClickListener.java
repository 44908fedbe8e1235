/*
 * Opens one forum post's comment list in WebActivity, with the menu turned off, a fixed title and
 * a page URL built from ApiConfig.HOST plus the post id.
 */
package app.shop.ui;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;

import app.net.ApiConfig;

public class CommentClickListener implements View.OnClickListener {
    public final ForumAdapter forumAdapter;
    public final ForumBean bean;

    public CommentClickListener(ForumAdapter forumAdapter, ForumBean bean) {
        this.forumAdapter = forumAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ForumAdapter.getContext(forumAdapter), WebActivity.class);
        intent.putExtra("showMenu", false);
        intent.putExtra("title", "圈子评论");
        // The post id becomes the query value, so a post with id 42 ends the URL in
        // forum_comment_list.html?id=42.
        intent.putExtra("url", ApiConfig.HOST + "mobile/forum_comment_list.html?id=" + bean.getId());
        ForumAdapter.getContext(forumAdapter).startActivity(intent);
    }
}
