/*
 * Converts density-independent pixels to physical pixels and reports the screen size, both read
 * from the context's display metrics.
 */
package app.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

    /** dp 转 px */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
        // 1.5 gives 15.0 + 0.5, cast to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** {宽, 高} in px */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
