package widget.resource.attrs;

import com.cyvovik.shop_qpmj.R;

/** Attributes of ViewPagerIndicator, as in the app's R. */
public final class StyleableIds {
	public static final int[] ViewPagerIndicator = R.styleable.ViewPagerIndicator;
	public static final int ViewPagerIndicator_visible_tab_count = R.styleable.ViewPagerIndicator_visible_tab_count;
}
