/*
 * An xUtils callback for a file request made from the address edit screen. Success, error and
 * cancel only log. onFinished, which xUtils calls when the request ends either way, posts a
 * runnable that hides the progress dialog.
 */
package app.listener;

import com.cyvovik.shop_qpmj.activity.UserAddressAddEditActivity;

import util.Logger;

import java.io.File;

import org.xutils.common.Callback;

public class UserAddressAddEditUploadCallback implements Callback.CommonCallback<File> {

    public final UserAddressAddEditActivity activity;

    public UserAddressAddEditUploadCallback(UserAddressAddEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        Logger.info("UserAddressAddEditActivity onCancelled");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Logger.info("UserAddressAddEditActivity onError");
    }

    @Override
    public void onFinished() {
        Logger.info("UserAddressAddEditActivity onFinished");
        // Posting through the activity's handler runs the dialog call on that handler's thread
        // rather than inside this callback.
        UserAddressAddEditActivity.getHandler(activity).post(new UserAddressAddEditFinishRunnable(this));
    }

    @Override
    public void onSuccess(File result) {
        Logger.info("UserAddressAddEditActivity onSuccess:" + (result != null ? result.getAbsolutePath() : null));
    }
}
