/*
 * Posted by CheckTask when the check returns an empty or null string. It reports that text to the
 * callback's onError on the handler's thread.
 */
package app.update;

public class NullResultReporter implements Runnable {

	public final CheckTask checkTask;
	public final String result;

	public NullResultReporter(CheckTask checkTask, String result) {
		this.checkTask = checkTask;
		this.result = result;
	}

	@Override
	public void run() {
		UpdateManager.mCallback.onError("result is null:" + result);
	}

}
