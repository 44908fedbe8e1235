/* Stand-in for XRefreshView's load-more footer: one line of text, "loading" or "no more". */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class XRefreshViewFooter extends TextView {

    public XRefreshViewFooter(Context context) {
        this(context, null);
    }

    public XRefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setComplete(false);
    }

    public void setComplete(boolean complete) {
        setText(complete ? "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86" : "\u6b63\u5728\u52a0\u8f7d...");
    }
}
