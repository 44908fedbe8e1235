/*
 * Collapses a burst of taps into one delayed callback that reports how many taps it held. Each
 * finger-up restarts a timer, and when the last tap's timer expires, DelayedTouchTask calls
 * onDelayedTouch with the count and resets it. For example, three taps 100 ms apart produce one
 * call 400 ms after the third, with clickCount 3.
 */
package app.helper;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DebouncedTouchListener implements View.OnTouchListener{

	public long lastTouchTime = 0;
	public AtomicInteger pendingClickCount = new AtomicInteger(0);
	public Runnable pendingTask = null;
	/**
	 * Runnables are posted here, so the listener must be created on a thread with a Looper,
	 * normally the UI thread.
	 */
	public Handler mHandler = new Handler(new TouchHandlerCallback(DebouncedTouchListener.this));
	
	public abstract boolean onDelayedTouch(View v, MotionEvent event,int clickCount);
	
	/**
	 * Quiet period after the last tap, in milliseconds; subclasses can override it.
	 */
	public int getDelayMillis(){
		return 400;
	}
	
	public void cancelPendingTask(){
		if (null != pendingTask){
			mHandler.removeCallbacks(pendingTask);
			pendingTask = null;
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			final long currentTouchTime = System.currentTimeMillis();
			lastTouchTime = currentTouchTime;
			pendingClickCount.incrementAndGet();
			// Removing the earlier task means only the newest tap's timer can fire.
			cancelPendingTask();
			pendingTask = new DelayedTouchTask(DebouncedTouchListener.this, 
				currentTouchTime, v, MotionEvent.obtain(event));
			mHandler.postDelayed(pendingTask, getDelayMillis());
		}
		// Returning false leaves the event unconsumed, so the view still gets its normal touch
		// handling.
		return false;
	}

}
