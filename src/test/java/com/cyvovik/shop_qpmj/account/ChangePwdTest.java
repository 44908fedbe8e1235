package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvovik.shop_qpmj.activity.ChangePwdActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;

import org.junit.Test;

import util.CryptoUtil;
import util.PrefUtil;

/** Change the password (changed on the second seed user; the other test uses the first). */
public class ChangePwdTest extends AccountTestBase {

    /** Profile → 修改密码 → old and new password → changed; the stored password follows. */
    @Test
    public void changePasswordFromProfile() {
        MainActivity main = startLoggedInAs(PHONE2);
        UserInfoActivity info = openProfile(main);
        tapText(info.getWindow().getDecorView(), "修改密码");
        ChangePwdActivity change = next(info, ChangePwdActivity.class);
        change.oldPwd.setText(PASSWORD);
        change.newPwd.setText("abc789");
        change.confirmPwd.setText("abc789");
        change.submitBtn.performClick();
        awaitToast("密码修改成功");
        assertTrue(change.isFinishing());
        assertEquals(CryptoUtil.hash("abc789"), PrefUtil.getString(change.getApplication(), "key_pwd", ""));   // no plain text kept
    }

    /** The app's password pattern and confirmation; a wrong old password is refused by the server. */
    @Test
    public void changePasswordChecksAndWrongOldPassword() {
        MainActivity main = startLoggedIn();
        UserInfoActivity info = openProfile(main);
        tapText(info.getWindow().getDecorView(), "修改密码");
        ChangePwdActivity change = next(info, ChangePwdActivity.class);
        change.oldPwd.setText("nope00");
        change.newPwd.setText("abc");
        change.submitBtn.performClick();
        assertEquals("密码只能为6-16位字母、数字或组合", toasted());
        change.newPwd.setText("abc,789");
        change.submitBtn.performClick();
        assertEquals("密码只能为6-16位字母、数字或组合", toasted());
        change.newPwd.setText("abc789");
        change.confirmPwd.setText("abc788");
        change.submitBtn.performClick();
        assertEquals("请确认密码，密码输入不一致！", toasted());

        change.confirmPwd.setText("abc789");
        change.submitBtn.performClick();
        awaitToast("原密码错误");
        assertFalse(loadingShown());
        assertFalse(change.isFinishing());
    }
}
