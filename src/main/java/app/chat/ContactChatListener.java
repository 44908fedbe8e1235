/*
 * Opens a chat from a ChatSession row of ChatListAdapter. Like ChatOpenListener, it builds the
 * talk URL from stored preferences. Here the other user's id is the session's remark, and the
 * merchant id is looked up in a cached friend list. A user who is not logged in is sent to
 * LoginActivity instead.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.UserBean;
import com.cyvovik.shop_qpmj.bean.UserFriendResp;

import app.chat.bean.ChatSession;
import util.PrefUtil;

/**
 * 打开聊天以进行显示
 */
public class ContactChatListener implements View.OnClickListener{
    public final ChatListAdapter adapter;
    public final ChatSession contact;

    public ContactChatListener(ChatListAdapter adapter, ChatSession contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v){
        if(MainApplication.isLoggedIn()){
            Intent intent = new Intent(adapter.getContext(), WebActivity.class);
            // The session's remark is used both as userid_other in the URL and as the toChatUserid
            // extra.
            intent.putExtra("url", PrefUtil.getString(adapter.getContext(), "talk_base_url", "")+"talk/index?api_key="+
                    PrefUtil.getString(adapter.getContext(),"talk_api_key", "")+"&auth_key="+
                    PrefUtil.getString(adapter.getContext(),"talk_auth_key","")+"&userid="+MainApplication.getCurrentUser().getId()+"&userid_other="+contact.getRemark());
            intent.putExtra("showMenu", true);
            intent.putExtra("toChatUserid", contact.getRemark());
            // Reads the object cached under "queryUserFriend"; the cast expects a UserFriendResp.
            UserFriendResp resp = (UserFriendResp) MainApplication.getInstance().loadObject("queryUserFriend");
            // Stays empty when nothing is cached, the cache has no rows, or no friend's id equals
            // the remark ignoring case. The first matching friend wins.
            String merchantid = "";
            if(resp!=null && resp.getRows()!=null) {
                for(UserBean bean:resp.getRows()){
                    if(bean.getId().equalsIgnoreCase(contact.getRemark())){
                        merchantid = bean.getMerchantid();
                        break;
                    }
                }
            }
            intent.putExtra("merchantid", merchantid);
            intent.putExtra("menuType",1000);
            intent.putExtra("showTitleLayout",true);
            // The page title is the session's name.
            intent.putExtra("title",contact.getName());
            adapter.getContext().startActivity(intent);
        }else{
            Intent intent = new Intent(adapter.getContext(), LoginActivity.class);
            adapter.getContext().startActivity(intent);
        }
    }
}
