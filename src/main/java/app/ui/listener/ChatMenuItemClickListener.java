/*
 * Handles the chat toolbar menu. One item opens the other user's shop page in a WebActivity. Two
 * items add or remove that user as a friend through ApiRequests, replying to the activity's UI
 * handler. Both friend actions need a login and open LoginActivity instead when there is none.
 */
package app.ui.listener;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import util.PrefUtil;

import app.net.ApiConfig;
import app.net.ApiRequests;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.fragment.MyEaseChatFragment;

public class ChatMenuItemClickListener implements Toolbar.OnMenuItemClickListener {

    public final MyEaseChatFragment fragment;

    public ChatMenuItemClickListener(MyEaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The host is cast to BaseActivity once, for the progress dialog and UI handler used by
        // the contact items.
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        switch (item.getItemId()) {
            // The shop page needs userInfo with a non-empty merchant id; without one a toast is
            // shown instead.
            case R.id.menu_shop_home:
                // 店铺首页
                if (fragment.userInfo != null
                        && !TextUtils.isEmpty(fragment.userInfo.getMerchantid())) {
                    Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                    // For example, merchant id 12 gives HOST + "mobile/shop?id=12". The extras
                    // hide the menu and title layout and give the page title.
                    intent.putExtra("url", ApiConfig.HOST
                            + "mobile/shop?id=" + fragment.userInfo.getMerchantid());
                    intent.putExtra("showMenu", false);
                    intent.putExtra("showTitleLayout", false);
                    intent.putExtra("title", "\u5e97\u94fa");
                    fragment.startActivity(intent);
                } else {
                    ((BaseActivity) fragment.getActivity()).showToast("\u672a\u83b7\u53d6\u5230\u5e97\u94fa\u4fe1\u606f");
                }
                break;
            case R.id.menu_add_to_contacts:
                // Without a login no request is made and no dialog is shown; the user is only sent
                // to the login screen.
                if (MainApplication.isLoggedIn()) {
                    activity.showProgressDialog();
                    // contacts
                    PrefUtil.putBoolean(fragment.getActivity(), "isQueryUserFriend", true);
                    // The friend request uses the fragment's userId, the user this chat is with.
                    ApiRequests.addUserFriend(activity.getUiHandler(), fragment.userId);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            case R.id.menu_delete_to_contacts:
                if (MainApplication.isLoggedIn()) {
                    activity.showProgressDialog();
                    PrefUtil.putBoolean(fragment.getActivity(), "isQueryUserFriend", true);
                    ApiRequests.deleteUserFriend(activity.getUiHandler(), fragment.userId);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                    fragment.startActivity(intent);
                }
                break;
        }
        // False is returned for every item, handled or not, so the click is never reported as
        // consumed.
        return false;
    }
}
