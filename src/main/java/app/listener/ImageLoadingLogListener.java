/*
 * Image loading callback for the loading-picture preload. Only a completed load has an effect: it
 * logs the image URI at debug level. Start, failure and cancel are ignored.
 */
package app.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import util.Logger;

public class ImageLoadingLogListener implements ImageLoadingListener {

    private final MainConfigResultHandler handler;

    public ImageLoadingLogListener(final MainConfigResultHandler mainConfigResultHandler) {
        this.handler = mainConfigResultHandler;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    /**
     * Failures are silent, so a failed preload leaves no log entry.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Logger.debug("onLoadingComplete:" + imageUri);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
