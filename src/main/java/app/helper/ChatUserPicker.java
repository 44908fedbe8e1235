/*
 * Shows the customer-service users of a merchant in a list dialog and hands the choice to
 * ChatUserClickListener. Labels are the usernames, built in list order so that the tapped index
 * selects the same user; a null list gives an empty label array.
 */
package app.helper;

import android.content.Context;

import com.cyvovik.shop_qpmj.bean.UserBean;

import java.util.List;

import app.ui.dialog.DialogUtils;

public class ChatUserPicker {

	public static void showChatUserDialog(Context context, final String merchantId,
			final String browsingTitle,
			List<UserBean> userList){
		String[] items = new String[]{};
		if (null != userList){
			items = new String[userList.size()];
			for (int i = 0; i < items.length; i++){
				items[i] = userList.get(i).getUsername();
			}
		}
		DialogUtils.showListDialog(context, "客服", true, items, 
				new ChatUserClickListener(context,userList,browsingTitle,merchantId));
	}

}
