/*
 * Opens a chat with one contact when its row is tapped. A logged-in user gets a WebActivity
 * showing the talk page for the two user ids; anyone else is sent to LoginActivity. ContactAdapter
 * creates one listener for each bound row and provides the Context through its static accessor.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.UserBean;

import util.PrefUtil;

/**
 * 打开聊天
 */
public class ChatOpenListener implements View.OnClickListener{

    public final ContactAdapter adapter;
    public final UserBean user;

    public ChatOpenListener(ContactAdapter adapter, UserBean user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v){
        if(MainApplication.isLoggedIn()){
            Intent intent = new Intent(ContactAdapter.getContext(adapter), WebActivity.class);
            // The URL is the stored talk_base_url followed by "talk/index" and four query values:
            // the stored API key, the stored auth key, the current user's id and this contact's
            // id. A missing preference becomes an empty string, so the URL is still built.
            intent.putExtra("url", PrefUtil.getString(ContactAdapter.getContext(adapter), "talk_base_url", "")+"talk/index?api_key="+
                    PrefUtil.getString(ContactAdapter.getContext(adapter),"talk_api_key", "")+"&auth_key="+
                    PrefUtil.getString(ContactAdapter.getContext(adapter),"talk_auth_key","")+"&userid="+ MainApplication.getCurrentUser().getId()+"&userid_other="+user.getId());
            intent.putExtra("showMenu", true);
            intent.putExtra("toChatUserid", user.getId());
            intent.putExtra("merchantid", user.getMerchantid());
            intent.putExtra("menuType",1000);
            intent.putExtra("showTitleLayout",true);
            intent.putExtra("title",user.getUsername());
            ContactAdapter.getContext(adapter).startActivity(intent);
        }else{
            Intent intent = new Intent(ContactAdapter.getContext(adapter), LoginActivity.class);
            ContactAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
