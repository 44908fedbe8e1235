package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import java.util.Arrays;

import org.junit.Test;

import app.shop.ui.ForumAdapter.ForumViewHolder;

/** My saved posts, opened from the Mine tab (job Q8). */
public class ForumSaveTest extends CommunityTestBase {

    static ForumSaveActivity openSaved(MainActivity main) {
        tapTab(main, 4);
        MineFragment.getInstance().rootView.findViewById(R.id.my_collect_pub_layout).performClick();
        return next(main, ForumSaveActivity.class);
    }

    @Test
    public void savedPostsAreListedAndARemovedOneLeavesTheList() {
        MainActivity main = startApp();
        login(main);
        QuanziFragment forum = openForum(main);
        ForumTest.post(forum, 0).saveNumTv.performClick();
        waitForToast("收藏成功");

        ForumSaveActivity saved = openSaved(main);
        waitFor(() -> saved.forumResp != null);
        assertEquals(Arrays.asList("店庆大酬宾"), ForumTest.titles(saved.mData));
        ForumViewHolder post = (ForumViewHolder) row(saved.recyclerView, 1);
        assertEquals(View.VISIBLE, post.del.getVisibility());

        post.itemView.performLongClick();
        confirmDialog();
        waitFor(() -> saved.mData.isEmpty());
    }

    @Test
    public void theDeleteButtonOfASavedPostRemovesItFromTheSavedList() {
        MainActivity main = startApp();
        login(main);
        QuanziFragment forum = openForum(main);
        ForumTest.post(forum, 0).saveNumTv.performClick();
        waitForToast("收藏成功");
        ForumSaveActivity saved = openSaved(main);
        waitFor(() -> saved.mData.size() == 1);

        ((ForumViewHolder) row(saved.recyclerView, 1)).del.performClick();
        confirmDialog();
        waitForToast("已取消收藏");
        waitFor(() -> saved.mData.isEmpty());
    }

    @Test
    public void savedPostsNeedALogin() {
        MainActivity main = startApp();
        tapTab(main, 4);
        MineFragment.getInstance().rootView.findViewById(R.id.my_collect_pub_layout).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
