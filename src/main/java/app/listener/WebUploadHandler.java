/*
 * Turns the picture upload reply into a call to JSSDKUploadPictureCallback in the web view. A
 * non-empty result list gives status 200 with the remote names joined by commas, and each local
 * copy is deleted. A null or empty list gives 401, and the 500 branch sends the text in msg.obj
 * with 402. Dynamic text placed in the script goes through escapeJs first.
 */
package app.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyvovik.shop_qpmj.activity.WebActivity;

import java.io.File;
import java.util.List;

import app.model.UploadResult;

public class WebUploadHandler implements Handler.Callback
{
	private final WebActivity owner;

	public WebUploadHandler(WebActivity activity)
	{
		this.owner = activity;
	}

	// Escapes text placed inside a single-quoted JavaScript string literal
	private static String escapeJs(String text)
	{
		// Backslashes are doubled first so that the backslashes added by the later replacements
		// are not doubled again; for example, a'b becomes a\'b.
		return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what) {
			case 200:
				owner.dismissProgressDialog();
				List<UploadResult> uploadResultList = (List<UploadResult>) msg.obj;
				if (uploadResultList != null && uploadResultList.size() > 0) {
					// 上传成功
					String images = "";
					for (UploadResult item : uploadResultList) {
						images += item.getRemoteFileName() + ",";

						if (!TextUtils.isEmpty(item.getLocalFilePath())) {
							File mfile = new File(item.getLocalFilePath());
							if (mfile.exists()) {
								mfile.delete();
							}
						}
					}
					if (images.endsWith(",")) {
						images = images.substring(0, images.length() - 1);
					}

					WebActivity.getWebView(owner).loadUrl("javascript:JSSDKUploadPictureCallback(200, '" + escapeJs(images) + "');");

				} else {
					// 上传失败
					WebActivity.getWebView(owner).loadUrl("javascript:JSSDKUploadPictureCallback(401, '上传失败，请稍后再试！');");
				}

				break;

			case 500:
				owner.dismissProgressDialog();
				if (msg.obj != null) {
					WebActivity.getWebView(owner).loadUrl("javascript:JSSDKUploadPictureCallback(402, '" + escapeJs(msg.obj.toString()) + "');");
				}


				break;
		}
		return false;
	}
}
