package com.cyvovik.shop_qpmj.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.activity.WelcomeActivity;
import com.cyvovik.shop_qpmj.bean.ConfigResp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.net.ApiConfig;
import codec.Base64Codec;

/** The splash's rules, and deep links. */
public class SplashTest extends StartBase {

    /**
     * setup() runs create, start and resume with the given intent, so the splash reads its action
     * or link at once.
     */
    private static WelcomeActivity splash(Intent intent) {
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /** No cached config keeps the layout's image; the next start shows the server's loading picture. */
    @Test
    public void nextStartShowsTheCachedLoadingPicture() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity first = splash(launch);
        // After 2.5 s of looper time the text reads 1s; after 4.5 s it reads 0s and the activity
        // is finishing, so the countdown ends inside that window.
        idleFor(2500);
        assertEquals("1s 跳过", first.skipText.getText().toString());
        assertNull(first.splashImage.getDrawable());
        idleFor(2000);
        assertEquals("0s 跳过", first.skipText.getText().toString());
        assertTrue(first.isFinishing());
        next(first, MainActivity.class);
        waitFor(() -> MainApplication.getInstance().loadObject("config_cache") != null);
        // the main screen preloads the picture for the next start; a real restart comes after that
        String picture = Base64Codec.decode(((ConfigResp) MainApplication.getInstance().loadObject("config_cache")).getLoading_pic());
        // NonViewAware takes its id from the uri, so this probe matches the preload's entry.
        // getLoadingUriForView returns null once that load is no longer running.
        NonViewAware preload = new NonViewAware(picture, new ImageSize(1, 1), ViewScaleType.CROP);
        waitFor(() -> ImageLoader.getInstance().getDiskCache().get(picture).exists()
                && ImageLoader.getInstance().getLoadingUriForView(preload) == null);

        // A second splash with the same launcher intent now finds the cached config and shows the
        // preloaded picture.
        WelcomeActivity second = splash(launch);
        waitFor(() -> second.splashImage.getDrawable() != null);
    }

    /** A link opened on the splash; tapping skip hands it on and the main screen opens the goods. */
    @Test
    public void skipHandsTheLinkOnAndMainOpensTheGoods() {
        // The goodsid query parameter of the link names the goods to open.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("shopqpmj://open?goodsid=3"));
        WelcomeActivity welcome = splash(link);
        // Skip ends the countdown early. The link must still reach MainActivity, which opens
        // GoodsDetailActivity with GoodsId 3.
        welcome.skipText.performClick();
        assertTrue(welcome.isFinishing());
        MainActivity main = next(welcome, MainActivity.class);
        Intent goods = started(main, GoodsDetailActivity.class);
        assertEquals("3", goods.getStringExtra("GoodsId"));
    }

    /** A link with url= reaching the running main screen opens that page, decoded. */
    @Test
    public void urlLinkToTheRunningMainOpensThePage() throws Exception {
        MainActivity main = startApp();
        String page = ApiConfig.HOST + "mobile/activity.html?id=2&from=link";
        // onNewIntent is called directly, as for a link delivered to a main screen that already
        // exists. The page url is URL-encoded so that its own ? and & stay one value, and the
        // started page must get it back decoded.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("shopqpmj://open?url=" + URLEncoder.encode(page, "UTF-8"))));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertNotNull(web);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
    }
}
