/*
 * Exercises the native IM chat built on the Hyphenate EaseUI library inside Robolectric. Helpers
 * host the conversation list fragment in a bare BaseActivity, make a named peer send text to user
 * "1" through EMClient's chat manager, count the messages a chat shows, find a peer's conversation
 * row, and drive the pull-down and the map screen. Most tests log into the app and then into
 * EMClient as "1" before any message flows; the first test instead reaches the chat from the
 * friends' web chat page.
 */
package com.cyvovik.shop_qpmj.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextMenu;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.EaseChatActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;
import com.cyvovik.shop_qpmj.fragment.MyEaseConversationListFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.net.ApiConfig;

/**
 * Native IM chat, opened from the web chat page's link. The IM lists are hosted by no screen of the app,
 * so the list tests host one in a plain BaseActivity and open EaseChatActivity the way the list does. The IM store
 * lives as long as the test JVM: every test talks to its own peer.
 */
public class NativeChatTest extends ChatTestBase {

    /**
     * commitNow attaches the fragment synchronously, and 100 ms of idling runs the queued work
     * before callers read its list view.
     */
    static BaseActivity host(Fragment list) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        idleFor(100);
        return host;
    }

    /** The peer sends text to the logged-in IM user "1". */
    static void peerSays(String peer, String text) {
        // The message is addressed to "1" and setFrom makes the peer its sender, so it arrives as
        // incoming in the conversation rowOf finds by the peer's id.
        EMMessage message = EMMessage.createTxtSendMessage(text, "1");
        message.setFrom(peer);
        EMClient.getInstance().chatManager().sendMessage(message);
        idleFor(100);
    }

    /**
     * The adapter's row count is the number of messages the open chat shows.
     */
    static int shown(EaseChatActivity chat) {
        return chat.chatFragment.messageList.getListView().getAdapter().getCount();
    }

    /** The conversation row of this peer in the IM conversation list. */
    static int rowOf(MyEaseConversationListFragment list, String peer) {
        // A linear scan over the list view; -1 means no conversation with that id, which the
        // deletion test checks for.
        for (int i = 0; i < list.conversationListView.getCount(); i++) {
            if (peer.equals(list.conversationListView.getItem(i).conversationId())) {
                return i;
            }
        }
        return -1;
    }

    static EaseChatActivity openFromList(String peer) {
        MyEaseConversationListFragment list = new MyEaseConversationListFragment();
        BaseActivity host = host(list);
        forgetStarted(host);
        // The click is made with a null view and id 0, the same way the list would deliver it.
        list.conversationListView.performItemClick(null, rowOf(list, peer), 0);
        return next(host, EaseChatActivity.class);
    }

    /** The pull-down on the message list. */
    static void pullOlder(MyEaseChatFragment chat) {
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it
        // directly runs the fragment's load of older messages without a swipe gesture, and 700 ms
        // of idling gives that load time to finish.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(chat.refreshLayout, "mListener");
        pull.onRefresh();
        idleFor(700);
    }

    /** Picks a place on the map screen with this address typed in and hands its answer back to the chat. */
    static void sendPlace(EaseChatActivity chat, String address) {
        // The extend-menu item tagged 3 starts the map screen for a result, which is then opened
        // as a real activity.
        chat.chatFragment.inputMenu.chatExtendMenu.findViewWithTag(3).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        EaseBaiduMapActivity map = open(EaseBaiduMapActivity.class, pick.intent);
        // The map screen's form is the first child of its content view: child 1 is the address
        // field and child 2 the button that sets the result, which is then passed back to the chat
        // as its answer.
        ViewGroup form = (ViewGroup) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(address);
        form.getChildAt(2).performClick();
        shadowOf(chat).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** 麦动 → 好友 → a friend's chat page → its link 即时聊天 → the native chat. */
    @Test
    public void theChatPageLinksToTheNativeChatThatSendsAndReceives() {
        MaidongFragment maidong = openMaidong(true);
        maidong.tabLayout.getChildAt(1).performClick();
        waitFor(() -> maidong.contactListFragment.friendResp != null);
        row(maidong.contactListFragment.recyclerView, 1).performClick();
        WebActivity page = next(maidong.getActivity(), WebActivity.class);
        follow(page, "即时聊天");
        EaseChatActivity chat = next(page, EaseChatActivity.class);
        assertEquals("数码客服", ((TextView) chat.findViewById(R.id.titleText)).getText().toString());
        // The IM store may already hold messages with peer "2", so counts are taken relative to
        // before.
        int before = shown(chat);

        chat.chatFragment.inputMenu.editText.setText("耳机什么时候到？");
        chat.chatFragment.inputMenu.sendButton.performClick();
        // Sending adds one row at once and clears the input; the peer's reply adds a second, and
        // since the chat is open it leaves nothing unread.
        assertEquals(before + 1, shown(chat));
        assertEquals("", chat.chatFragment.inputMenu.editText.getText().toString());
        peerSays("2", "明天就到");
        assertEquals(before + 2, shown(chat));
        assertEquals(0, chat.chatFragment.conversation.getUnreadMsgCount());

        // The shop item in the toolbar menu opens merchant 2's shop page.
        chat.chatFragment.toolbar.getMenu().performIdentifierAction(R.id.menu_shop_home, 0);
        WebActivity shop = next(chat, WebActivity.class);
        assertEquals(ApiConfig.HOST + "mobile/shop?id=2", shop.getIntent().getStringExtra("url"));
    }

    @Test
    public void theConversationListOpensAChatButNotOneWithYourself() {
        login(startApp());
        // Logs into the IM client as "1" with an empty password and no callback.
        EMClient.getInstance().login("1", "", null);
        peerSays("t6-list", "在吗");
        // A message sent to "1" by "1" itself creates a conversation with id "1", whose row the
        // list refuses to open.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("备忘", "1"));
        MyEaseConversationListFragment list = new MyEaseConversationListFragment();
        BaseActivity host = host(list);
        forgetStarted(host);

        list.conversationListView.performItemClick(null, rowOf(list, "1"), 0);
        assertEquals("不能和自己聊天", toasted());
        list.conversationListView.performItemClick(null, rowOf(list, "t6-list"), 0);
        EaseChatActivity chat = next(host, EaseChatActivity.class);
        assertEquals("t6-list", ((TextView) chat.findViewById(R.id.titleText)).getText().toString());
        // Only the peer's "在吗" shows, and opening the chat marks it read.
        assertEquals(1, shown(chat));
        assertEquals(0, chat.chatFragment.conversation.getUnreadMsgCount());
        // not a friend: no shop to open
        chat.chatFragment.toolbar.getMenu().performIdentifierAction(R.id.menu_shop_home, 0);
        assertEquals("未获取到店铺信息", toasted());
    }

    @Test
    public void pullingLoadsOlderMessagesPageByPageUntilNoneAreLeft() {
        login(startApp());
        EMClient.getInstance().login("1", "", null);
        // Twenty-five incoming messages; the chat first shows 20, the first pull loads the
        // remaining 5 so item 0 becomes the oldest "消息1", and the second pull finds none, toasts
        // and stops the spinner.
        for (int i = 1; i <= 25; i++) {
            peerSays("t6-older", "消息" + i);
        }
        EaseChatActivity chat = openFromList("t6-older");
        assertEquals(20, shown(chat));

        pullOlder(chat.chatFragment);
        assertEquals(25, shown(chat));
        assertEquals("消息1", ((EMTextMessageBody) chat.chatFragment.messageList.getItem(0).getBody()).getMessage());
        pullOlder(chat.chatFragment);
        assertEquals("没有更多消息了", toasted());
        assertFalse(chat.chatFragment.refreshLayout.isRefreshing());
    }

    @Test
    public void deletingAConversationFromItsContextMenuTakesItOffTheList() {
        login(startApp());
        EMClient.getInstance().login("1", "", null);
        peerSays("t6-delete", "再见");
        MyEaseConversationListFragment list = new MyEaseConversationListFragment();
        host(list);
        final int row = rowOf(list, "t6-delete");
        assertTrue(row >= 0);

        // The menu item is subclassed to carry an AdapterContextMenuInfo for the row, as a long
        // press on that row would supply.
        list.onContextItemSelected(new RoboMenuItem(R.id.delete_message) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, row, 0);
            }
        });
        // The conversation leaves both the list and the chat manager's map of conversations.
        assertEquals(-1, rowOf(list, "t6-delete"));
        assertEquals(null, EMClient.getInstance().chatManager().getAllConversations().get("t6-delete"));
    }

    @Test
    public void theCameraAndTheMapSendAPictureAndAPlaceButNoPlaceWithoutAddress() throws Exception {
        login(startApp());
        EMClient.getInstance().login("1", "", null);
        peerSays("t6-attach", "发张图看看");
        EaseChatActivity chat = openFromList("t6-attach");
        chat.chatFragment.inputMenu.moreButton.performClick();

        // The item tagged 1 is the camera; without mounted external storage it only toasts, and
        // once storage is marked mounted it starts an ACTION_IMAGE_CAPTURE intent.
        chat.chatFragment.inputMenu.chatExtendMenu.findViewWithTag(1).performClick();
        assertEquals("SD卡不存在，不能拍照", toasted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chat.chatFragment.inputMenu.chatExtendMenu.findViewWithTag(1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Three bytes are written to the file the fragment chose so a picture exists when the
        // result comes back with no data intent; the image becomes item 1 after the peer's text.
        Files.write(chat.chatFragment.cameraFile.toPath(), new byte[]{1, 2, 3});
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(2, shown(chat));
        assertEquals(EMMessage.Type.IMAGE, chat.chatFragment.messageList.getItem(1).getType());

        // An address adds a location message as item 2; an empty address toasts and adds nothing,
        // leaving 3 rows.
        sendPlace(chat, "深圳市南山区");
        assertEquals(3, shown(chat));
        assertEquals(EMMessage.Type.LOCATION, chat.chatFragment.messageList.getItem(2).getType());
        sendPlace(chat, "");
        assertEquals("无法获取到您的位置信息！", toasted());
        assertEquals(3, shown(chat));
    }
}
