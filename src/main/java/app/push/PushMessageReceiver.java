package app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyvovik.shop_qpmj.R;

import util.Logger;
import util.PrefUtil;

/**
 * The app's push receiver (registered in the manifest for the push service's message broadcast):
 * a message is parsed, stored in push_record.db, counted as unread and shown as a notification
 * whose tap opens what its type says (NotificationHelper.createClickIntent).
 */
public class PushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String EXTRA_MESSAGE = "message_string";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_MESSAGE.equals(intent.getAction())) {
			onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
		}
	}

	public void onMessage(Context context, String data) {
		PushMessage message = PushMessageParser.parseMessage(data);
		if (message == null) {
			Logger.log("push message without type ignored");
			return;
		}
		try {
			MessageDatabase.getInstance(context).save(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		PrefUtil.putLong(context, "num_unread_push_msg", PrefUtil.getLong(context, "num_unread_push_msg", 0L) + 1);
		int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : R.drawable.share_logo;
		Notification notification = NotificationHelper.buildNotification(context, message, icon);
		if (notification != null) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.notify(message.getMsgId(), notification);
		}
	}
}
