/*
 * Receives the friend list result on a Handler and turns it into the contact fragment's map of
 * EaseUser entries keyed by user id. A message whose what is 200, carrying a UserFriendResp whose
 * ret is 200, is cached through MainApplication under queryUserFriend. Its rows are then converted
 * and pushed into the fragment, which rebuilds and redraws its list. The fragment's static syncing
 * flag is cleared for every message, so a new sync can start whatever the outcome.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.UserBean;
import com.cyvovik.shop_qpmj.bean.UserFriendResp;
import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class ContactFriendHandler implements Handler.Callback {
    public final MyEaseContactListFragment outer;

    public ContactFriendHandler(MyEaseContactListFragment outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Cleared first, so any outcome ends the sync, including another what value, a null object
        // or a failed ret.
        MyEaseContactListFragment.syncing = false;
        if (msg.what == 200) {
            if (msg.obj == null) return false;
            try {
                UserFriendResp resp = (UserFriendResp) msg.obj;
                if (resp.getRet() == 200) {
                    MainApplication.getInstance().saveObject(resp, "queryUserFriend");
                    Map<String, EaseUser> cuMap = new HashMap<>();
                    try {
                        // A row that throws ends the loop, but the rows converted before it stay
                        // in the map and are still applied below.
                        for (UserBean temp : resp.getRows()) {
                            EaseUser cu = new EaseUser(temp.getId());
                            cu.setAvatar(temp.getHeadimg());
                            cu.setNickname(temp.getUsername());
                            cu.setCompany(temp.getCompany());
                            // Rows that share an id overwrite each other, so the map keeps the
                            // last one.
                            cuMap.put(temp.getId(), cu);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The map is set before getContactList and refresh, so both see the new contacts.
                    outer.setContactMap(cuMap);
                    outer.getContactList();
                    outer.contactList.refresh();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
