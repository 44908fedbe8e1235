/*
 * Starts a share from settings. The text names the current user, taking the first non-empty of
 * true name, user name and phone. When no one is logged in, the name is empty. ShareHelper.share
 * receives the title, text, image string, empty url and topic, flag 2 and addInstall true.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.SettingsActivity;
import com.cyvovik.shop_qpmj.bean.UserBean;
import com.cyvovik.shop_qpmj.R;

import app.helper.ShareHelper;

public class ShareClickListener implements View.OnClickListener {
	private final SettingsActivity activity;

	public ShareClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(View v) {
		String name = "";
		// When logged out, name stays empty, so the title and text contain no name.
		if(MainApplication.isLoggedIn()){
			UserBean user = MainApplication.getCurrentUser();
			if(!TextUtils.isEmpty(user.getTruename())){
				name = user.getTruename();
			}else if(!TextUtils.isEmpty(user.getUsername())){
				name = user.getUsername();
			}else {
				// The phone is used without an emptiness check.
				name = user.getPhone();
			}
		}
		String title = "来自好友" + name + "的分享";
		String text = "您的好友" + name + "推荐您安装" + activity.getString(R.string.app_name);
		String url = "";
		// The image URL is read from a string resource by its numeric id.
		String imgUrl = activity.getString(2131689738);
		int flag = 2;
		String topic = "";
		boolean addInstall = true;
		ShareHelper.share(activity, title, text, imgUrl, url, flag, topic, addInstall, null);
	}
}
