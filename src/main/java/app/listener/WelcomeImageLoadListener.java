/*
 * Puts the image the image loader fetched into the welcome activity's splashImage once loading
 * completes. Start, failure and cancellation are ignored, so a failed load leaves splashImage as
 * it was.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.WelcomeActivity;

import util.Logger;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

public class WelcomeImageLoadListener implements ImageLoadingListener
{
	private final WelcomeActivity owner;

	public WelcomeImageLoadListener(WelcomeActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		Logger.debug("onLoadingComplete:" + imageUri);
		// The bitmap is set on splashImage, not on the view argument the loader passes in.
		owner.splashImage.setImageBitmap(loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{

	}
}
