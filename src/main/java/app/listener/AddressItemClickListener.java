/*
 * Turns a tap on an address list row into a selection result: when the owning address screen is in
 * select mode, the tapped address bean goes back to the caller under the "AddressBean" extra with
 * RESULT_OK, and the screen closes.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.UserAddressActivity;
import com.cyvovik.shop_qpmj.bean.UserAddressBean;

import app.listener2.ItemClickListener;
import util.Logger;

public class AddressItemClickListener implements ItemClickListener {

    private final UserAddressActivity owner;

    public AddressItemClickListener(final UserAddressActivity userAddressActivity) {
        this.owner = userAddressActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Logger.debug("onItemClick position:" + position);
        // The size check ignores a position past the end of mData; outside select mode a tap only
        // writes the debug log.
        if (owner.mData.size() > position && owner.isSelectMode) {
            UserAddressBean data = owner.mData.get(position);
            Intent intent = new Intent();
            intent.putExtra("AddressBean", data);
            owner.setResult(Activity.RESULT_OK, intent);
            owner.finish();
        }
    }

}
