/*
 * Shrinks bitmaps so the longer side fits 480 px, and writes bitmaps to a file as JPEG.
 */
package core.app.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    private static final int MAX_SIZE = 480;

    /** 头像缩放: the longer side at most 480 px, aspect kept. */
    public static Bitmap processBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int max = Math.max(w, h);
        if (max <= MAX_SIZE) {
            // The input instance itself is returned here, not a copy.
            return bitmap;
        }
        float scale = (float) MAX_SIZE / max;
        // For example, 1000x600 gives scale 0.48 and a 480x288 result; a 4800x4 strip gives scale
        // 0.1, and its height rounds 0.4 to 0, which Math.max lifts to 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /** 保存为 JPEG */
    public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            // Quality is 90 out of 100; close runs in finally even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
