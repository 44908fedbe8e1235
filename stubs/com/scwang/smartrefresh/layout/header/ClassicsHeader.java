/* Stand-in for SmartRefreshLayout 1.0.x ClassicsHeader: holds the header texts; the pull indicator is SwipeRefreshLayout's. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public static String REFRESH_HEADER_PULLDOWN = "\u4e0b\u62c9\u53ef\u4ee5\u5237\u65b0";
    public static String REFRESH_HEADER_REFRESHING = "\u6b63\u5728\u5237\u65b0...";
    public static String REFRESH_HEADER_LOADING = "\u6b63\u5728\u52a0\u8f7d...";
    public static String REFRESH_HEADER_RELEASE = "\u91ca\u653e\u7acb\u5373\u5237\u65b0";
    public static String REFRESH_HEADER_FINISH = "\u5237\u65b0\u5b8c\u6210";
    public static String REFRESH_HEADER_FAILED = "\u5237\u65b0\u5931\u8d25";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(REFRESH_HEADER_PULLDOWN);
    }

    /**
     * This does nothing here. In the library it shows or hides the last-refresh time under the
     * header text.
     */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }
}
