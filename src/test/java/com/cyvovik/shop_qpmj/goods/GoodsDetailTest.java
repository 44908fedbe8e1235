/*
 * Checks the goods detail page, reached either from the home tab or started directly with a
 * GoodsId extra. It covers price and seckill display, the spec popup with quantity and stock, cart
 * and buy-now, favourites, the service chat, parameters, coupons, the shop page, the banner
 * preview, an unreachable server and a recreate. Started intents are read through started, which
 * skips permission requests, and popups through the application's shadow. Login-gated actions are
 * first checked logged out, where they open login.
 */
package com.cyvovik.shop_qpmj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.GoodsDetailActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import app.net.ApiConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The goods page: each job from the home tab, then its rules and error paths. */
public class GoodsDetailTest extends GoodsTestBase {

    /**
     * Casts the found view to TextView, so the id must name a text view under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The application shadow records the latest popup window shown; it is null before any popup
     * has shown, which is why a caller polls for non-null.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The next activity started, past the app's runtime permission requests. */
    static Intent started(GoodsDetailActivity detail, Class<?> type) {
        // Permission requests sit in the started queue as intents with no component and an action
        // ending in REQUEST_PERMISSIONS, and they are dropped. If the queue runs dry the intent is
        // null and the check below throws, failing the test.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null && intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
            intent = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens a goods item as HomeItemNavigator does (extra GoodsId), for the rule tests. */
    static GoodsDetailActivity openGoods(String id) {
        // Builds the activity alone, without MainActivity, and waits until its load and progress
        // dialog are done.
        return shown(Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("GoodsId", id))
                .setup().get());
    }

    @Test
    public void seckillGoodsFromHomeShowsRunningSeckill() {
        GoodsDetailActivity detail = openGoodsFromHome("蓝牙耳机");
        View page = detail.detailFragment.getView();
        assertEquals("商品详情", detail.getSupportActionBar().getTitle().toString());
        assertEquals("蓝牙耳机", text(page, R.id.main_act_tv_goods_detail_name));
        // For this seckill item the page must show 秒杀中, a visible count-down, and the server's
        // price, sales and merchant.
        assertEquals("秒杀中", text(page, R.id.state));
        assertEquals("¥99.0", text(page, R.id.main_act_tv_goods_detail_price));
        assertEquals(View.VISIBLE, page.findViewById(R.id.main_act_count_down).getVisibility());
        assertEquals("销量80件", text(page, R.id.main_act_tv_goods_detail_num_sales));
        assertEquals("数码优选", text(page, R.id.main_act_tv_goods_detail_merchant_name));
    }

    @Test
    public void chosenSpecAndQuantityGoIntoTheCart() {
        GoodsDetailActivity detail = openGoodsFromHome("纯棉T恤");
        login(detail);
        View page = detail.detailFragment.getView();
        page.findViewById(R.id.main_act_linear_goods_detail_spec).performClick();
        PopupWindow popup = popup();
        View spec = popup.getContentView();
        click(spec, "黑色");
        spec.findViewById(R.id.add).performClick();
        // After picking 黑色 and one press of add, the page line reads 黑色、M、2件, and the popup shows
        // that spec's price and stock.
        assertEquals("黑色、M、2件", text(page, R.id.spec_name_selected));
        assertEquals("¥62.0", text(spec, R.id.main_act_tv_goods_detail_price));
        assertEquals("库存10件", text(spec, R.id.main_act_spec_num_stock));
        spec.findViewById(R.id.add_cart).performClick();
        // The popup closes on add_cart at once, but the toast comes with the server reply, so it
        // is waited for.
        assertFalse(popup.isShowing());
        waitFor(() -> "已加入购物车".equals(lastToast()));
    }

    @Test
    public void stockAndLoginAreCheckedBeforeAdding() {
        GoodsDetailActivity detail = openGoods("1");
        detail.findViewById(R.id.button_cart).performClick();
        // When logged out, the cart button goes to login before any spec is chosen.
        started(detail, LoginActivity.class);

        login(detail);
        detail.detailFragment.getView().findViewById(R.id.main_act_linear_goods_detail_spec).performClick();
        View spec = popup().getContentView();
        click(spec, "黑色");
        click(spec, "L");
        // Black in L has no stock, so confirm only toasts 库存不足 and starts nothing.
        assertEquals("库存0件", text(spec, R.id.main_act_spec_num_stock));
        spec.findViewById(R.id.confirm).performClick();
        assertEquals("库存不足", lastToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // the buttons greyed for want of stock come back with a size in stock
        click(spec, "M");
        // After choosing M, both the popup's confirm and the bottom cart button are expected to
        // have a null background.
        assertNull(spec.findViewById(R.id.confirm).getBackground());
        assertNull(detail.findViewById(R.id.button_cart).getBackground());
    }

    /** A turned screen shows the goods page once, not a new page over the restored one. */
    @Test
    public void aRecreatedPageHoldsOneDetailPage() {
        ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("GoodsId", "1")).setup();
        // recreate() destroys and rebuilds the activity; the restored manager must hold a single
        // fragment.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void buyNowOpensCheckoutOfTheNewCartRow() {
        GoodsDetailActivity detail = openGoodsFromHome("保温杯 500ml");
        login(detail);
        click(detail.findViewById(R.id.button_buy_now).getRootView(), "立即购买");
        // shown waits out the buy request's progress dialog before the started intent is read.
        shown(detail);
        Intent web = started(detail, WebActivity.class);
        assertEquals("去结算", web.getStringExtra("title"));
        // The server makes the cart row id, so only its digits are matched; the url serves as the
        // failure message.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches(".*/mobile/tobuy\\?ids=\\d+"));
    }

