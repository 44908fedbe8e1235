/*
 * Drives the company directory under the third bottom tab. Each test starts its own app through
 * openDirectory, which stores the host activity in the shared static field so that started intents
 * can be read from it. The tests cover a failed load-more keeping its page, a category tile
 * opening its list, the call dialog and dial intent, login gating, the save toggle, and a row
 * opening the shop page.
 */
package com.cyvovik.shop_qpmj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.CompanyContactListActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.CompanyContactFragment;
import com.cyvovik.shop_qpmj.fragment.MaidongFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.net.ApiConfig;

/** The company directory (麦动 - 通讯录), and the call, save and shop starts on its rows. */
public class DirectoryTest extends GoodsTestBase {

    /**
     * Set again by each openDirectory call; the fragment's started activities are read from this
     * host's shadow.
     */
    static MainActivity main;

    /**
     * Logs in only when asked, because the call button acts differently for a logged-out user. The
     * looper runs for 100 ms after the bottom-tab click, before MaidongFragment.getInstance() is
     * read. Waiting for exactly three rows means the first page has arrived.
     */
    static CompanyContactFragment openDirectory(boolean loggedIn) {
        main = startHome();
        if (loggedIn) {
            login(main);
        }
        MainActivity.getTabHost(main).getTabWidget().getChildAt(2).performClick();
        idleFor(100);
        MaidongFragment maidong = MaidongFragment.getInstance();
        maidong.tabLayout.getChildAt(2).performClick();
        CompanyContactFragment directory = maidong.companyContactFragment;
        waitFor(() -> directory.mData.size() == 3);
        return directory;
    }

    @Test
    public void directoryListsMerchantsAndATileOpensItsCategory() {
        CompanyContactFragment directory = openDirectory(false);
        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(directory.refreshView);
        // mPullLoading going false marks the failed request as finished before the page is
        // checked.
        waitFor(() -> !directory.refreshView.mPullLoading);
        assertEquals(1, CompanyContactFragment.getPage(directory));
        // Restored from the system property so that the tile click below reaches the test server.
        ApiConfig.HOST = System.getProperty("shop.api.host");

        row(directory.recyclerView, "数码电器").performClick();
        CompanyContactListActivity list = next(main, CompanyContactListActivity.class);
        // The 数码电器 category is expected to list one merchant, on a screen titled 通讯录.
        waitFor(() -> list.mData.size() == 1);
        assertEquals("数码优选", list.mData.get(0).getName());
        assertEquals("通讯录", list.getSupportActionBar().getTitle().toString());

        ApiConfig.HOST = "http://localhost:1/";
        loadMore(list.refreshView);
        waitFor(() -> !list.refreshView.mPullLoading);
        // The same rule holds on the category list: the refused load-more leaves its page at 1.
        assertEquals(1, CompanyContactListActivity.getPage(list));
    }

    @Test
    public void callOffersTheMerchantsNumbersAndDials() {
        CompanyContactFragment directory = openDirectory(true);
        row(directory.recyclerView, "麦动旗舰店").findViewById(R.id.call).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // When logged in, the call button lists one number; picking item 0 starts ACTION_DIAL,
        // which fills the dialer with the tel: URI without placing a call.
        assertEquals(1, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(0);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-8888001", dial.getDataString());
    }

    @Test
    public void callLoggedOutOpensLogin() {
        CompanyContactFragment directory = openDirectory(false);
        // When logged out, the same button starts LoginActivity instead of listing numbers.
        row(directory.recyclerView, "麦动旗舰店").findViewById(R.id.call).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void starSavesAndUnsavesTheMerchant() {
        CompanyContactFragment directory = openDirectory(true);
        View save = row(directory.recyclerView, "乡村粮仓").findViewById(R.id.save);
        // One star view toggles: the first press saves and the second unsaves, each confirmed by
        // its server toast.
        save.performClick();
        waitFor(() -> "收藏成功".equals(lastToast()));
        save.performClick();
        waitFor(() -> "已取消收藏".equals(lastToast()));
    }

    @Test
    public void rowOpensTheShopPage() {
        CompanyContactFragment directory = openDirectory(false);
        row(directory.recyclerView, "乡村粮仓").performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A plain row click needs no login and opens merchant 3's shop page in WebActivity.
        assertTrue(web.getStringExtra("url").endsWith("mobile/shop?id=3&type=1"));
    }
}
