package app.resource;

import com.cyvovik.shop_qpmj.R;

/** Layouts of the dialog helpers, as in the app's R. */
public final class LayoutIds {
	public static final int dialog_style = R.layout.dialog_style;
	public static final int dialog_style_et = R.layout.dialog_style_et;
	public static final int dialog_loading_common = R.layout.dialog_loading_common;
}
