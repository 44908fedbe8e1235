/* Part of the lzy ImagePicker stand-in: the picker's image loader on Universal-Image-Loader (URLs as they are, local paths as file:// URIs). */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public class PickerImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        String uri = path == null || path.contains("://") ? path : "file://" + path;
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageView);
    }

    @Override
    public void clearMemoryCache() {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
    }
}
