package app.resource;

import com.cyvovik.shop_qpmj.R;

/** Dialog theme of DialogUtils, as in the app's R. */
public final class StyleIds {
	public static final int MyDialog = R.style.MyDialog;
}
