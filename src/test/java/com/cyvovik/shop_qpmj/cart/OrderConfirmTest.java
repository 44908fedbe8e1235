/*
 * Drives the confirm-order screen end to end on a running app. Each test logs in, replaces the
 * server cart through setCart, and opens the confirm screen through the cart tab's checkout
 * button. It then clicks through merchant rows, the address and carrier pickers, the submit dialog
 * and, for points goods, the password dialog. Results are checked on screen and by reading the
 * order, cart or user back from the server with call, so the tests depend on the seed goods and
 * users the base class names.
 */
package com.cyvovik.shop_qpmj.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.OrderConfirmActivity;
import com.cyvovik.shop_qpmj.activity.OrderConfirmShopcartListActivity;
import com.cyvovik.shop_qpmj.activity.OrderListActivity;
import com.cyvovik.shop_qpmj.activity.PayActivity;
import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.OrderDetailResp;
import com.cyvovik.shop_qpmj.bean.ShopCartResp;
import com.cyvovik.shop_qpmj.bean.UserResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.helper.LoginManager;
import app.net.ApiRequests;

/** Merchant rows, delivery details and submitting on the confirm-order screen. */
public class OrderConfirmTest extends CartTestBase {

    /** A merchant row opens the read-only list of its cart lines. */
    @Test
    public void merchantRowOpensItsLines() {
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 2), n(SHOES, 1));
        OrderConfirmActivity confirm = checkout(main);
        // Two cups at 45.0 plus one pair of shoes at 259.0 give 90.0 + 259.0 = 349.0. Both goods
        // belong to the same merchant, so row 0 holds all three pieces.
        assertEquals("合计金额：¥349.0", confirm.total_money.getText().toString());
        View merchant = row(confirm.recyclerView, 0);
        assertEquals("共3件", ((TextView) merchant.findViewById(R.id.num)).getText().toString());

        merchant.performClick();
        OrderConfirmShopcartListActivity lines = next(confirm, OrderConfirmShopcartListActivity.class);
        // There are two cart lines, one per goods, although the merchant row counted three pieces.
        assertEquals(2, lines.adapter.getItemCount());
        assertEquals("保温杯 500ml", lines.mData.get(0).getName());
    }

    /** The picked address, the picked carrier and the note go into the submitted order. */
    @Test
    public void pickedAddressCarrierAndNoteGoIntoTheOrder() {
        MainActivity main = startLoggedIn();
        // Adds a second, non-default address for the seed user. The confirm screen still opens on
        // the default one, so the badge shows until 李四 is picked.
        call(h -> ApiRequests.addAddress(h, "李四", "13900000000", "100000", "北京市 海淀区", "中关村1号", 0));
        setCart(n(CUP, 1));
        OrderConfirmActivity confirm = checkout(main);
        assertEquals(View.VISIBLE, confirm.defaultBadge.getVisibility());

        confirm.addressDetail.performClick();
        // Tapping the address starts the picker for a result with IsSelAddress set. The same
        // intent builds the picker, so it runs in select mode.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("IsSelAddress", false));
        UserAddressActivity addresses = Robolectric.buildActivity(UserAddressActivity.class, pick).setup().get();
        waitFor(() -> addresses.mData.size() == 2);
        // The test does not fix the order of the two addresses in mData, so the row is found by
        // name.
        int li = "李四".equals(addresses.mData.get(0).getName()) ? 0 : 1;
        row(addresses.recyclerView, li).performClick();
        assertTrue(addresses.isFinishing());
        // Robolectric does not route results between activities built separately, so the picker's
        // result code and intent are fed back to confirm by hand.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李四\t\t13900000000", confirm.mName.getText().toString());
        // The screen joins region and street without a space, while the submitted order stores
        // them with one.
        assertEquals("北京市 海淀区中关村1号", confirm.addressDetail.getText().toString());
        assertEquals(View.GONE, confirm.defaultBadge.getVisibility());

        confirm.wuliu.performClick();
        Intent carrier = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(WebActivity.class.getName(), carrier.getComponent().getClassName());
        assertTrue(carrier.getStringExtra("url").endsWith("mobile/wuliu_select_list.html"));
        // the carrier page answers through its JS bridge (JSSDKFinishPageForResult) with {id, name}
        shadowOf(confirm).receiveResult(carrier, Activity.RESULT_OK,
                new Intent().putExtra("data", "{\"id\":\"2\",\"name\":\"中通快递\"}"));
        assertEquals("中通快递", confirm.wuliu.getText().toString());
        confirm.remark_user.setText("下午送");

        confirm.tobuy.performClick();
        confirmDialog();
        waitFor(confirm::isFinishing);
        PayActivity pay = next(confirm, PayActivity.class);
        OrderDetailResp order = (OrderDetailResp) call(h -> ApiRequests.getOrderDetailById(h, pay.orderid));
        assertEquals("李四", order.getOrder().getUsername());
        assertEquals("北京市 海淀区 中关村1号", order.getOrder().getUseraddress());
        assertEquals("中通快递", order.getOrder().getLogisticsname());
        assertEquals("下午送", order.getOrder().getRemark());
    }

    /** One merchant → confirm → the pay screen for the new order; the cart is emptied. */
    @Test
    public void submitOpensPayForTheNewOrder() {
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 1));
        OrderConfirmActivity confirm = checkout(main);

        confirm.tobuy.performClick();
        assertEquals("确定提交订单么？", ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString());
        confirmDialog();
        waitFor(confirm::isFinishing);
        assertEquals("订单提交成功", toast());
        PayActivity pay = next(confirm, PayActivity.class);
        // The cup has postage 0, so the pay price equals its 45.0 price, and the merchant name
        // becomes the payment subject.
        assertEquals("45.0", pay.price);
        assertEquals("麦动旗舰店", pay.subject);
        assertEquals("¥45.0", pay.priceTv.getText().toString());
        assertTrue(((ShopCartResp) call(h -> ApiRequests.getShopCart(h))).getRows().isEmpty());
    }

    /** Goods of two merchants make two orders; the unpaid order list opens instead of paying. */
    @Test
    public void twoMerchantsOpenTheUnpaidOrderList() {
        MainActivity main = startLoggedIn();
        setCart(n(CUP, 1), n(RICE, 1));
        OrderConfirmActivity confirm = checkout(main);

        confirm.tobuy.performClick();
        // Cup and rice belong to two merchants, so the dialog warns that 2 orders will be created.
        assertEquals("您选择了多个店铺的商品，将产生2个订单，确定提交订单么？",
                ((TextView) dialog().findViewById(R.id.dialog_content)).getText().toString());
        confirmDialog();
        waitFor(confirm::isFinishing);
        // With more than one order the app opens the unpaid list in state 0 instead of
        // PayActivity.
        OrderListActivity list = next(confirm, OrderListActivity.class);
        assertEquals(0, list.mState);
        assertEquals("待付款", list.mTitle);
        waitFor(() -> list.mData.size() >= 2);
    }

    /** Points goods need the login password; empty and wrong ones are refused. */
    @Test
    public void pointsGoodsNeedTheLoginPassword() {
        MainActivity main = startLoggedIn();
        setCart(n(BAG, 1));
        OrderConfirmActivity confirm = checkout(main);
        // The bag is priced in points, so the total shows 合计积分 instead of an amount.
        assertEquals("合计积分：200", confirm.total_score.getText().toString());

        confirm.tobuy.performClick();
        confirmDialog();
        // After the submit dialog, points goods raise this toast and the password input dialog
        // instead of submitting.
        assertEquals("您使用了虚拟资产，需要确认您的登录密码！", toast());
        answerInputDialog("");
        assertEquals("密码不能为空！", toast());

        confirm.tobuy.performClick();
        confirmDialog();
        // A wrong password leaves the screen open. The refusal arrives later as a toast, which is
        // why the test uses waitForToast rather than toast().
        answerInputDialog("654321");
        waitForToast("密码错误");
        assertTrue(!confirm.isFinishing());

        confirm.tobuy.performClick();
        confirmDialog();
        answerInputDialog(PASSWORD);
        waitFor(confirm::isFinishing);
        next(confirm, PayActivity.class);
        // Reads the score back from the server; the test expects 300 after the 200-point order.
        UserResp user = (UserResp) call(h -> ApiRequests.getUserInfo(h));
        assertEquals(300, user.getUser().getScore());
    }

    /** A buyer without an address is asked to choose one; submitting anyway is refused by the server. */
    @Test
    public void noAddressIsRefused() {
        MainActivity main = startApp();
        // Logs in directly as a second seed account, with the hashed password, instead of the seed
        // user from login(), and waits for the login to finish.
        new LoginManager().startAccountLogin(main, "13800000002", util.CryptoUtil.hash(PASSWORD), false, false);
        waitFor(MainApplication::isLoggedIn);
        setCart(n(RICE, 1));
        OrderConfirmActivity confirm = checkout(main);
        assertEquals("请选择地址", confirm.mName.getText().toString());

        confirm.tobuy.performClick();
        confirmDialog();
        waitForToast("请选择收货地址");
        // The latest dialog is the progress dialog shown while submitting, and it must be closed
        // once the server refuses.
        assertFalse(dialog().isShowing());   // the progress dialog is closed
        assertFalse(confirm.isFinishing());
    }
}
