/*
 * Tests for the saved-posts screen, reached from the Mine tab. The shared setup logs in, saves the
 * first forum post from the 圈子 tab, and opens ForumSaveActivity. The tests remove the saved post
 * in two ways, by long press and by the row's delete button. They also check that a failed
 * load-more keeps the page number and that the screen needs a login.
 */
package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.ForumSaveActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;

import java.util.Arrays;

import org.junit.Test;

import app.net.ApiConfig;
import app.shop.ui.ForumAdapter.ForumViewHolder;

/** My saved posts, opened from the Mine tab. */
public class ForumSaveTest extends CommunityTestBase {

    /**
     * Tab 4 is Mine. Clicking the saved-posts entry starts ForumSaveActivity only for a logged-in
     * user.
     */
    static ForumSaveActivity openSaved(MainActivity main) {
        tapTab(main, 4);
        MineFragment.getInstance().rootView.findViewById(R.id.my_collect_pub_layout).performClick();
        return next(main, ForumSaveActivity.class);
    }

    /** Logged in: 圈子 → the first post saved → 我的 → the saved posts. */
    static ForumSaveActivity saveFirstPostAndOpenSaved() {
        MainActivity main = startApp();
        login(main);
        // Tapping the save count of the first post of the default tag saves seed post 1.
        ForumTest.post(openForum(main), 0).saveNumTv.performClick();
        awaitToast("收藏成功");
        return openSaved(main);
    }

    @Test
    public void savedPostsAreListedAndARemovedOneLeavesTheList() {
        ForumSaveActivity saved = saveFirstPostAndOpenSaved();
        waitFor(() -> saved.forumResp != null);
        // Only the post saved in setup is listed.
        assertEquals(Arrays.asList("店庆大酬宾"), ForumTest.titles(saved.mData));
        // The saved list's first post is at adapter position 1, not 0. On this screen, own saved
        // posts show the delete button.
        ForumViewHolder post = rowAt(saved.recyclerView, 1);
        assertEquals(View.VISIBLE, post.del.getVisibility());

        // A long press, once confirmed, also removes the post from the saved list.
        post.itemView.performLongClick();
        confirm();
        waitFor(() -> saved.mData.isEmpty());

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(saved.refreshView);
        waitFor(() -> !saved.refreshView.mPullLoading);
        // The unreachable host makes the load-more fail, so the page stays 1.
        assertEquals(1, ForumSaveActivity.getPage(saved));
    }

    @Test
    public void theDeleteButtonOfASavedPostRemovesItFromTheSavedList() {
        ForumSaveActivity saved = saveFirstPostAndOpenSaved();
        waitFor(() -> saved.mData.size() == 1);

        ((ForumViewHolder) rowAt(saved.recyclerView, 1)).del.performClick();
        confirm();
        // The delete button removes the save on the server, as the 已取消收藏 toast shows, and the list
        // empties.
        awaitToast("已取消收藏");
        waitFor(() -> saved.mData.isEmpty());
    }

    @Test
    public void savedPostsNeedALogin() {
        MainActivity main = startApp();
        tapTab(main, 4);
        MineFragment.getInstance().rootView.findViewById(R.id.my_collect_pub_layout).performClick();
        // Without a login, the same entry starts LoginActivity.
        started(main, LoginActivity.class);
    }
}
