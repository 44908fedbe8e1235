/*
 * Checks the main screen's frame. The tab host and view pager mirror each other, and the hasNewMsg
 * preference shows the ivHome dot, which entering tab 2 clears. A double tap on the first tab
 * scrolls the home list back to the top. Back must be pressed twice within the exit window to
 * finish the activity.
 */
package com.cyvovik.shop_qpmj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.PrefUtil;

/** The main screen's tabs and pages, the red dots, double tap to top, leaving with Back. */
public class MainScreenTest extends StartBase {

    @Test
    public void tabsAndPagesStayInStep() {
        MainActivity main = startApp();
        // tapTab moves the pager to the same index, and setting the pager moves the selected tab
        // back in step.
        tapTab(main, 3);
        assertEquals(3, main.mViewPager.getCurrentItem());
        main.mViewPager.setCurrentItem(1);
        assertEquals(1, main.tabHost.getCurrentTab());
    }

    @Test
    public void enteringTheMaidongTabClearsItsRedDot() {
        // This is set before startApp so the main screen finds it while it is created.
        PrefUtil.putBoolean(RuntimeEnvironment.getApplication(), "hasNewMsg", true);
        MainActivity main = startApp();
        assertEquals(View.VISIBLE, main.ivHome.getVisibility());
        tapTab(main, 2);
        assertEquals(View.GONE, main.ivHome.getVisibility());
        assertFalse(PrefUtil.getBoolean(main, "hasNewMsg", true));
    }

    @Test
    public void doubleTapOnTheHomeTabScrollsHomeToTop() {
        MainActivity main = startApp();
        HomeFragment home = home();
        LinearLayoutManager rows = home.layoutManager;
        // Asking for the last row brings it on screen; the assertion confirms the list really
        // moved off the top.
        rowAt(home.recyclerView, home.adapter.getItemCount() - 1);
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
        View tab = main.tabHost.getTabWidget().getChildAt(0);
        // A single tap, followed by enough idle time for any double-tap window to pass, must leave
        // the scroll position alone.
        tap(tab);
        idleFor(1000);
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
        // Two taps sent back to back, with no looper time between them, count as a double tap.
        tap(tab);
        tap(tab);
        // The scroll is animated, so each poll advances the looper 50 ms until row 0 is the first
        // visible row.
        waitFor(() -> {
            idleFor(50);
            return rows.findFirstVisibleItemPosition() == 0;
        });
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity main = startApp();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        waitFor(() -> !MainActivity.exitPending);   // the 2 s timer runs on its own thread
        // The first tip's window has run out, so this press only shows the tip again, and the
        // press right after it finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Sends a down and an up with the same timestamp at (10,10) inside the view, which the tab
     * handles as a tap with no real delay.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
