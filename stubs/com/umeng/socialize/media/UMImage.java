/* Stand-in for UMeng's UMImage share content (UMeng share SDK not available): holds the image reference only. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object image;

    public UMImage(Context context, int resId) {
        image = resId;
    }

    public UMImage(Context context, String url) {
        image = url;
    }

    public Object getImage() {
        return image;
    }
}
