package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.SettingsActivity;
import com.cyvovik.shop_qpmj.bean.ForumResp;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.shop.ui.ForumAdapter.ForumViewHolder;

/**
 * Sharing on a device without the social apps: the share stand-in answers with an error,
 * the app tells the user and records no share.
 */
public class ShareTest extends CommunityTestBase {

    @Test
    public void sharingAPostWithoutTheSocialAppFailsAndRecordsNoShare() {
        MainActivity main = startApp();
        login(main);
        QuanziFragment forum = openForum(main);
        ForumViewHolder post = ForumTest.post(forum, 0);
        post.shareTv.performClick();
        assertEquals("分享失败", toasted());
        assertEquals("0", post.shareTv.getText().toString());

        ForumResp before = forum.forumResp;
        forum.refreshView.startRefresh();
        waitFor(() -> forum.forumResp != before);
        assertEquals(0, forum.mData.get(0).getNum_share());

        // 设置 → 分享给好友 shares the app: the stand-in's error is not told and nothing is recorded
        ShadowToast.reset();
        tapTab(main, 4);
        MineFragment.instance.rootView.findViewById(R.id.settings_logout).performClick();
        SettingsActivity settings = next(main, SettingsActivity.class);
        tapText(settings.getWindow().getDecorView(), "分享给好友");
        settle();
        assertNull(toasted());
    }
}
