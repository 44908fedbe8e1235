/*
 * Starts a version check from the About screen, with UpdateCheckCallback reporting progress and
 * the result back to that screen.
 */
package app.listener;

import android.view.View;

import app.config.AppConstants;
import app.model.RandomUtil;
import app.net.ApiConfig;
import app.update.UpdateManager;
import com.cyvovik.shop_qpmj.activity.AboutActivity;

/**
 * 关于页面检查更新按钮的点击事件的监听器。
 */
public class CheckUpdateClickListener implements View.OnClickListener {

    /**
     * Public so UpdateCheckCallback can reach the activity as host.host.
     */
    public final AboutActivity host;

    public CheckUpdateClickListener(AboutActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // A random four-digit r parameter, for example "?r=4821", makes each check's URL differ.
        UpdateManager.checkUpdate(host, ApiConfig.HOST + ApiConfig.versionPath + "?r=" + RandomUtil.randomDigits(4),
                true, AppConstants.userId, null, new UpdateCheckCallback(this));
    }

}
