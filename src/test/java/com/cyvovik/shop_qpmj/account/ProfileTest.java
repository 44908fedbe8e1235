/*
 * Drives the profile screens under Robolectric against the test server, reaching UserInfoActivity
 * through the base-class helpers that log in and open the Mine header. Edits go through
 * UserInfoInputActivity, an item dialog or the camera result. Each edit is checked twice: first on
 * the open screen, then again after opening the profile anew, so the value must have come back
 * from the server. Tests that write use PHONE2, while the tests that only read use the default
 * account, whose values, such as age 28, other assertions expect.
 */
package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoInputActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.net.ApiRequests;

/** View my profile, edit a field or the sex, change my avatar. */
public class ProfileTest extends AccountTestBase {

    /** 我的 header → the profile, filled from the server. */
    @Test
    public void profileShowsServerUser() {
        // The expected values below are the server's record for the default account, so changing
        // that account's data on the server breaks these assertions.
        UserInfoActivity info = openProfile(startLoggedIn());
        View root = info.getWindow().getDecorView();
        assertEquals("麦动用户", text(root, R.id.msg_user_username));
        assertEquals("10001", text(root, R.id.msg_user_qq));
        assertEquals("张三", text(root, R.id.msg_user_truename));
        assertEquals("男", text(root, R.id.msg_user_sex));
        assertEquals("28", text(root, R.id.msg_user_age));
        assertEquals("店主", text(root, R.id.msg_user_job));
        assertEquals("500", text(root, R.id.msg_user_score));
        // Loading the profile also copies the username into the nick entry of the easechat
        // preferences file, opened in private mode 0, and this line checks that side write.
        assertEquals("麦动用户", info.getSharedPreferences("easechat", 0).getString("nick", ""));
    }

    /** A session the server no longer knows (ret 401) sends the user to login. */
    @Test
    public void expiredSessionOpensLogin() {
        MainActivity main = startLoggedIn();
        // After the server-side logout, MainApplication still holds the user, so the app acts
        // logged in and its next user request gets ret 401.
        call(h -> ApiRequests.logout(h));             // the session ends on the server side
        mineTab(main).rootView.findViewById(R.id.tv_user_layout).performClick();
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // waitFor polls until the response field is filled, so the ret check reads the server's
        // reply rather than a missing one.
        waitFor(() -> info.userResp != null);
        assertEquals(401, info.userResp.getRet());
        assertEquals("请先登录", toasted());
        // nextStarted reads intents started by the profile screen itself, so the login screen must
        // be launched from UserInfoActivity, not from MainActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    /** 昵称 → input screen (prefilled) → save → the server keeps the new name (second seed user). */
    @Test
    public void editNicknameIsSaved() {
        MainActivity main = startLoggedInAs(PHONE2);
        UserInfoActivity info = openProfile(main);
        info.findViewById(R.id.msg_user_username).performClick();
        UserInfoInputActivity input = next(info, UserInfoInputActivity.class);
        // mTitle and the prefilled text show which field the tapped row handed to the input
        // screen; 数码客服 is the second account's current nickname.
        assertEquals("昵称", input.mTitle);
        assertEquals("数码客服", input.inputView.getText().toString());
        input.inputView.setText("小麦");
        // Save is a toolbar menu item, so the test calls onOptionsItemSelected directly with a
        // RoboMenuItem carrying its id.
        input.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        awaitToast("保存成功");
        assertTrue(input.isFinishing());

        // A fresh profile screen loads from the server, so the new name must have been stored
        // there, not only shown.
        assertEquals("小麦", text(openProfile(main).getWindow().getDecorView(), R.id.msg_user_username));
    }

    /** 性别 → list 男/女 → 男 is shown and saved (second seed user, 女 before). */
    @Test
    public void pickSexIsSaved() {
        MainActivity main = startLoggedInAs(PHONE2);
        UserInfoActivity info = openProfile(main);
        info.findViewById(R.id.msg_user_sex).performClick();
        // Item 0 of the list is 男, and the second account starts as 女, so the label visibly
        // changes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("男", text(info.getWindow().getDecorView(), R.id.msg_user_sex));
        // Waiting for the loading dialog to close lets the save finish; otherwise the reopened
        // profile could still read 女.
        waitFor(() -> !loadingShown());

        assertEquals("男", text(openProfile(main).getWindow().getDecorView(), R.id.msg_user_sex));
    }

    /** An age that is not 1-3 digits is not sent; the input stays open. */
    @Test
    public void badAgeIsNotSent() {
        UserInfoActivity info = openProfile(startLoggedIn());
        info.findViewById(R.id.msg_user_age).performClick();
        UserInfoInputActivity input = next(info, UserInfoInputActivity.class);
        // 1000 has four digits, one past the 1-3 digit rule.
        input.inputView.setText("1000");
        // Clearing the toast record makes the null check below mean that no toast appeared at all.
        ShadowToast.reset();
        input.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // Half a second of idling gives any request or toast time to show before the negative
        // checks run.
        idleFor(500);
        assertNull(toasted());
        assertFalse(loadingShown());
        assertFalse(input.isFinishing());
        assertEquals(28, MainApplication.getCurrentUser().getAge());
    }

    /** Avatar → 拍照 → the camera's picture is uploaded and stored on the user (second seed user). */
    @Test
    public void newAvatarIsUploadedAndSaved() {
        MainActivity main = startLoggedInAs(PHONE2);
        UserInfoActivity info = openProfile(main);
        // The old URL is kept so that the wait below can detect the change.
        String before = MainApplication.getCurrentUser().getHeadimg();
        info.findViewById(R.id.sim_userhead).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the chooser is 拍照, which starts an image-capture intent for a result.
        shadowOf(chooser).clickOnItem(0);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // A 40×30 bitmap under the data extra is how a camera result carries a thumbnail when no
        // output file was asked for.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // receiveResult answers the same intent that was started, so onActivityResult sees the
        // request code the profile used.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, photo);
        // The test waits for both a new URL and no loading dialog, so the checks below run after
        // the upload and the save have both ended.
        waitFor(() -> !before.equals(MainApplication.getCurrentUser().getHeadimg()) && !loadingShown());
        String headimg = MainApplication.getCurrentUser().getHeadimg();
        assertTrue(headimg, headimg.startsWith("http"));

        // Reopening the profile fetches the user from the server, showing that the new avatar was
        // saved there as well as in MainApplication.
        assertNotEquals(before, openProfile(main).userResp.getUser().getHeadimg());
        assertEquals(headimg, MainApplication.getCurrentUser().getHeadimg());
    }
}
