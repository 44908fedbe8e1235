package com.cyvovik.shop_qpmj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;
import com.cyvovik.shop_qpmj.activity.UserInfoActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import app.listener.BindThirdPartyAuthListener;

/** Bind / unbind third-party accounts. */
public class BindThirdPartyTest extends AccountTestBase {

    /** Profile → 绑定第三方账号 → the binding screen with the server's status. */
    static BindThirdPartyActivity openBinding() {
        UserInfoActivity info = openProfile(startLoggedIn());
        tapText(info.getWindow().getDecorView(), "绑定第三方账号");
        BindThirdPartyActivity bind = next(info, BindThirdPartyActivity.class);
        waitFor(() -> bind.bindResp != null && !loadingShown());
        return bind;
    }

    /** Nothing bound; binding QQ on a device without QQ fails in the sign-in stand-in, nothing is sent. */
    @Test
    public void bindWithoutPlatformAppFails() {
        BindThirdPartyActivity bind = openBinding();
        assertEquals("账户绑定", bind.getSupportActionBar().getTitle().toString());
        assertEquals("未绑定", bind.qqStatus.getText().toString());
        assertEquals("未绑定", bind.weixinStatus.getText().toString());
        assertEquals("未绑定", bind.sinaStatus.getText().toString());

        bind.findViewById(com.cyvovik.shop_qpmj.R.id.layout_qq).performClick();
        assertEquals("授权失败", toasted());
        assertFalse(loadingShown());
        assertEquals("未绑定", bind.qqStatus.getText().toString());
    }

    /** An authorised platform account is bound and shown; its row then unbinds it after the confirm. */
    @Test
    public void bindThenUnbind() {
        BindThirdPartyActivity bind = openBinding();
        Map<String, String> weixin = new HashMap<>();
        weixin.put("uid", "wx-uid-1");
        weixin.put("name", "微信用户");
        new BindThirdPartyAuthListener(bind).onComplete(SHARE_MEDIA.WEIXIN, 0, weixin);   // as the platform would answer
        awaitToast("绑定成功");
        waitFor(() -> !loadingShown());
        assertEquals("已绑定", bind.weixinStatus.getText().toString());

        bind.findViewById(com.cyvovik.shop_qpmj.R.id.layout_weixin).performClick();
        confirm();
        awaitToast("解绑成功");
        waitFor(() -> !loadingShown());
        assertEquals("未绑定", bind.weixinStatus.getText().toString());
    }
}
