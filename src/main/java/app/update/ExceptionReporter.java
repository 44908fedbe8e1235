/*
 * Posted by CheckTask to the UpdateHandler thread. It passes a failed check's exception text to
 * the callback's onError.
 */
package app.update;

public class ExceptionReporter implements Runnable {

	public final CheckTask checkTask;
	public final Exception exception;

	public ExceptionReporter(CheckTask checkTask, Exception exception) {
		this.checkTask = checkTask;
		this.exception = exception;
	}

	@Override
	public void run() {
		UpdateManager.mCallback.onError(exception.toString());
	}

}
