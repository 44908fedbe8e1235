package com.cyvovik.shop_qpmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WelcomeActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.helper.LoginManager;

/**
 * Runs the app under Robolectric against the shop server stand-in, as its users reach it: from the
 * launcher's WelcomeActivity on. The server is a class rule because MainApplication reads its
 * address before any per-test rule runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** A seed user of the server stand-in (stubs/shopserver/seed.json). */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    @ClassRule
    public static ShopServerRule server = new ShopServerRule();

    /**
     * Static state outlives a test in Robolectric: the logged-in user, the tab fragments MainActivity
     * takes from singletons, the exit flag. Each test starts a new app, logged out.
     */
    @Before
    public void resetStaticState() {
        MainApplication.setUser(null);
        HomeFragment.instance = null;
        QuanziFragment.instance = null;
        MaidongFragment.instance = null;
        ShopcartFragment.instance = null;
        MineFragment.instance = null;
        MainActivity.exitPending = false;
    }

    /** Runs the main looper until the condition holds; server answers arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, e.g. through a countdown. */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Starts the app as a launcher would and follows the splash to the main screen. */
    public static MainActivity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        idleFor(Duration.ofSeconds(5).toMillis());
        return next(welcome, MainActivity.class);
    }

    /** Opens the activity that the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs the seed user in through the app's own login code. */
    public static void login(BaseActivity activity) {
        new LoginManager().startAccountLogin(activity, PHONE, util.CryptoUtil.hash(PASSWORD), false, false);
        waitFor(MainApplication::isLoggedIn);
    }
}
