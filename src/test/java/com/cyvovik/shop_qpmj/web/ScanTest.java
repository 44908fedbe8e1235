package com.cyvovik.shop_qpmj.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.liang.scancode.CommonScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiConfig;

/** Scan a QR code from the home screen; the app opens what it names. */
public class ScanTest extends WebTestBase {

    /** Home scan icon → scanner → the scanned text comes back to the home screen. */
    private MainActivity scan(int resultCode, Intent data) {
        resetStaticState();
        MainActivity main = startApp();
        HomeFragment.getInstance().scanView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CommonScanActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(768, request.intent.getIntExtra("ScanMode", 0));
        forgetStarted(main);
        shadowOf(main).receiveResult(request.intent, resultCode, data);
        return main;
    }

    /** A scanned web link opens in WebActivity. */
    @Test
    public void scannedLinkOpensWebPage() {
        String link = ApiConfig.HOST + "mobile/activity.html";
        MainActivity main = scan(Activity.RESULT_OK, new Intent().putExtra("result", link));
        WebActivity page = next(main, WebActivity.class);
        assertEquals(link, page.url);
    }

    /** A goods share link opens that goods natively. */
    @Test
    public void scannedGoodsLinkOpensGoods() {
        MainActivity main = scan(Activity.RESULT_OK,
                new Intent().putExtra("result", ApiConfig.HOST + "mobile/goods_share?qrcode_goodsid=2"));
        Intent started = started(main, GoodsDetailActivity.class);
        assertEquals("2", started.getStringExtra("GoodsId"));
    }

    /** Plain text opens nothing; a scan with no data says so; backing out does nothing. */
    @Test
    public void otherTextOrNothingOpensNothing() {
        MainActivity main = scan(Activity.RESULT_OK, new Intent().putExtra("result", "hello"));
        assertNull(shadowOf(main).getNextStartedActivity());

        main = scan(Activity.RESULT_OK, null);
        assertEquals("未扫描到结果", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        main = scan(Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
