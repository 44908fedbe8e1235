/*
 * A horizontal strip of tab views that draws a small filled triangle along its bottom edge to mark
 * a tab. Tabs come either from inflated XML children, which onFinishInflate resizes, or from
 * setTabItemTitles, which builds TextViews. Each tab is a fixed slot of screen width divided by
 * visibleTabCount and gets a TabClickListener carrying its index. onSizeChanged sizes and centres
 * the triangle for one slot and rebuilds its path, which dispatchDraw then paints shifted by
 * initialOffset plus scrollOffset.
 */
package cn.dalmelin.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvovik.shop_qpmj.R;

import widget.indicator.tab.click.TabClickListener;


import java.util.List;

public class ViewPagerIndicator extends LinearLayout {

    public Paint paint;

    public Path path;

    public int indicatorWidth;

    public int indicatorHeight;

    /**
     * One sixth of a third of the screen width, e.g. a 1080 px screen gives 1080 / 3 = 360, then
     * 360 / 6 = 60 px.
     */
    public final int maxIndicatorWidth = (int) ((getScreenWidth() / 3) * (1f / 6));

    public int visibleTabCount;

    public int initialOffset;

    /**
     * Added to initialOffset on every draw; it starts at zero and this class only reads it.
     */
    public int scrollOffset;

    public List<String> tabTitles;

    public ViewPager viewPager;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public static ViewPager getViewPager(ViewPagerIndicator indicator) {
        return indicator.viewPager;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        // Moving the origin to the bottom edge lets the path, which points up into negative y, sit
        // with its base on that edge.
        canvas.translate(initialOffset + scrollOffset, getHeight());
        canvas.drawPath(path, paint);
        canvas.restore();
        // The children are drawn after the triangle, so tab content paints over it.
        super.dispatchDraw(canvas);
    }

    public final void createTrianglePath() {
        // Height is half the width, e.g. width 45 gives height 22 and an apex at (22, -22).
        indicatorHeight = indicatorWidth / 2;
        path = new Path();
        path.moveTo(0, 0);
        path.lineTo(indicatorWidth, 0);
        path.lineTo(indicatorWidth / 2, -indicatorHeight);
        path.close();
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public final void bindTabClicks() {
        int count = getChildCount();
        for (int ii = 0; ii < count; ii++) {
            View childAt = getChildAt(ii);
            // The index is the child's position, so listeners follow the current child order and
            // must be rebound after children change.
            childAt.setOnClickListener(new TabClickListener(this, ii));
        }
    }

    public final View createTabView(final String title) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // This uses screen width rather than this view's width, and integer division drops any
        // remainder, e.g. 1080 / 4 = 270.
        lp.width = getScreenWidth() / visibleTabCount;

        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(0xff2C2C2C);
        textView.setLayoutParams(lp);
        return textView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // With no XML children there is nothing to resize or bind.
        if (count == 0) {
            return;
        }
        for (int ii = 0; ii < count; ii++) {
            View childAt = getChildAt(ii);
            LinearLayout.LayoutParams lp = (LayoutParams) childAt
                    .getLayoutParams();
            // The weight is cleared so the fixed width is not stretched by weight distribution.
            lp.weight = 0;
            lp.width = getScreenWidth() / visibleTabCount;

            childAt.setLayoutParams(lp);
        }
        bindTabClicks();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, w = 1080 and four tabs give a 270 px slot and 270 / 6 = 45, which stays
        // under the cap of 60.
        indicatorWidth = (int) ((w / visibleTabCount) * (1f / 6));
        indicatorWidth = Math.min(indicatorWidth, maxIndicatorWidth);
        // This centres the triangle under the first slot: 270 / 2 - 45 / 2 = 135 - 22 = 113.
        initialOffset = (w / visibleTabCount) / 2 - indicatorWidth / 2;

        createTrianglePath();
    }

    public void setTabItemTitles(List<String> tabTitles) {
        // A null or empty list leaves the current tabs and titles as they are.
        if (tabTitles != null && tabTitles.size() > 0) {
            removeAllViews();
            this.tabTitles = tabTitles;
            for (String title : tabTitles) {
                addView(createTabView(title));
            }
            bindTabClicks();
        }
    }

    /**
     * Only widths computed after this call use the new count; existing tabs keep their widths.
     */
    public void setVisibleTabCount(int count) {
        this.visibleTabCount = count;
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ViewPagerIndicator);
        visibleTabCount = a.getInt(
                R.styleable.ViewPagerIndicator_visible_tab_count, 4);
        // A zero or negative value falls back to 4, because the count is used as a divisor when
        // widths are computed.
        if (visibleTabCount <= 0) {
            visibleTabCount = 4;
        }
        a.recycle();

        // 初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xff4CAF50);
        paint.setStyle(Paint.Style.FILL);
        // A corner radius of 3 rounds the triangle's points.
        paint.setPathEffect(new CornerPathEffect(3));
    }

}