    @Test
    public void collectFlipsTheButtonBothWays() {
        GoodsDetailActivity detail = openGoodsFromHome("纯棉T恤");
        login(detail);
        TextView collect = detail.findViewById(R.id.button_collect);
        collect.performClick();
        // The label flips only after the server answers, hence the waits; each direction has its
        // own toast.
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("收藏成功", lastToast());
        collect.performClick();
        waitFor(() -> "收藏".contentEquals(collect.getText()));
        assertEquals("已取消收藏", lastToast());
    }

    @Test
    public void collectLoggedOutOpensLoginOnly() {
        GoodsDetailActivity detail = openGoods("1");
        detail.findViewById(R.id.button_collect).performClick();
        started(detail, LoginActivity.class);
        // The label stays 收藏 because nothing was saved.
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.button_collect)).getText().toString());
    }

    /** The chat page opens with the service person and the note arrives readable (its Base64 holds a '-'). */
    @Test
    public void consultOpensChatWithTheChosenServicePerson() {
        GoodsDetailActivity detail = openGoodsFromHome("积分兑换 帆布袋");
        login(detail);
        detail.findViewById(R.id.button_chat).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("数码客服", list.getListView().getAdapter().getItem(0).toString());
        // performItemClick with a null view picks position 0, 数码客服; the chat url must carry
        // userid_other=2 and the intent menuType 1000.
        list.getListView().performItemClick(null, 0, 0);
        Intent web = started(detail, WebActivity.class);
        String url = web.getStringExtra("url");
        assertTrue(url, url.contains("talk/index?") && url.contains("&userid_other=2&"));
        assertEquals(1000, web.getIntExtra("menuType", 0));
        // The intent is opened as a WebActivity, and the served page must carry the goods name in
        // its browse note.
        String page = served(open(WebActivity.class, web));
        assertTrue(page, page.contains("<br>正在浏览：积分兑换 帆布袋</p>"));
    }

    @Test
    public void parametersPopupListsTheServerRows() {
        GoodsDetailActivity detail = openGoodsFromHome("保温杯 500ml");
        click(detail.detailFragment.getView(), "商品参数");
        // The parameters popup shows after a request, so it is polled for; the progress dialog
        // must then be hidden.
        waitFor(() -> popup() != null && popup().isShowing());
        ViewGroup rows = popup().getContentView().findViewById(R.id.content);
        assertEquals(2, rows.getChildCount());
        assertEquals("材质", text(rows.getChildAt(0), R.id.key));
        assertEquals("304不锈钢", text(rows.getChildAt(0), R.id.val));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
    }

    @Test
    public void couponRowOpensTheCouponPageOfGoodsAndMerchant() {
        GoodsDetailActivity detail = openGoodsFromHome("纯棉T恤");
        View row = detail.detailFragment.getView().findViewById(R.id.main_act_section_goods_detail_coupon);
        row.performClick();
        // Coupons need login: the first press opens login, and the second, after login, opens the
        // coupon page for goods 1 and merchant 1.
        started(detail, LoginActivity.class);
        login(detail);
        row.performClick();
        Intent web = started(detail, WebActivity.class);
        assertEquals("优惠券", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("mobile/home_coupon_list.html?goodsid=1&merchantid=1"));
    }

    @Test
    public void shopRowOpensTheShopPage() {
        GoodsDetailActivity detail = openGoodsFromHome("纯棉T恤");
        detail.detailFragment.getView().findViewById(R.id.main_act_section_goods_detail_shop).performClick();
        Intent web = started(detail, WebActivity.class);
        assertEquals("店铺", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("mobile/shop?id=1"));
        // The shop page opens with showTitleLayout false, and the bottom bar's 店铺 button must
        // reach the same url.
        assertFalse(web.getBooleanExtra("showTitleLayout", true));
        // the bottom bar's 店铺 button opens the same page
        click(detail.findViewById(R.id.button_detail).getRootView(), "店铺");
        assertEquals(web.getStringExtra("url"), started(detail, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void unreachableServerToastsAndShopWaitsForDetail() {
        String host = ApiConfig.HOST;
        ApiConfig.HOST = "http://localhost:1/";
        GoodsDetailActivity detail;
        // The host is put back in finally, even if openGoods throws, so later tests use the real
        // server.
        try {
            detail = openGoods("1");
        } finally {
            ApiConfig.HOST = host;
        }
        // The failed load toasts text containing its exception name.
        assertTrue(lastToast(), lastToast().contains("ConnectException"));
        detail.findViewById(R.id.button_detail).performClick();
        // With no detail loaded, the shop button only toasts 未获取店铺信息 and starts nothing.
        assertEquals("未获取店铺信息", lastToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void bannerPictureOpensFullScreenPreview() {
        GoodsDetailActivity detail = openGoodsFromHome("纯棉T恤");
        ViewGroup banner = detail.detailFragment.getView().findViewById(R.id.main_act_bl_goods_detail_items);
        // The first clickable banner image opens the preview with both pictures, at position 0,
        // with the enable_down extra set.
        firstClickableImage(banner).performClick();
        Intent preview = started(detail, ImagePreviewDelActivity.class);
        assertEquals(2, ((java.util.List<?>) preview.getSerializableExtra("extra_image_items")).size());
        assertEquals(0, preview.getIntExtra("selected_image_position", -1));
        assertTrue(preview.hasExtra("enable_down"));
    }

    /**
     * Searches depth-first in child order and returns the first ImageView with a click listener,
     * or null if none is under v.
     */
    static View firstClickableImage(View v) {
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = firstClickableImage(((ViewGroup) v).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
