/*
 * Uses the loaded merchant image as the background of the merchant screen's header view. The
 * start, failure and cancel callbacks do nothing, so in those cases the header keeps its existing
 * background.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantActivity;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class MerchantImageLoadListener implements ImageLoadingListener {
    public final MerchantActivity activity;

    public MerchantImageLoadListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // This BitmapDrawable constructor takes no Resources, so the drawable's target density
            // is not set from the app's resources.
            BitmapDrawable drawable = new BitmapDrawable(loadedImage);
            MerchantActivity.getHeaderView(activity).setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
