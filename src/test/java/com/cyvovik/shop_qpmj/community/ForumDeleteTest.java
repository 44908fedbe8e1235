package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.bean.ForumResp;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import java.util.Arrays;

import org.junit.Test;

import app.shop.ui.ForumAdapter.ForumViewHolder;

/** Deleting a post: only own posts offer it; a deleted post leaves the list. */
public class ForumDeleteTest extends CommunityTestBase {

    @Test
    public void onlyOwnPostsCanBeDeletedAndADeletedPostLeavesTheList() {
        MainActivity main = startApp();
        login(main);
        QuanziFragment forum = openForum(main);
        // rows bound before the login show no delete button: the user pulls to refresh
        ForumResp before = forum.forumResp;
        forum.refreshView.startRefresh();
        waitFor(() -> forum.forumResp != before);
        ForumViewHolder own = ForumTest.post(forum, 0);
        assertEquals(View.VISIBLE, own.del.getVisibility());

        own.del.performClick();
        confirm();
        awaitToast("删除成功");
        waitFor(() -> forum.mData.isEmpty());

        forum.tabLayout.getChildAt(1).performClick();
        waitFor(() -> ForumTest.titles(forum.mData).equals(Arrays.asList("求购二手音箱")));
        ForumViewHolder others = ForumTest.post(forum, 0);
        assertEquals(View.GONE, others.del.getVisibility());
        assertEquals(View.VISIBLE, others.addFriend.getVisibility());
    }
}
