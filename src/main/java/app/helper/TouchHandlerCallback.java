/*
 * Callback for the handler in DebouncedTouchListener; it handles no messages and returns false, as
 * that handler is used to post delayed runnables.
 */
package app.helper;

import android.os.Handler;
import android.os.Message;

public class TouchHandlerCallback implements Handler.Callback{

	public final DebouncedTouchListener listener;
	
	public TouchHandlerCallback(DebouncedTouchListener listener){
		this.listener = listener;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
