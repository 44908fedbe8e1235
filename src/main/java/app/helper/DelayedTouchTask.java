/*
 * Delayed runnable posted by DebouncedTouchListener for one finger-up. It fires the listener's
 * callback only if no later tap has happened since then.
 */
package app.helper;

import android.view.MotionEvent;
import android.view.View;

public class DelayedTouchTask implements Runnable {

	public final DebouncedTouchListener listener;
	public final long touchTime;
	public final View touchView;
	public final MotionEvent event;
	
	public DelayedTouchTask(DebouncedTouchListener listener,
			long touchTime,
			View touchView,
			MotionEvent event){
		this.listener = listener;
		this.touchTime = touchTime;
		this.touchView = touchView;
		this.event = event;
	}
	
	@Override
	public void run() {
		// A later tap overwrites lastTouchTime, so a stale task whose timestamp no longer matches
		// does nothing.
		if (touchTime == listener.lastTouchTime){
			listener.onDelayedTouch(touchView, event,listener.pendingClickCount.get());
			// Reset after the callback so that the next burst counts from zero.
			listener.pendingClickCount.set(0);
		}
	}

}
