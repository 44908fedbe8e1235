// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.util.PathUtil: where chat images and voice files go.
package com.hyphenate.util;

import android.os.Environment;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    private File base() {
        return new File(Environment.getExternalStorageDirectory(), "hyphenate");
    }

    public File getImagePath() {
        return new File(base(), "image");
    }

    public File getVoicePath() {
        return new File(base(), "voice");
    }
}
