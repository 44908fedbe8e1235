/*
 * Tests for push messages. push() sends the push service's broadcast carrying a JSON message, and
 * each test then reads the notification posted under that message's msgId. They check the rows
 * stored in MessageDatabase, the unread counter num_unread_push_msg in PrefUtil, and the intent
 * the notification opens for each message type. Most tests wait for the home screen's first answer
 * and call settle() before pushing, so startup cannot change the counter while a test is counting.
 * The last test pushes with no activity running.
 */
package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.PushMsgRecordActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.activity.WelcomeActivity;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.net.ApiConfig;
import app.push.MessageDatabase;
import app.push.PushMessage;
import util.PrefUtil;

/**
 * Push messages as the push service hands them to the app's receiver: stored,
 * counted as unread, notified, and the notification's tap opens what the type says.
 */
public class PushTest extends CommunityTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The push service's message broadcast, delivered to the receivers the manifest registers. */
    static Notification push(int msgId, String json) {
        // The JSON message travels in the message_string extra. Idling for 100 ms lets the
        // receiver handle it before the notification is looked up.
        app().sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").putExtra("message_string", json));
        idleFor(100);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by msgId, so callers pass the same number as the msgId in
        // the JSON. The result is null when nothing was posted under that id.
        return shadowOf(manager).getNotification(msgId);
    }

    /** What the system opens when the user taps the notification. */
    static Intent tap(Notification notification) {
        // contentIntent is a PendingIntent. Its shadow gives back the Intent it wraps.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    static String target(Intent intent) {
        // Resolves the intent against the app's manifest and returns the matching activity's class
        // name, or null when nothing matches.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void aGoodsPushIsStoredNotifiedAndItsTapOpensTheGoods() throws Exception {
        startApp();
        // the home answers carry the server's unread count: let them land before the push counts one more
        waitFor(() -> HomeFragment.getInstance().resp != null);
        settle();
        // A type 5 message opens goods: its action "3" becomes the GoodsId extra of
        // GoodsDetailActivity.
        Notification notification = push(7, "{\"type\":5,\"msgId\":7,\"title\":\"降价啦\",\"content\":\"蓝牙耳机直降50元\",\"action\":\"3\"}");
        assertEquals("降价啦", shadowOf(notification).getContentTitle().toString());
        assertEquals("蓝牙耳机直降50元", shadowOf(notification).getContentText().toString());
        List<PushMessage> stored = MessageDatabase.getInstance(app()).findAll(Selector.from(PushMessage.class));
        assertEquals(1, stored.size());
        assertEquals("降价啦", stored.get(0).getTitle());
        // One push adds one unread message, taking the counter from 0 to 1.
        assertEquals(1L, PrefUtil.getLong(app(), "num_unread_push_msg", 0L));

        Intent tap = tap(notification);
        assertEquals(GoodsDetailActivity.class.getName(), target(tap));
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, tap);
        assertEquals("3", goods.getIntent().getStringExtra("GoodsId"));
    }

    @Test
    public void twoGoodsPushesEachOpenTheirOwnGoods() {
        startApp();
        waitFor(() -> HomeFragment.getInstance().resp != null);
        settle();
        Notification first = push(10, "{\"type\":5,\"msgId\":10,\"title\":\"降价啦\",\"action\":\"3\"}");
        Notification second = push(11, "{\"type\":5,\"msgId\":11,\"title\":\"新品\",\"action\":\"6\"}");
        // Each notification keeps its own GoodsId, so the second push does not overwrite the first
        // one's intent.
        assertEquals("3", tap(first).getStringExtra("GoodsId"));
        assertEquals("6", tap(second).getStringExtra("GoodsId"));
    }

    @Test
    public void eachTypeOpensItsTargetAndAMessageWithoutTypeIsDropped() {
        startApp();
        waitFor(() -> HomeFragment.getInstance().resp != null);
        settle();
        // A type 0 message is shown but has no tap action.
        assertNull(push(1, "{\"type\":0,\"msgId\":1,\"title\":\"公告\",\"content\":\"仅通知\"}").contentIntent);

        Intent browser = tap(push(2, "{\"type\":1,\"msgId\":2,\"title\":\"活动\",\"action\":\"http://localhost/a.html\"}"));
        // Type 1 opens the action URL with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://localhost/a.html", browser.getDataString());

        Intent page = tap(push(3, "{\"type\":3,\"msgId\":3,\"title\":\"新闻\",\"action\":\"" + ApiConfig.HOST + "mobile/news.html\"}"));
        // Type 3 opens the action URL in WebActivity, titled with the message's title.
        assertEquals(WebActivity.class.getName(), target(page));
        assertEquals("新闻", page.getStringExtra("title"));
        assertEquals(ApiConfig.HOST + "mobile/news.html", page.getStringExtra("url"));

        Intent list = tap(push(4, "{\"type\":4,\"msgId\":4,\"title\":\"消息\"}"));
        assertEquals(WebActivity.class.getName(), target(list));
        assertEquals("消息列表", list.getStringExtra("title"));
        // Type 4 always opens the msg.html list titled 消息列表, whatever the message says.
        assertEquals(ApiConfig.HOST + "mobile/msg.html", list.getStringExtra("url"));

        // A message with no type posts no notification. It is also not counted, so the counter
        // ends at 4, one for each of pushes 1 to 4.
        assertNull(push(5, "{\"msgId\":5,\"title\":\"无类型\"}"));
        assertEquals(4L, PrefUtil.getLong(app(), "num_unread_push_msg", 0L));
    }

    /** A push counts one more unread; Mine's message icon → 消息记录 page → its link → the records clear the count. */
    @Test
    public void theMessagePageLinksToThePushRecordsWhichClearTheBadgeAndOpenTheirTarget() {
        MainActivity main = startApp();
        login(main);
        // The counter is read after login, so any count set by startup becomes the baseline for
        // the increase.
        long unread = PrefUtil.getLong(app(), "num_unread_push_msg", 0L);
        // Type 2 carries an activity class name as its action.
        push(8, "{\"type\":2,\"msgId\":8,\"title\":\"消息\",\"content\":\"您有新消息\",\"action\":\""
                + PushMsgRecordActivity.class.getName() + "\"}");
        assertEquals(unread + 1, PrefUtil.getLong(app(), "num_unread_push_msg", 0L));

        tapTab(main, 4);
        MineFragment.getInstance().rootView.findViewById(R.id.settings_msg).performClick();
        WebActivity page = next(main, WebActivity.class);
        follow(page, "消息记录");
        PushMsgRecordActivity records = next(page, PushMsgRecordActivity.class);
        waitFor(() -> records.mData.size() == 1);
        // The records are loaded over the network, as the failing load-more below shows. They hold
        // one record titled 欢迎, not the push stored locally, and opening the screen resets the
        // counter to 0.
        assertEquals("欢迎", records.mData.get(0).getTitle());
        assertEquals(0L, PrefUtil.getLong(app(), "num_unread_push_msg", 0L));

        rowAt(records.recyclerView, 0).itemView.performClick();
        // Tapping a record opens WebActivity titled 消息记录.
        Intent opened = started(records, WebActivity.class);
        assertEquals("消息记录", opened.getStringExtra("title"));

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(records.refreshView);
        waitFor(() -> !records.refreshView.mPullLoading);
        assertEquals(1, PushMsgRecordActivity.getPage(records));
    }

    @Test
    public void upFromRecordsOpenedWhileTheAppWasClosedStartsTheApp() {
        // The app is never started here, so the records screen is the only activity when it opens.
        Intent tap = tap(push(9, "{\"type\":2,\"msgId\":9,\"title\":\"消息\",\"action\":\""
                + PushMsgRecordActivity.class.getName() + "\"}"));
        PushMsgRecordActivity records = open(PushMsgRecordActivity.class, tap);
        records.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Up from that lone screen starts WelcomeActivity and finishes the records screen.
        started(records, WelcomeActivity.class);
        assertTrue(records.isFinishing());
    }
}
