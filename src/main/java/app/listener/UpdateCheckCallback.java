/*
 * Reports version check progress to the About screen through the listener's public host field. It
 * shows a progress dialog while checking, then toasts either the latest version or a fixed failure
 * message.
 */
package app.listener;

import app.update.UpdateManager;

/**
 * CheckUpdateClickListener的回调。
 */
public class UpdateCheckCallback implements UpdateManager.UpdateCallback {

    private final CheckUpdateClickListener host;

    public UpdateCheckCallback(CheckUpdateClickListener host) {
        this.host = host;
    }

    @Override
    public void onStart() {
        host.host.showProgressDialog();
    }

    @Override
    public void onVersionChecked(String latestVersion, boolean isUpdated) {
        host.host.dismissProgressDialog();
        // The latest version string is toasted as it is, whether isUpdated is true or false.
        host.host.showToast(latestVersion);
    }

    @Override
    public void onError(String error) {
        host.host.dismissProgressDialog();
        host.host.showToast("检查更新失败，请稍后再试");
    }

}
