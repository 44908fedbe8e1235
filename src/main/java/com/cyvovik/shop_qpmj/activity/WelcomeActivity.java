/*
 * Splash screen that counts a skip label down from four seconds, then opens MainActivity,
 * forwarding the data Uri of the launching intent, and finishes itself. onCreate starts the
 * countdown first, then reads a cached ConfigResp; when its loading_pic is non-empty, that value
 * is Base64-decoded and passed to Universal Image Loader as the image URI, with results delivered
 * to a listener built with this activity. The skip label's click listener also receives the
 * activity, and onDestroy cancels the timer.
 */
package com.cyvovik.shop_qpmj.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ConfigResp;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.listener.WelcomeImageLoadListener;
import app.listener.WelcomeClickListener;
import codec.Base64Codec;

public class WelcomeActivity extends Activity {

    public ImageView splashImage;
    public TextView skipText;
    public SkipCountDownTimer skipTimer;
    public Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        splashImage = (ImageView) findViewById(R.id.splash_image);

        // Started before the config lookup, so navigation happens after four seconds whether or
        // not a cached picture exists or loads.
        startCountdown();

        ConfigResp resp = (ConfigResp) MainApplication.getInstance().loadObject("config_cache");
        // A null cache or an empty loading_pic skips the image request and leaves splashImage as
        // the layout set it.
        if (resp != null && !TextUtils.isEmpty(resp.getLoading_pic())) {
            try {
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.showImageOnLoading((Drawable) null);
                builder.showImageForEmptyUri((Drawable) null);
                builder.showImageOnFail((Drawable) null);
                builder.cacheInMemory(false);
                // Disk cache only; memory caching is turned off for this image.
                builder.cacheOnDisk(true);
                builder.considerExifParams(true);
                DisplayImageOptions options = builder.build();
                ImageLoader.getInstance().loadImage(
                        Base64Codec.decode(resp.getLoading_pic()),
                        options, new WelcomeImageLoadListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void startCountdown() {
        skipText = (TextView) findViewById(R.id.skip);
        // 4000 ms in 1000 ms steps; onTick shows whole seconds by integer division, so 3990 ms
        // left reads "3s".
        skipTimer = new SkipCountDownTimer(4000, 1000);
        skipTimer.start();
        skipText.setOnClickListener(new WelcomeClickListener(this));
    }

    public final void startMainActivity() {
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        // The data Uri that launched the splash is copied to MainActivity's intent; without this
        // the link target would not reach it.
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            try {
                intent.setData(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        startActivity(intent);
        // finish() keeps the splash off the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }


    class SkipCountDownTimer extends CountDownTimer {

        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            skipText.setText("0s " + "跳过");
            startMainActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            skipText.setText(millisUntilFinished / 1000 + "s " + "跳过");
        }
    }

    @Override
    public void onDestroy() {
        // Guards against skipTimer not yet created; cancelling stops onFinish from launching
        // MainActivity after the activity is destroyed.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        super.onDestroy();
    }

}
