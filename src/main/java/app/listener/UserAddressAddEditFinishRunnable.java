/*
 * Posted by UserAddressAddEditUploadCallback.onFinished to hide the address screen's progress
 * dialog through the activity's handler.
 */
package app.listener;

public class UserAddressAddEditFinishRunnable implements Runnable {

    public final UserAddressAddEditUploadCallback uploadCallback;

    public UserAddressAddEditFinishRunnable(UserAddressAddEditUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void run() {
        uploadCallback.activity.dismissProgressDialog();
    }
}
