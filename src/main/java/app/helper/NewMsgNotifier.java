/*
 * Sets the "hasNewMsgMy" preference from a CountNumBean and then pings the main screen. The flag
 * is true when the four plain counts or the four _shop counts sum above zero, and false for a null
 * bean or all-zero counts.
 */
package app.helper;

import android.content.Context;
import android.os.Handler;

import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.bean.CountNumBean;

import util.PrefUtil;

public class NewMsgNotifier {

	public static void updateNewMsgFlag(Context context, CountNumBean countNum) {
		// Example: count_dsh of 1 with every other count 0 makes the first sum 1, so the flag
		// becomes true.
		if (countNum != null
				&& (countNum.getCount_dfk() + countNum.getCount_dpl()
						+ countNum.getCount_dsh() + countNum.getCount_sh() > 0 ||
						countNum.getCount_dfh_shop() + countNum.getCount_dpj_shop()
						+ countNum.getCount_dsh_shop() + countNum.getCount_sh_shop() > 0)) {
			PrefUtil.putBoolean(context, "hasNewMsgMy", true);
		} else {
			PrefUtil.putBoolean(context, "hasNewMsgMy", false);
		}
		Handler mainHandler = MainActivity.mainHandler;
		// The ping, an empty message with what 0, is skipped when no main handler is set.
		if (mainHandler != null) {
			mainHandler.sendEmptyMessage(0);
		}
	}
}
