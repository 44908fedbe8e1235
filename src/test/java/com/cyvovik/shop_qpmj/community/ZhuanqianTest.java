package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.ZhuanqianActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Share to earn, opened from the home function 分享赚钱 (type 22). */
public class ZhuanqianTest extends CommunityTestBase {

    static ZhuanqianActivity openEarn(MainActivity main) {
        HomeFragment home = HomeFragment.getInstance();
        waitFor(() -> home.resp != null && home.adapter.getItemCount() > 1);
        rowAt(home.recyclerView, 1);   // the function cells
        tapText(home.recyclerView, "分享赚钱");
        ZhuanqianActivity earn = next(main, ZhuanqianActivity.class);
        waitFor(() -> earn.shareResp != null);
        return earn;
    }

    @Test
    public void theShareButtonShowsAfterThreeSecondsAndASharingNeedsLoginAndTheApp() {
        MainActivity main = startApp();
        ZhuanqianActivity earn = openEarn(main);
        assertEquals("分享麦动商城，赚现金", earn.shareResp.getRows().get(0).getTitle());
        assertEquals(View.GONE, earn.btn_share.getVisibility());
        assertEquals("3", earn.tv_second.getText().toString());

        idleFor(2000);
        assertEquals("1", earn.tv_second.getText().toString());
        idleFor(1000);
        assertEquals(View.VISIBLE, earn.btn_share.getVisibility());
        assertEquals(View.GONE, earn.tv_second.getVisibility());

        // the user swipes to the second item: it counts anew, and stays for its 3 seconds
        ((ViewPager) earn.banner.getChildAt(0)).setCurrentItem(1);
        assertEquals(View.GONE, earn.btn_share.getVisibility());
        idleFor(3000);
        assertEquals(View.VISIBLE, earn.btn_share.getVisibility());
        assertEquals(1, earn.banner.getCurrentPostion());

        earn.btn_share.performClick();
        started(earn, LoginActivity.class);

        // the share stand-in answers as a phone without the social apps: nothing is recorded, so
        // no server reply is toasted
        login(earn);
        ShadowToast.reset();
        earn.btn_share.performClick();
        idleFor(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        earn.btn_back.performClick();
        assertTrue(earn.isFinishing());
    }
}
