/*
 * For a logged-in user, opens a list dialog of the merchant's phone numbers; otherwise opens the
 * login screen. Picking an entry is handled by CallPhoneListener, which gets the same filtered
 * list.
 */
package app.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.helper.ListDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class CallMerchantListener implements View.OnClickListener {
    public final MerchantListAdapter adapter;
    public final MerchantBean merchant;

    public CallMerchantListener(final MerchantListAdapter adapter, final MerchantBean merchant) {
        this.adapter = adapter;
        this.merchant = merchant;
    }

    @Override
    public void onClick(View view) {
        if (MainApplication.isLoggedIn()) {
            // Up to four numbers are gathered, and empty or null ones are dropped. If only tel and
            // tel_three are set, the dialog lists two entries, at indices 0 and 1.
            String[] phones = {merchant.getTel(), merchant.getTel_two(), merchant.getTel_three(), merchant.getTel_four()};
            final List actualPhones = new ArrayList();
            if (phones.length > 0) {
                for (String phone : phones) {
                    if (!TextUtils.isEmpty(phone)) {
                        actualPhones.add(phone);
                    }
                }
            }
            // The same actualPhones list serves as the dialog items and goes to CallPhoneListener,
            // so the clicked index points at the number that was shown.
            ListDialogHelper.showListDialog((Activity)MerchantListAdapter.getContext(adapter), "拨打电话", "取消", new CallPhoneListener(this, actualPhones), actualPhones);
        } else {
            Intent intent = new Intent(MerchantListAdapter.getContext(adapter), LoginActivity.class);
            MerchantListAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
