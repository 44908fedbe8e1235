/*
 * Drives the merchant screens under Robolectric. A logged-in user saves merchants through the
 * app's own request, opens the saved-merchants list from a home function cell, and steps from a
 * row to the merchant's home and on to a goods detail. Tests start either from the main screen via
 * startHome and login, or straight at MerchantActivity via openMerchant. Because requests answer
 * asynchronously, each step waits on the activity's mData, a flag or a toast before it reads
 * anything. Failing load-mores are forced by pointing ApiConfig.HOST at an unreachable address.
 */
package com.cyvovik.shop_qpmj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.MerchantActivity;
import com.cyvovik.shop_qpmj.activity.MerchantCollectionActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.net.ApiConfig;
import app.net.ApiRequests;

/** A merchant's home, calling and collecting it, my merchant favourites. */
public class MerchantTest extends GoodsTestBase {

    /** The seed user saves a merchant through the app's request (the path under test comes after). */
    static void saveMerchant(String id) {
        // The handler callback sets this flag on the main looper and waitFor polls it, so the
        // helper returns only once the server has answered. The callback accepts any message, so
        // it returns whether the save succeeded or not.
        AtomicBoolean done = new AtomicBoolean();
        ApiRequests.collectMerchant(new Handler(Looper.getMainLooper(), m -> {
            done.set(true);
            return true;
        }), id);
        waitFor(done::get);
    }

    /** A merchant's home as a home item of type 4 opens it (extra MerchantId). */
    static MerchantActivity openMerchant(String id) {
        // The merchant id travels in the MerchantId string extra. setup() runs create, start and
        // resume, so the screen starts loading at once.
        MerchantActivity shop = Robolectric.buildActivity(MerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantActivity.class).putExtra("MerchantId", id))
                .setup().get();
        // Both the merchant header and at least one goods row must have arrived before a test
        // reads the name view or clicks a row.
        waitFor(() -> shop.merchant != null && !shop.mData.isEmpty());
        return shop;
    }

    @Test
    public void favouriteMerchantOpensItsHomeWithGoods() {
        MainActivity main = startHome();
        login(main);
        // Merchant 3 is saved before the list is opened, so the list's first load already includes
        // it.
        saveMerchant("3");
        clickHome(main, "店铺收藏");
        MerchantCollectionActivity saved = next(main, MerchantCollectionActivity.class);
        waitFor(() -> saved.mData.size() == 1);
        row(saved.recyclerView, "乡村粮仓").performClick();
        MerchantActivity shop = next(saved, MerchantActivity.class);
        waitFor(() -> shop.mData.size() == 1);
        assertEquals("乡村粮仓", ((TextView) shop.findViewById(R.id.name)).getText().toString());
        row(shop.recyclerView, "有机大米 5kg").performClick();
        // The goods row passes its id to the detail screen as the GoodsId string extra.
        assertEquals("5", next(shop, GoodsDetailActivity.class).getIntent().getStringExtra("GoodsId"));

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        // loadMore starts the refresh view's pull-up. With the host unreachable the request fails,
        // and mPullLoading turns false once it is over.
        loadMore(shop.refreshView);
        waitFor(() -> !shop.refreshView.mPullLoading);
        assertEquals(1, MerchantActivity.getPageIndex(shop));
        // and so does the favourites list behind it
        loadMore(saved.refreshView);
        waitFor(() -> !saved.refreshView.mPullLoading);
        assertEquals(1, MerchantCollectionActivity.getPageIndex(saved));
    }

    @Test
    public void deleteOneThenClearAll() {
        MainActivity main = startHome();
        login(main);
        saveMerchant("1");
        saveMerchant("2");
        clickHome(main, "店铺收藏");
        MerchantCollectionActivity saved = next(main, MerchantCollectionActivity.class);
        // the server's data lives as long as the test class: other tests may have saved more
        waitFor(() -> saved.mData.size() >= 2);
        // The count is read after the wait, so the next check expects one fewer than whatever the
        // server held, not a fixed number.
        int before = saved.mData.size();
        // A long press asks for confirmation. The message is checked, and then the list must lose
        // exactly that one row.
        row(saved.recyclerView, "数码优选").performLongClick();
        assertEquals("删除该收藏商户么？", confirmDialog());
        waitFor(() -> saved.mData.size() == before - 1);
        // No remaining row may carry the deleted merchant's name.
        for (MerchantBean m : saved.mData) {
            assertTrue(!"数码优选".equals(m.getName()));
        }
        // The toolbar's delete item asks to clear every saved merchant; once that is confirmed,
        // the list must end up empty.
        shadowOf(saved).clickMenuItem(R.id.action_del);
        assertEquals("清空全部收藏商户么？", confirmDialog());
        waitFor(() -> saved.mData.isEmpty());
    }

    @Test
    public void sortTabsReorderGoodsAndIntroOpens() {
        // No login is done here: a merchant's home and its goods load while logged out.
        MerchantActivity shop = openMerchant("1");
        assertEquals("麦动旗舰店", ((TextView) shop.findViewById(R.id.name)).getText().toString());
        // Each sort tab reloads the goods. The test waits on the first row's name because the list
        // is replaced asynchronously.
        shop.findViewById(R.id.mc_tab_orders).performClick();
        waitFor(() -> "保温杯 500ml".equals(shop.mData.get(0).getName()));
        shop.findViewById(R.id.mc_tab_distance).performClick();
        waitFor(() -> "跑步鞋".equals(shop.mData.get(0).getName()));
        // The intro view starts WebActivity with a title and a url that ends in the intro page
        // plus the merchant's id.
        shop.findViewById(R.id.detail).performClick();
        Intent web = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("店铺简介", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("mobile/shop_intro.html?id=1"));
    }

    @Test
    public void phoneOpensTheDialer() {
        // The tel view starts ACTION_DIAL with a tel: uri built from merchant 3's phone number.
        MerchantActivity shop = openMerchant("3");
        shop.findViewById(R.id.tel).performClick();
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0731-6666003", dial.getDataString());
    }

    @Test
    public void collectNeedsLoginThenSaves() {
        MerchantActivity shop = openMerchant("2");
        // While logged out, tapping save starts LoginActivity instead of sending the request.
        shop.findViewById(R.id.save).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        // After logging in on the same screen, the same tap sends the save, and the success toast
        // confirms it.
        login(shop);
        shop.findViewById(R.id.save).performClick();
        waitFor(() -> "收藏成功".equals(lastToast()));
    }
}
