/*
 * Handles a tap on one session held by a DeleteSessionListener. When the user is logged in, it
 * shows a progress dialog, marks that session as selected on the owner's adapter and sends a
 * delete-conversation request. Otherwise it opens LoginActivity. The request reports back through
 * the handler taken from the owner's adapter.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;

import app.net.ApiRequests;
import util.PrefUtil;

/**
 * 已登录时提交会话请求，未登录时跳转登录页
 */
public class ChatStartListener implements View.OnClickListener{
    public final DeleteSessionListener owner;

    public ChatStartListener(DeleteSessionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v){
        if(MainApplication.isLoggedIn()){
            String api_key = PrefUtil.getString(owner.adapter.getContext(), "talk_api_key", "");
            String auth_key = PrefUtil.getString(owner.adapter.getContext(),"talk_auth_key","");
            String userid = MainApplication.getCurrentUser().getId();
            ((BaseActivity) owner.adapter.getContext()).showProgressDialog();
            // The session is set before the request starts, so it is already in place when the
            // request runs.
            owner.adapter.setSelectedSession(owner.session);
            // Concatenating with "" turns the session id into the string the request takes.
            ApiRequests.deleteConversation(owner.adapter.getHandler(),api_key,auth_key,userid,""+owner.session.getId());
        }else{
            Intent intent = new Intent(owner.adapter.getContext(), LoginActivity.class);
            owner.adapter.getContext().startActivity(intent);
        }
    }
}
