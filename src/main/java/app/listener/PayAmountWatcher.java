/*
 * Updates the cash-offset label on the pay screen as a points amount is typed. The text is parsed
 * as an integer, with empty text counted as 0, and multiplied by the current user's
 * points-to-money rate.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.PayActivity;

public class PayAmountWatcher implements TextWatcher {

    public final PayActivity activity;

    public PayAmountWatcher(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            final String editStr = s.toString();
            // Non-numeric or oversized text throws here and is caught below, so the label keeps
            // its previous value instead of crashing the watcher.
            int score = Integer.parseInt(TextUtils.isEmpty(editStr) ? "0" : editStr);
            PayActivity.getDixianTv(activity).setText("可抵现¥" + score * MainApplication.getCurrentUser().getFeilv_score_to_money());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
