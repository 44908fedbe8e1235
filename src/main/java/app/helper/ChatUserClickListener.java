/*
 * Opens a chat page with the support user picked from a list dialog. On a tap it reads the chat
 * keys stored in preferences at login and looks up the chosen user by the tapped index. It then
 * builds a chat URL carrying both user ids and an optional auto-sent message naming the item being
 * browsed, and starts the web screen with menu and title extras.
 */
package app.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.UserBean;

import java.util.List;

import util.PrefUtil;

public final class ChatUserClickListener implements DialogInterface.OnClickListener {
	public final Context context;
	public final List users;
	public final String browsingTitle;
	public final String merchantId;
	
	public ChatUserClickListener(Context context,List users,String browsingTitle,String merchantId) {
		this.context = context;
		this.users = users;
		this.browsingTitle = browsingTitle;
		this.merchantId = merchantId;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Both keys default to empty strings, so the URL still builds before any login has stored
		// them.
		String api_key = PrefUtil.getString(context, "talk_api_key", "");
		String auth_key = PrefUtil.getString(context, "talk_auth_key", "");
		// The index lines up with this list because ChatUserPicker builds the dialog labels from
		// the same list in the same order.
		UserBean mUser = (UserBean) users.get(which);
		
		String browsingUrl = "";
		if (!TextUtils.isEmpty(browsingTitle)) {
			browsingUrl = "正在浏览：" + browsingTitle;
			// The prefixed title is Base64-encoded with the URL-safe alphabet so it can travel as
			// a query value; if encoding throws, the plain prefixed text is sent instead.
			try {
				byte[] textByte = browsingUrl.getBytes("utf-8");
                //编码  
                browsingUrl = new String(Base64.encode(textByte,Base64.URL_SAFE),"utf-8");  
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra("url", MainApplication.getCurrentUser().getTalk_base_url()
				+ "talk/index?api_key=" + api_key + "&auth_key=" + auth_key 
				+ "&userid=" + MainApplication.getCurrentUser().getId() 
				+ "&userid_other=" + mUser.getId() 
				+ "&autoSendMsg=" + browsingUrl);
		intent.putExtra("showMenu", true);
		intent.putExtra("toChatUserid", mUser.getId());
		intent.putExtra("merchantid", merchantId);
		intent.putExtra("menuType", 1000);
		
		intent.putExtra("showTitleLayout", true);
		intent.putExtra("title", mUser.getUsername());
		context.startActivity(intent);
	}
}
