/*
 * Tests for the 圈子 tab, run against three seed posts. They cover reading by tag, the search
 * screen, a user's post list opened from a web page, liking, saving, comments, and an unreachable
 * server. The helpers titles and post are also used by the delete, publish and save tests. Several
 * tests end by pointing ApiConfig.HOST at port 1 on localhost to check that a failed load-more
 * keeps the page counter.
 */
package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Base64;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.QuanziListActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiConfig;
import app.shop.ui.ForumAdapter.ForumViewHolder;

/**
 * The 圈子 tab: reading by tag, searching and a user's posts, liking, saving and
 * comments, against the seed posts 1 (user 1, 广告), 2 (user 2, 求购) and 3 (user 2, 帮助).
 */
public class ForumTest extends CommunityTestBase {

    /**
     * Keeps the list order, so equality checks also test the order of posts.
     */
    static List<String> titles(List<ForumBean> posts) {
        List<String> out = new ArrayList<>();
        for (ForumBean post : posts) {
            out.add(post.getTitle());
        }
        return out;
    }

    /** Row of post i in a forum list with a header: 0 header, 1 ad banner, 2.. posts. */
    static ForumViewHolder post(QuanziFragment forum, int i) {
        return rowAt(forum.recyclerView, i + 2);
    }

    @Test
    public void forumTabListsThePostsOfTheChosenTag() {
        QuanziFragment forum = openForum(startApp());
        // The default tag shows only seed post 1, plus one ad in the banner.
        assertEquals(Arrays.asList("店庆大酬宾"), titles(forum.mData));
        assertEquals(1, forum.ads.size());
        ForumViewHolder first = post(forum, 0);
        assertEquals("麦动旗舰店全场八折，欢迎选购！", first.expand_text_view.getText().toString());
        assertTrue(first.pic_recycler_view.isShown());                       // the post's picture
        assertEquals(1, first.pic_recycler_view.getAdapter().getItemCount());
        first.expand_text_view.findViewById(R.id.expandable_text).performLongClick();
        assertEquals("复制成功", toasted());
        ClipboardManager clipboard = (ClipboardManager) forum.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("麦动旗舰店全场八折，欢迎选购！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tab child 1 is 求购, so only seed post 2 is left.
        forum.tabLayout.getChildAt(1).performClick();
        waitFor(() -> titles(forum.mData).equals(Arrays.asList("求购二手音箱")));

        // Tapping the label 帮助 inside row 1 switches to that tag, which holds only seed post 3.
        tapText(rowAt(forum.recyclerView, 1).itemView, "帮助");
        waitFor(() -> titles(forum.mData).equals(Arrays.asList("耳机连不上怎么办")));

        // away to 我的 and back: once the pager's scroll has ended (frames end it), the forum's
        // view is taken down and made anew, and its tab is still the one of the list
        MainActivity main = (MainActivity) forum.getActivity();
        tapTab(main, 4);
        idleFor(1000);
        ViewPager pager = MainActivity.getViewPagerOf(main);
        pager.computeScroll();                       // the scroll's last frame
        pager.computeScroll();                       // the frame after it, which ends the scroll
        idleFor(100);
        // A null view proves the fragment's view was destroyed while the Mine tab was showing.
        assertNull(forum.getView());
        tapTab(main, 1);
        // Tab 2 is 帮助. The recreated view keeps both the tab and the list chosen before leaving.
        assertEquals(2, forum.tabLayout.getCurrentTab());
        assertEquals(Arrays.asList("耳机连不上怎么办"), titles(forum.mData));
    }

    @Test
    public void headerOpensTheSearchAndAKeywordListsMatchingPosts() {
        MainActivity main = startApp();
        QuanziFragment forum = openForum(main);
        // Row 0 is the header, and tapping it opens the search screen. Before any keyword, that
        // screen lists all 3 seed posts.
        rowAt(forum.recyclerView, 0).itemView.performClick();
        QuanziListActivity search = next(main, QuanziListActivity.class);
        waitFor(() -> search.mData.size() == 3);

        // Passing true submits the query, just as pressing search would.
        search.searchView.setQuery("蓝牙", true);
        // Posts 3 and 2 match 蓝牙 and come newest first. Post 1 does not match.
        waitFor(() -> titles(search.mData).equals(Arrays.asList("耳机连不上怎么办", "求购二手音箱")));

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(search.refreshView);
        waitFor(() -> !search.refreshView.mPullLoading);
        assertEquals(1, QuanziListActivity.getPage(search));
    }

    @Test
    public void aPageOpensTheListOfAUsersPosts() {
        MainActivity main = startApp();
        QuanziFragment forum = openForum(main);
        post(forum, 0).commentTv.performClick();
        WebActivity page = next(main, WebActivity.class);
        // The propertys value is the JSON {"userid":"2"} in Base64, with NO_WRAP so no line breaks
        // enter the URL.
        String props = Base64.encodeToString("{\"userid\":\"2\"}".getBytes(), Base64.NO_WRAP);
        navigate(page, "appbridge://exec?method=JSSDKMerchantForumList&propertys=" + props);
        QuanziListActivity posts = next(page, QuanziListActivity.class);
        // The user list holds user 2's posts, 3 and 2, newest first.
        waitFor(() -> titles(posts.mData).equals(Arrays.asList("耳机连不上怎么办", "求购二手音箱")));
    }

    @Test
    public void aLikeCountsAtOnceOnlyOnceAndNeedsALogin() {
        MainActivity main = startApp();
        QuanziFragment forum = openForum(main);
        ForumViewHolder post = post(forum, 0);
        post.praiseTv.performClick();
        // Without a login, a like starts LoginActivity instead.
        started(main, LoginActivity.class);

        login(main);
        post.praiseTv.performClick();
        // The count shows 4 before the server's 点赞成功 toast, so the screen updates at once.
        assertEquals("4", post.praiseTv.getText().toString());
        awaitToast("点赞成功");
        post.praiseTv.performClick();
        // The second like is refused right away, without waiting, and the count stays at 4.
        assertEquals("您已经赞过了", toasted());
        assertEquals("4", post.praiseTv.getText().toString());
    }

    @Test
    public void aLikeTheServerRefusesIsToldAndClosesTheProgress() {
        MainActivity main = startApp();
        login(main);
        QuanziFragment forum = openForum(main);
        rowAt(forum.recyclerView, 0).itemView.performClick();
        QuanziListActivity search = next(main, QuanziListActivity.class);
        // The search list is loaded before the like, so it keeps its own copy of post 2.
        waitFor(() -> search.mData.size() == 3);
        forum.tabLayout.getChildAt(1).performClick();
        waitFor(() -> titles(forum.mData).equals(Arrays.asList("求购二手音箱")));
        post(forum, 0).praiseTv.performClick();
        awaitToast("点赞成功");

        // the search list, loaded before, still shows post 2 (second, newest first) unliked
        ((ForumViewHolder) rowAt(search.recyclerView, 3)).praiseTv.performClick();
        awaitToast("您已经赞过了");
        // The server's refusal also closes the progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveFlipsTheIconAndCountAndTheServerAgrees() {
        MainActivity main = startApp();
        login(main);
        QuanziFragment forum = openForum(main);
        ForumViewHolder post = post(forum, 0);
        post.saveNumTv.performClick();
        // The count rises from 1 to 2 before the toast. Tapping again lowers it back to 1, and the
        // server confirms with 已取消收藏.
        assertEquals("2", post.saveNumTv.getText().toString());
        awaitToast("收藏成功");
        post.saveNumTv.performClick();
        assertEquals("1", post.saveNumTv.getText().toString());
        awaitToast("已取消收藏");
    }

    @Test
    public void commentOpensThePostsCommentPage() {
        MainActivity main = startApp();
        QuanziFragment forum = openForum(main);
        post(forum, 0).commentTv.performClick();
        Intent intent = started(main, WebActivity.class);
        assertEquals("圈子评论", intent.getStringExtra("title"));
        // The comment page URL is built from ApiConfig.HOST and the post id, which is 1 for the
        // first post.
        assertEquals(ApiConfig.HOST + "mobile/forum_comment_list.html?id=1", intent.getStringExtra("url"));
        open(WebActivity.class, intent);
    }

    @Test
    public void anUnreachableServerIsToldAndTheRefreshStops() {
        QuanziFragment forum = openForum(startApp());
        ApiConfig.HOST = "http://localhost:1/";
        // The toasts are cleared first, so toasted() can only return a toast raised by this
        // refresh.
        ShadowToast.reset();
        forum.refreshView.startRefresh();
        waitFor(() -> toasted() != null && !forum.refreshView.mPullRefreshing);
        System.out.println("[community] unreachable server toasts: " + toasted());
        // After the failed refresh, the list still shows what it held before.
        assertEquals(Arrays.asList("店庆大酬宾"), titles(forum.mData));

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        loadMore(forum.refreshView);
        waitFor(() -> !forum.refreshView.mPullLoading);
        // QuanziFragment calls its page counter a page index. It stays at 1 after the failed
        // load-more.
        assertEquals(1, QuanziFragment.getPageIndex(forum));
    }
}
