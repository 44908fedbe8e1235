package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.activity.UserAddressAddEditActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import app.net.ApiRequests;

/** Manage my addresses, and add or edit an address. */
public class AddressTest extends AccountTestBase {

    /** 我的 → 收货地址 → the list, loaded. */
    static UserAddressActivity openAddresses(MainActivity main) {
        mineTab(main).rootView.findViewById(R.id.my_dizhi_layout).performClick();
        UserAddressActivity list = next(main, UserAddressActivity.class);
        // The answer comes from another thread, so this waits for both the response and the end of
        // the pull-refresh state. Only then are the rows laid out from the loaded data.
        waitFor(() -> list.addressResp != null && !list.refreshView.mPullRefreshing);
        return list;
    }

    /**
     * Finds the position in mData of the first address whose receiver name equals name. The tests
     * also pass that position to rowAt as an adapter position.
     */
    static int indexOf(UserAddressActivity list, String name) {
        for (int i = 0; i < list.mData.size(); i++) {
            if (name.equals(list.mData.get(i).getName())) {
                return i;
            }
        }
        // Returns -1 when no address has that name, which setDefaultThenDelete uses to prove a
        // deletion.
        return -1;
    }

    /**
     * Only waits and does not start a reload. The caller must first deliver a result, tick a box
     * or confirm. Otherwise this returns at once, because nothing is refreshing.
     */
    static void reload(UserAddressActivity list) {
        waitFor(() -> !list.refreshView.mPullRefreshing && !loadingShown());
    }

    /** List with the 默认 badge; 添加 → area from the picker → save → the list shows the new address. */
    @Test
    public void listThenAddAddress() {
        // From the seed data: the first row is 张三, shown with the 默认 badge.
        UserAddressActivity list = openAddresses(startLoggedIn());
        View first = rowAt(list.recyclerView, 0).itemView;
        assertEquals("张三", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.is_default).getVisibility());

        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        // Peeking leaves the intent queued so next can still open it. The intent is kept so the
        // result can be handed back to the list later.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        UserAddressAddEditActivity add = next(list, UserAddressAddEditActivity.class);
        assertEquals("添加地址", add.getSupportActionBar().getTitle().toString());
        waitFor(() -> !loadingShown());             // the area file is fetched
        add.mName.setText("李四");
        add.phoneView.setText("13900000002");
        add.areaView.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Accepts the picker's default selection. The asserts below expect that selection to be
        // 广东省深圳市南山区, with postal code 518000.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);                                 // the dialog delivers its button click through its handler
        assertEquals("广东省深圳市南山区", add.areaView.getText().toString());
        assertEquals("518000", add.postalCodeView.getText().toString());
        add.addressView.setText("高新南一道2号");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        awaitToast("添加成功");
        assertTrue(add.isFinishing());
        // Without RESULT_OK the list would have no reason to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Robolectric does not pass results between activities. Handing back the same intent lets
        // the list match the result to its request.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        reload(list);
        // Finds the new row by name, so the test makes no assumption about where the server places
        // it.
        int i = indexOf(list, "李四");
        assertTrue(i >= 0);
        // The row shows the area and the street joined with no separator.
        assertEquals("广东省深圳市南山区高新南一道2号",
                ((TextView) rowAt(list.recyclerView, i).itemView.findViewById(R.id.address)).getText().toString());
    }

    /** A row's 编辑 opens it prefilled; the saved change shows in the list. */
    @Test
    public void editAddress() {
        UserAddressActivity list = openAddresses(startLoggedIn());
        rowAt(list.recyclerView, 0).itemView.findViewById(R.id.btn_edit).performClick();
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        UserAddressAddEditActivity edit = next(list, UserAddressAddEditActivity.class);
        assertEquals("修改地址", edit.getSupportActionBar().getTitle().toString());
        assertEquals("张三", edit.mName.getText().toString());
        edit.addressView.setText("科技园路8号");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());

        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        reload(list);
        // Checks the reloaded model instead of the row's text.
        assertEquals("科技园路8号", list.mData.get(indexOf(list, "张三")).getAddress());
    }

    /** Ticking 默认 on a row makes it the default; 删除 → confirm removes it and the list reloads. */
    @Test
    public void setDefaultThenDelete() {
        MainActivity main = startLoggedIn();
        // Creates a third address through the app's own request before the list opens, so it is
        // part of the first load.
        call(h -> ApiRequests.addAddress(h, "王五", "13900000003", "410000", "湖南省长沙市岳麓区", "麓山路3号", 0));
        UserAddressActivity list = openAddresses(main);
        int i = indexOf(list, "王五");
        rowAt(list.recyclerView, i).itemView.findViewById(R.id.is_default_check).performClick();
        reload(list);
        // Looks the name up again, because the reload replaced mData and the row order may differ.
        i = indexOf(list, "王五");
        assertEquals(1, list.mData.get(i).getIs_default());
        // Only one address stays default: ticking 王五 clears 张三.
        assertEquals(0, list.mData.get(indexOf(list, "张三")).getIs_default());

        rowAt(list.recyclerView, i).itemView.findViewById(R.id.btn_del).performClick();
        // Taps dialog_confirm on the latest dialog, the app's two-button delete prompt.
        confirm();
        reload(list);
        assertEquals(-1, indexOf(list, "王五"));
    }

    /** Required fields are checked before sending; outside pick mode a row tap does nothing. */
    @Test
    public void requiredFieldsAndNoPickOutsidePickMode() {
        UserAddressActivity list = openAddresses(startLoggedIn());
        // Outside pick mode a row tap must not finish the list with a chosen address.
        rowAt(list.recyclerView, 0).itemView.performClick();
        assertFalse(list.isFinishing());

        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        UserAddressAddEditActivity add = next(list, UserAddressAddEditActivity.class);
        waitFor(() -> !loadingShown());
        // Each save with one more field filled shows the next missing field's toast, which pins
        // the check order to name, phone, area, then street.
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals("请输入收货人姓名", toasted());
        add.mName.setText("赵六");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals("请输入收货人手机号", toasted());
        add.phoneView.setText("13900000004");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals("请选择区域", toasted());
        // Sets the area as plain text, bypassing the picker, which is enough for the check.
        add.areaView.setText("广东省深圳市福田区");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals("请输入街道详细地址", toasted());
        // The screen stays open because nothing was sent.
        assertFalse(add.isFinishing());
    }
}
