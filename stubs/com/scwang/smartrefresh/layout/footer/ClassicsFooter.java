/* Stand-in for SmartRefreshLayout 1.0.x ClassicsFooter: holds the footer texts (load-more is off wherever it is used). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This is a plain TextView with a fixed text. The library's footer switches among these texts as
 * loading proceeds.
 */
public class ClassicsFooter extends TextView {

    public static String REFRESH_FOOTER_PULLUP = "\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a";
    public static String REFRESH_FOOTER_RELEASE = "\u91ca\u653e\u7acb\u5373\u52a0\u8f7d";
    public static String REFRESH_FOOTER_LOADING = "\u6b63\u5728\u52a0\u8f7d...";
    public static String REFRESH_FOOTER_REFRESHING = "\u6b63\u5728\u5237\u65b0...";
    public static String REFRESH_FOOTER_FINISH = "\u52a0\u8f7d\u5b8c\u6210";
    public static String REFRESH_FOOTER_FAILED = "\u52a0\u8f7d\u5931\u8d25";
    public static String REFRESH_FOOTER_ALLLOADED = "\u5168\u90e8\u52a0\u8f7d\u5b8c\u6210";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(REFRESH_FOOTER_PULLUP);
    }
}
