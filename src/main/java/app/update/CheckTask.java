/*
 * Runs on UpdateManager's executor to fetch the version document and parse it as XML or JSON. A
 * parsed result goes to UpdateHandler as message 200. An empty response or any exception, parse
 * errors included, is reported by posting a reporter Runnable onto the handler's thread. This
 * happens only when a callback is registered; otherwise it ends silently.
 */
package app.update;

import android.os.Message;
import android.text.TextUtils;

public final class CheckTask implements Runnable {
	public final String url;
	public final boolean useXmlFormat;
	public final UpdateHandler handler;

	public CheckTask(String url, boolean useXmlFormat, UpdateHandler handler) {
		this.url = url;
		this.useXmlFormat = useXmlFormat;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			String result = UpdateHttpUtil.get(url);
			System.out.println("checkNewVersion onSuccess result:" + result);
			if (!TextUtils.isEmpty(result)) {
				VersionInfo versionInfo = null;
				if (useXmlFormat) {
					versionInfo = VersionParser.parseXml(result);
				} else {
					versionInfo = VersionParser.parseJson(result);
				}

				Message.obtain(handler, 200, versionInfo).sendToTarget();
			} else {
				if (UpdateManager.mCallback != null) {
					handler.post(new NullResultReporter(this, result));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (UpdateManager.mCallback != null) {
				handler.post(new ExceptionReporter(this, e));
			}
		}
	}
	
}
