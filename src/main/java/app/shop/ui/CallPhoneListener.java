/*
 * Dials the phone number the user picked from the merchant's call dialog, then reports that call
 * to the server with the merchant id and number.
 */
package app.shop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.net.ApiRequests;

import java.util.List;

public class CallPhoneListener implements DialogInterface.OnClickListener {
    public final CallMerchantListener parent;
    public final List phones;

    public CallPhoneListener(CallMerchantListener parent, List phones) {
        this.parent = parent;
        this.phones = phones;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (phones != null) {
            // i is the clicked row of a dialog built from this same list, so it indexes the number
            // the user saw.
            String phone = (String) phones.get(i);
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            MerchantListAdapter.getContext(parent.adapter).startActivity(intent);

            ApiRequests.merchantCall(new Handler(), parent.merchant.getId(), phone);
        }
    }
}
