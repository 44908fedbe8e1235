/*
 * Receives the outcome of a social login authorisation on the login screen. Cancel, error and
 * success each show a toast. Only success continues: it copies the account fields from the
 * returned map and passes them, with the platform name, to LoginManager.startThirdPartyLogin.
 * onStart does nothing.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import app.helper.LoginManager;
import util.Logger;

public class ThirdPartyAuthListener implements UMAuthListener {

    private final LoginActivity owner;

    public ThirdPartyAuthListener(final LoginActivity loginActivity) {
        this.owner = loginActivity;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        owner.showToast("登录授权取消");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
        owner.showToast("登录授权成功");
        // Each field defaults to an empty string when its key is absent; a key that is present
        // with a null value still yields null.
        String uid = "";
        if (info.containsKey("uid")) {
            uid = info.get("uid");
        }
        String name = "";
        if (info.containsKey("name")) {
            name = info.get("name");
        }
        String gender = "";
        if (info.containsKey("gender")) {
            gender = info.get("gender");
        }
        String iconurl = "";
        if (info.containsKey("iconurl")) {
            iconurl = info.get("iconurl");
        }
        String accessToken = "";
        if (info.containsKey("accessToken")) {
            accessToken = info.get("accessToken");
        }
        String refreshToken = "";
        if (info.containsKey("refreshToken")) {
            refreshToken = info.get("refreshToken");
        }
        String expiration = "";
        if (info.containsKey("expiration")) {
            expiration = info.get("expiration");
        }
        // The access and refresh tokens are left out of this debug line; only identity fields and
        // expiration are logged.
        Logger.debug("platform: " + platform + " action: " + action + " uid: " + uid + " name: " + name + " gender: " + gender + " iconurl: " + iconurl
                + " expiration: " + expiration);
        // A new LoginManager is created for each completed authorisation, and the two true flags
        // are passed as they stand.
        new LoginManager().startThirdPartyLogin(owner, true, true, platform.toString(), uid, name, gender, iconurl, accessToken, refreshToken, expiration);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        owner.showToast("登录授权失败");
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

}
