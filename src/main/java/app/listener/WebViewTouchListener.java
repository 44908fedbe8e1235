/*
 * On touch down or up, if the activity's web view lacks focus, the touched view requests focus
 * from touch. Returning false lets the view still handle the event as usual.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WebActivity;

public class WebViewTouchListener implements View.OnTouchListener
{
	private final WebActivity owner;

	public WebViewTouchListener(WebActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		int eventAction = event.getAction();
		switch (eventAction) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!WebActivity.getWebView(owner).hasFocus()) {
					v.requestFocusFromTouch();
				}
				break;

			default:
				break;
		}
		return false;
	}
}
