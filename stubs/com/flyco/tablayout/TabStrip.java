/*
 * Part of the FlycoTabLayout stand-in (com.flyco.tablayout, not on Maven Central): a row of
 * equal-width text tabs; a tap selects the tab and tells the OnTabSelectListener
 * (onTabReselect when it was already selected). Base of CommonTabLayout and SegmentTabLayout.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Draws no indicator or divider under the tabs, which FlycoTabLayout's tab layouts can draw.
 */
abstract class TabStrip extends LinearLayout {

    private OnTabSelectListener listener;
    private int currentTab;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Rebuilds the tabs from their titles. */
    void buildTabs(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(index);
                        }
                    } else {
                        setCurrentTab(index);
                        if (listener != null) {
                            listener.onTabSelect(index);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            // The colors are fixed in this stub and no layout attribute changes them, while
            // FlycoTabLayout takes them from its tl_textSelectColor and tl_textUnselectColor
            // attributes.
            tab.setTextColor(i == index ? Color.parseColor("#FF6633") : Color.GRAY);
            onTabStateChanged(tab, i, i == index);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    void onTabStateChanged(TextView tab, int position, boolean selected) {
    }
}
