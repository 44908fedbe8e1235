/*
 * Handler created by checkUpdate on the caller's thread, receiving CheckTask's results. Message
 * 200 carrying a version with a non-empty download URL goes to the AppUpdater singleton with the
 * path saveDir + apkName. An empty URL is reported as an error, a null version is ignored, and
 * message 400 reports a failure.
 */
package app.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public class UpdateHandler extends Handler {
	public Activity mActivity;

	public UpdateHandler(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 200) {
			VersionInfo versionInfo = (VersionInfo) msg.obj;
			if (versionInfo != null) {
				if (!TextUtils.isEmpty(versionInfo.getDownloadUrl())) {
					AppUpdater.getInstance().applyVersionInfo(mActivity,
							versionInfo.getVersionCode(), versionInfo.getVersionMsg(),
							versionInfo.getDownloadUrl(), UpdateManager.saveDir + UpdateManager.apkName,
							versionInfo.getForceUpVersionCode(), versionInfo.getFileSize());
				} else {
					if (UpdateManager.mCallback != null) {
						UpdateManager.mCallback
								.onError("UpdateHttpUtil.SUCCESS but download url is null");
					}
				}
			}
		} else if (msg.what == 400) {
			if (UpdateManager.mCallback != null) {
				UpdateManager.mCallback.onError("UpdateHttpUtil.FAIL");
			}
		}
	}

}
