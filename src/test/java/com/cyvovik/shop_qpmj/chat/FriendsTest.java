/*
 * Drives the 麦动 tab's friends list through its UI: openFriends switches to the second tab and
 * waits for the friend request to answer, and each test then works on that loaded list. Row 0 of
 * the recycler is the search row, so the seed's single friend sits at row 1. The tests cover
 * search with highlighting, the chat page a friend row opens and its shop menu item, and removing
 * and re-adding the friend from that page's menu.
 */
package com.cyvovik.shop_qpmj.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.talk.fragments.ContactListFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import app.net.ApiConfig;

/** 麦动 - 好友: the seed user 1 has one friend, user 2 数码客服 of 数码优选 (merchant 2). */
public class FriendsTest extends ChatTestBase {

    /**
     * Tab index 1 is the friends tab; waiting on friendResp rather than on mData means the request
     * has answered even when the list it fills is empty.
     */
    static ContactListFragment openFriends(MaidongFragment maidong) {
        maidong.tabLayout.getChildAt(1).performClick();
        ContactListFragment friends = maidong.contactListFragment;
        waitFor(() -> friends.friendResp != null);
        return friends;
    }

    @Test
    public void friendsListAndSearchByCompanyHighlightsTheMatch() {
        ContactListFragment friends = openFriends(openMaidong(true));
        // mData holds only friends, one in the seed; the recycler adds the search row above it,
        // hence row 1 below.
        assertEquals(1, friends.mData.size());
        View friend = row(friends.recyclerView, 1);
        assertEquals("数码客服", ((TextView) friend.findViewById(R.id.name_other)).getText().toString());

        EditText search = (EditText) row(friends.recyclerView, 0).findViewById(R.id.search_et_input);
        // The adapter count includes the search row: "麦动" matches no friend and leaves 1, while
        // "优选" matches the company 数码优选 and gives 2.
        search.setText("麦动");
        waitFor(() -> friends.adapter.getAdapterItemCount() == 1);
        search.setText("优选");
        waitFor(() -> friends.adapter.getAdapterItemCount() == 2);
        CharSequence company = ((TextView) row(friends.recyclerView, 1).findViewById(R.id.remark)).getText();
        assertEquals("数码优选", company.toString());
        // Exactly one colour span marks the match, starting at index 2 because "优选" follows the
        // two characters "数码" in "数码优选".
        ForegroundColorSpan[] marks = ((Spanned) company).getSpans(0, company.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(2, ((Spanned) company).getSpanStart(marks[0]));
    }

    @Test
    public void aFriendsChatPageOpensTheirShopFromTheMenu() {
        MaidongFragment maidong = openMaidong(true);
        ContactListFragment friends = openFriends(maidong);
        row(friends.recyclerView, 1).performClick();
        WebActivity chat = next(maidong.getActivity(), WebActivity.class);
        // The chat page URL ends with the logged-in user 1 and the friend 2, and its shop menu
        // item opens merchant 2's shop under ApiConfig.HOST.
        assertTrue(chat.getIntent().getStringExtra("url").endsWith("&userid=1&userid_other=2"));

        chat.onOptionsItemSelected(new RoboMenuItem(R.id.menu_shop_home));
        WebActivity shop = next(chat, WebActivity.class);
        assertEquals(ApiConfig.HOST + "mobile/shop?id=2", shop.getIntent().getStringExtra("url"));
    }

    @Test
    public void removingAndAddingTheFriendFromTheChatMenuChangesTheList() {
        MaidongFragment maidong = openMaidong(true);
        ContactListFragment friends = openFriends(maidong);
        row(friends.recyclerView, 1).performClick();
        WebActivity chat = next(maidong.getActivity(), WebActivity.class);

        // The progress dialog must be gone after the toast; switching to tab 0 and back to tab 1
        // reloads the friends list, which must then be empty.
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete_to_contacts));
        awaitToast("已删除好友");
        assertFalse(dialogShowing());
        chat.finish();
        maidong.tabLayout.getChildAt(0).performClick();
        maidong.tabLayout.getChildAt(1).performClick();
        waitFor(() -> friends.mData.isEmpty());

        // The finished chat activity still handles its menu; a second add right after the first is
        // answered with "已经是好友了".
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_to_contacts));
        awaitToast("添加好友成功");
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add_to_contacts));
        awaitToast("已经是好友了");
        assertFalse(dialogShowing());
    }
}
