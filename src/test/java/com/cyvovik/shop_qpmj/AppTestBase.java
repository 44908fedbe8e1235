package com.cyvovik.shop_qpmj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.BaseResp;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.activity.WelcomeActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;
import com.cyvovik.shop_qpmj.fragment.ShopcartFragment;
import com.andview.refreshview.XRefreshView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.helper.LoginManager;
import app.push.MessageDatabase;
import app.update.AppUpdater;
import app.update.UpdateManager;
import util.ActivityStackUtil;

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
     * takes from singletons, the exit flag and handler, the push database, the updater, the open
     * activities. Each test starts a new app, logged out (tests call it again to start the app anew).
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
        MainActivity.mainHandler = null;
        MessageDatabase.database = null;
        AppUpdater.mInstance = null;
        UpdateManager.mCallback = null;
        ActivityStackUtil.finishAllActivities();
    }

    /**
     * Process-wide caches bound to this test's app and folders: the image loader, and the roots
     * FileProvider resolved; the next test's app makes its own.
     */
    @After
    public void releaseProcessCaches() throws Exception {
        settle();
        ImageLoader.getInstance().destroy();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** One of the app's requests, sent to the given handler. */
    public interface Request {
        void send(Handler h);
    }

    /** Sends one of the app's requests (test set-up) and waits for its answer. */
    public static BaseResp call(Request request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        Handler h = new Handler(Looper.getMainLooper(), msg -> {
            answer.set(msg.obj != null ? msg.obj : "");
            return true;
        });
        request.send(h);
        waitFor(() -> answer.get() != null);
        assertTrue("server error: " + answer.get(), answer.get() instanceof BaseResp);
        return (BaseResp) answer.get();
    }

    /** Lets the server's answers still on their way arrive now (within this test, not the next). */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds; server answers arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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

    /**
     * Scrolls a list to its end as a user would, so its view starts the next page's load-more; the
     * seed's lists fit one page, so the view is told there is more first.
     */
    public static void loadMore(XRefreshView list) {
        list.setLoadComplete(false);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof RecyclerView) {
                RecyclerView rows = (RecyclerView) list.getChildAt(i);
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            }
        }
        idleFor(100);                                // laid out at the end
        try {
            Method check = XRefreshView.class.getDeclaredMethod("checkLoadMore");
            check.setAccessible(true);
            check.invoke(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue("no load-more started", list.mPullLoading);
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
        return open(type, started(from, type));
    }

    /** The activity `from` started last, which must be of this type, without opening it. */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens an intent as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Forgets the activities started so far (the list is shared by all activities). */
    public static void forgetStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** Logs the seed user in through the app's own login code. */
    public static void login(BaseActivity activity) {
        login(activity, PHONE);
    }

    /** Logs a seed user (password PASSWORD) in through the app's own login code. */
    public static void login(BaseActivity activity, String phone) {
        new LoginManager().startAccountLogin(activity, phone, util.CryptoUtil.hash(PASSWORD), false, false);
        waitFor(MainApplication::isLoggedIn);
    }

    /** Taps a tab of the main screen (0 home, 1 圈子, 2 麦动, 3 cart, 4 mine) and lets its page come up. */
    public static void tapTab(MainActivity main, int index) {
        main.tabHost.getTabWidget().getChildAt(index).performClick();
        idleFor(100);
    }

    /** The row at position of a list on screen, scrolled to and laid out (frames need the clock to run). */
    @SuppressWarnings("unchecked")
    public static <T extends RecyclerView.ViewHolder> T rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            idleFor(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the clickable view showing exactly this text, or the clickable view around it. */
    public static void tapText(View root, String text) {
        View hit = find(root, text);
        assertNotNull("no view shows " + text, hit);
        while (!hit.isClickable()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the confirm button of the app's two-button dialog (DialogUtils). */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(R.id.dialog_confirm).performClick();
    }

    /** The text of the latest toast. */
    public static String toasted() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with this text shows. */
    public static void awaitToast(String text) {
        waitFor(() -> text.equals(toasted()));
    }

    /** The page in a WebActivity navigates to url (appbridge:// and other links go to the app); true when the app took it. */
    public static boolean navigate(WebActivity page, String url) {
        return shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, url);
    }

    /**
     * The page a WebActivity shows, as the server serves it: the last URL it loaded, or the one it opened with when
     * that was a script run in the page (javascript:). A browser drops tabs and line breaks from a URL.
     */
    public static String served(WebActivity page) {
        String url = shadowOf(page.mWebView).getLastLoadedUrl();
        url = (url.startsWith("javascript:") ? page.getIntent().getStringExtra("url") : url).replaceAll("[\t\r\n]", "");
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Taps the link showing this text on the page as served: its href goes to the page's WebView client. */
    public static boolean follow(WebActivity page, String text) {
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(served(page));
        assertTrue("no link " + text, link.find());
        return navigate(page, link.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&"));
    }
}
