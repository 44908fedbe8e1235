/*
 * Exercises the 麦动 tab's message list, which the web talk server fills: each test opens the tab,
 * waits until ConversationFragment's mData holds the seed conversation, then checks search,
 * opening the chat page, deleting, the logged-out view and refused requests. Adapter positions are
 * offset by the search row at position 0. Two tests overwrite the stored "talk_auth_key"
 * preference so the talk server refuses the request and its message is toasted.
 */
package com.cyvovik.shop_qpmj.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.talk.fragments.ConversationFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import util.PrefUtil;

/** 麦动 - 消息: the web chat's conversations, from the seed conversation 1 of user 1 with user 2. */
public class WebChatTest extends ChatTestBase {

    @Test
    public void conversationsListAndSearchByName() {
        MaidongFragment maidong = openMaidong(true);
        ConversationFragment talks = maidong.conversationFragment;
        waitFor(() -> talks.mData.size() == 1);
        // Row 1 shows the other user's name and the conversation's last message.
        View session = row(talks.recyclerView, 1);
        assertEquals("数码客服", ((TextView) session.findViewById(R.id.name_other)).getText().toString());
        assertEquals("您好，耳机已发货", ((TextView) session.findViewById(R.id.last_msg)).getText().toString());

        EditText search = (EditText) row(talks.recyclerView, 0).findViewById(R.id.search_view);
        // Counts include the search row: "麦动" matches no conversation and leaves 1, while "数码"
        // matches the other user's name and gives 2.
        search.setText("麦动");
        waitFor(() -> talks.adapter.getAdapterItemCount() == 1);
        search.setText("数码");
        waitFor(() -> talks.adapter.getAdapterItemCount() == 2);
    }

    @Test
    public void tappingAConversationOpensTheChatPageWithTheOtherUser() {
        MaidongFragment maidong = openMaidong(true);
        ConversationFragment talks = maidong.conversationFragment;
        waitFor(() -> talks.mData.size() == 1);
        row(talks.recyclerView, 1).performClick();
        WebActivity page = next(maidong.getActivity(), WebActivity.class);
        String url = page.getIntent().getStringExtra("url");
        // The URL is built from the shop.api.host system property plus the talk path, the API key,
        // the stored auth key and both user ids; startsWith allows parameters after them, and the
        // URL is the failure message.
        assertTrue(url, url.startsWith(System.getProperty("shop.api.host")
                + "TalkModel/talk/index?api_key=talk-demo-api-key&auth_key=auth-1&userid=1&userid_other=2"));
        assertEquals("数码客服", page.getIntent().getStringExtra("title"));
        // the shop comes from the friends list once it has been loaded
        page.onOptionsItemSelected(new RoboMenuItem(R.id.menu_shop_home));
        assertEquals("未获取到店铺信息", toasted());

        maidong.tabLayout.getChildAt(1).performClick();
        waitFor(() -> maidong.contactListFragment.friendResp != null);
        maidong.tabLayout.getChildAt(0).performClick();
        row(talks.recyclerView, 1).performClick();
        assertEquals("2", next(maidong.getActivity(), WebActivity.class).getIntent().getStringExtra("merchantid"));
    }

    @Test
    public void longPressAndConfirmDeletesTheConversationOnTheServer() {
        MaidongFragment maidong = openMaidong(true);
        ConversationFragment talks = maidong.conversationFragment;
        waitFor(() -> talks.mData.size() == 1);
        // A long press asks for confirmation; after the server deletes it only the search row is
        // left, so the count is 1.
        row(talks.recyclerView, 1).performLongClick();
        confirm();
        awaitToast("删除成功");
        assertEquals(1, talks.adapter.getAdapterItemCount());
        assertFalse(dialogShowing());
        // a search afterwards does not bring it back
        ((EditText) row(talks.recyclerView, 0).findViewById(R.id.search_view)).setText("数码");
        // Waiting until the adapter shows filteredSessions ensures the search has run before
        // checking that the deleted row stays gone.
        waitFor(() -> talks.adapter.getData() == talks.adapter.filteredSessions);
        assertEquals(1, talks.adapter.getAdapterItemCount());

        // A refresh asks the server again, which now reports a total of 0 and leaves mData empty.
        talks.refreshView.startRefresh();
        waitFor(() -> talks.conversationResp != null && talks.conversationResp.getTotal() == 0);
        assertEquals(0, talks.mData.size());
    }

    @Test
    public void aDeleteTheTalkServerRefusesKeepsTheRow() {
        MaidongFragment maidong = openMaidong(true);
        ConversationFragment talks = maidong.conversationFragment;
        waitFor(() -> talks.mData.size() == 1);
        // The key is spoiled after the list loaded, so only the delete is refused; the row stays
        // and the count remains 2 with the search row.
        PrefUtil.putString(maidong.getActivity(), "talk_auth_key", "expired");
        row(talks.recyclerView, 1).performLongClick();
        confirm();
        awaitToast("鉴权失败");
        assertEquals(2, talks.adapter.getAdapterItemCount());
        assertFalse(dialogShowing());
    }

    @Test
    public void loggedOutTheTabOffersLoginInsteadOfConversations() {
        MaidongFragment maidong = openMaidong(false);
        ConversationFragment talks = maidong.conversationFragment;
        // Logged out, the login layout shows in place of the refresh view, and its button opens
        // LoginActivity.
        assertEquals(View.VISIBLE, talks.loginLayout.getVisibility());
        assertEquals(View.GONE, talks.refreshView.getVisibility());
        talks.getView().findViewById(R.id.talk_login_btn).performClick();
        next(maidong.getActivity(), LoginActivity.class);
    }

    @Test
    public void aTalkServerRefusalIsToastedAndTheListStaysEmpty() {
        MainActivity main = startApp();
        login(main);
        // The key is spoiled before the tab opens, so the first load is refused, mData stays empty
        // and the refresh indicator stops.
        PrefUtil.putString(main, "talk_auth_key", "expired");
        tapTab(main, 2);
        ConversationFragment talks = MaidongFragment.getInstance().conversationFragment;
        awaitToast("鉴权失败");
        assertEquals(0, talks.mData.size());
        waitFor(() -> !talks.refreshView.isRefreshing());
    }
}
