/*
 * Handles the result of a third-party authorization on the bind screen. On success it gathers the
 * user fields from the returned map, logs them without the tokens, shows a progress dialog and
 * sends a bind request whose reply goes to the activity's bind handler. Failure and cancellation
 * only show a toast.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.BindThirdPartyActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import app.net.ApiRequests;
import util.Logger;

/**
 * BindThirdPartyActivity的授权监听器。
 */
public class BindThirdPartyAuthListener implements UMAuthListener {

    private final BindThirdPartyActivity host;

    public BindThirdPartyAuthListener(BindThirdPartyActivity host) {
        this.host = host;
    }

    /**
     * No work is needed when authorization starts.
     */
    @Override
    public void onStart(SHARE_MEDIA media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        host.showToast("授权成功");
        // Each of the seven fields stays an empty string when its key is absent from the map.
        String uid = "";
        if (data.containsKey("uid")) {
            uid = data.get("uid");
        }
        String name = "";
        if (data.containsKey("name")) {
            name = data.get("name");
        }
        String gender = "";
        if (data.containsKey("gender")) {
            gender = data.get("gender");
        }
        String iconurl = "";
        if (data.containsKey("iconurl")) {
            iconurl = data.get("iconurl");
        }
        String accessToken = "";
        if (data.containsKey("accessToken")) {
            accessToken = data.get("accessToken");
        }
        String refreshToken = "";
        if (data.containsKey("refreshToken")) {
            refreshToken = data.get("refreshToken");
        }
        String expiration = "";
        if (data.containsKey("expiration")) {
            expiration = data.get("expiration");
        }
        // 令牌不写入日志
        Logger.log("platform: " + platform +
            " action: " + action +
            " uid: " + uid +
            " name: " + name +
            " gender: " + gender +
            " iconurl: " + iconurl +
            " expiration: " + expiration);
        host.showProgressDialog();
        // platform.toString() is sent as the platform name, and the argument order here must match
        // bindThirdParty's parameters.
        ApiRequests.bindThirdParty(host.getBindHandler(), platform.toString(), uid, name, gender, iconurl, accessToken, refreshToken, expiration);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        host.showToast("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        host.showToast("授权取消");
    }

}
