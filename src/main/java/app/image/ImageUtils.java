/*
 * Shrinks images for storage. scaleAndSaveImage reads only a file's dimensions, picks a sample
 * factor from the longer side divided by 400, decodes at that factor and hands the bitmap to
 * compressToFile. compressToFile lowers JPEG quality in steps of 10 while the data exceeds about
 * 128 KB, then writes the bytes to the target file. A static block records the device's GL maximum
 * texture size when the class loads.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES10;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 功能说明：------处理图片
 *         ----将图片压缩，并缩放
 */
public class ImageUtils {
    /**
     * 当前设备支持的最大纹理尺寸（不小于1024）
     */
    public static ImageSize maxTextureSize;
    static {
        int[] maxTextureSizeArray = new int[1];
        // This is queried once at class load. Any result under 1024, including 0, is raised to
        // 1024, and the same value is used for both sides.
        GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);
        int maxWidth = Math.max(maxTextureSizeArray[0], 1024);
        maxTextureSize = new ImageSize(maxWidth, maxWidth);
    }

    /**
     * 压缩到指定路径
     */
    public static void compressToFile(Bitmap image, File file) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // 这里压缩图片，把压缩后的数据存放到baos中
        int options = 90;
        image.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
        // Because of integer division, the loop continues only from 132,096 bytes (129 KB) up.
        // Quality steps through 80, 70 and so on down to 20, and reaching 10 exits with the
        // quality 20 data kept.
        while (outputStream.toByteArray().length / 1024 > (512/4)) { // 循环判断压缩后图片是否大于128kb,大于继续压缩
            options -= 10; // 每次都减少10
            if (options <= 10) {
                break;
            }
            outputStream.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, outputStream);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(outputStream.toByteArray());
            stream.flush();
            stream.close();
            Log.i("tag", "file.length" + file.length());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * 缩放并压缩图片至指定路径
     */
    public static void scaleAndSaveImage(File orgFile, File dstFile){
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(orgFile.getAbsolutePath(), opts);

        // 再次解码时读取像素
        opts.inJustDecodeBounds = false;
        float maxWidth = 400.f;
        float maxHeight = 400.f;
        int RowSize = 0;
        // Only the longer side is compared with 400. A 1200x900 image gives 1200/400 = 3, while an
        // image with both sides at or under 400 keeps factor 1.
        if (opts.outWidth >= opts.outHeight && opts.outWidth > maxWidth) {
            RowSize = (int) (opts.outWidth / maxWidth);
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > maxHeight) {
            RowSize = (int) (opts.outHeight / maxHeight);
        }
        opts.inSampleSize = RowSize > 0 ? RowSize : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(orgFile.getAbsolutePath(), opts);
        // If decoding fails, no file is written.
        if (bitmap == null) {
            return;
        }
        ImageUtils.compressToFile(bitmap, dstFile);
    }
}
