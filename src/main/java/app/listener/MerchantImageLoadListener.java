package app.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.MerchantActivity;

import d.n.a.b.a.b_2;
import d.n.a.b.f.a_2;

/**
 * Image load callback for the merchant header; only the overload that receives a Bitmap does any
 * work.
 */
public class MerchantImageLoadListener implements a_2 {
    public final MerchantActivity activity;

    public MerchantImageLoadListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {

    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves the header background as it was.
        if (loadedImage != null) {
            BitmapDrawable drawable = new BitmapDrawable(loadedImage);
            MerchantActivity.getHeaderView(activity).setBackgroundDrawable(drawable);
        }
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
