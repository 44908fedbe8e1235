/*
 * Applies the friend-list reply to ContactListFragment: what 200 carries a UserFriendResp and 500
 * an error text. A successful reply is cached, replaces the fragment's list with its rows and
 * hands that list to the adapter. hasMore, set by ContactRefreshListener, tells which indicator to
 * stop: true after pull-to-refresh, false after load-more.
 */
package app.chat.fragment;

import android.os.Handler;
import android.os.Message;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.bean.UserFriendResp;
import com.cyvovik.talk.fragments.ContactListFragment;

public class ContactListHandler implements Handler.Callback{
    private final ContactListFragment contactFragment;

    public ContactListHandler(ContactListFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 200://访问成功
                // Kept on the fragment even when ret is not 200.
                contactFragment.friendResp = (UserFriendResp) msg.obj;
                if (contactFragment.friendResp != null) {
                    if (contactFragment.friendResp.getRet() == 200) {
                        // 会话页按此缓存查找好友的店铺 id
                        MainApplication.getInstance().saveObject(contactFragment.friendResp, "queryUserFriend");
                        // Afterwards the list holds only this reply's rows, whichever page was
                        // asked for.
                        contactFragment.mData.clear();
                        contactFragment.mData.addAll(contactFragment.friendResp.getRows());
                        contactFragment.adapter.setData(contactFragment.mData);
                        contactFragment.adapter.notifyDataSetChanged();
                    } else {
                        contactFragment.mAct.showToast(contactFragment.friendResp.getMsg());
                    }
                    if(contactFragment.hasMore){
                        contactFragment.refreshView.stopRefresh();
                    }else{
                        contactFragment.refreshView.stopLoadMore();
                    }
                    // Once the list holds at least the server's total, loading more is switched
                    // off; e.g. 20 rows with a total of 20 ends paging.
                    if (contactFragment.mData.size() >= contactFragment.friendResp.getTotal()) {
                        contactFragment.refreshView.setLoadComplete(true);
                    }
                }
                break;
            case 500://访问出错
                if (msg.obj != null) {
                    contactFragment.mAct.showToast(msg.obj.toString());
                }
                // An error can follow either gesture, so both indicators are stopped.
                contactFragment.refreshView.stopRefresh();
                contactFragment.refreshView.stopLoadMore();
                break;
        }
        return false;
    }
}
