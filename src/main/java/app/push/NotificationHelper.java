/*
 * Turns a PushMessage into a system Notification whose click behaviour depends on the message
 * type. buildNotification sets title, content, icon and time, then adds default sound and
 * auto-cancel. For every type except 0 it wraps the Intent from createClickIntent in a
 * PendingIntent. createClickIntent maps type 1 to viewing a URL and type 2 to an activity in this
 * package, with JSON params as string extras. Types 3 and 4 open a web screen, and type 5 opens a
 * goods detail screen. Exceptions are printed and swallowed, which leaves a null result.
 */
package app.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

import app.net.ApiConfig;

public class NotificationHelper {
	
	/**
	 * resId is the small icon resource. Returns null when message is null or when building throws.
	 */
	public static final Notification buildNotification(Context context, PushMessage message, int resId) {
		// 通知对象
		Notification notification = null;
		if (message == null)
			return null;
		try {
			if (message.getType() == 0) {
                Notification.Builder builder = new Notification.Builder(context);
                builder.setContentTitle(message.getTitle());
                builder.setContentText(message.getContent());
                builder.setSmallIcon(resId);
                builder.setWhen(System.currentTimeMillis());
                notification = builder.getNotification();
                notification.defaults |= Notification.DEFAULT_SOUND;//声音
                notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击后自动清除
			} else if (message.getType() == 1) {
                Notification.Builder builder = new Notification.Builder(context);
                builder.setContentTitle(message.getTitle());
                builder.setContentText(message.getContent());
                builder.setSmallIcon(resId);
                builder.setWhen(System.currentTimeMillis());
                // Request code 0 with FLAG_UPDATE_CURRENT means notifications for the same URL
                // share one PendingIntent, because the URL is part of the intent's identity.
                builder.setContentIntent(PendingIntent.getActivity(context, 0, createClickIntent(context, message),
                        PendingIntent.FLAG_UPDATE_CURRENT));
                notification = builder.getNotification();
                notification.defaults |= Notification.DEFAULT_SOUND;//声音
                notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击后自动清除
			} else if (message.getType() == 2) {
                Notification.Builder builder = new Notification.Builder(context);
                builder.setContentTitle(message.getTitle());
                builder.setContentText(message.getContent());
                builder.setSmallIcon(resId);
                builder.setWhen(System.currentTimeMillis());
                // The millisecond clock cast to int gives a request code that usually differs per
                // call. Type 2 intents to one activity differ only in their extras, so this keeps
                // each notification's extras from being overwritten by FLAG_UPDATE_CURRENT.
                builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), createClickIntent(context, message),
                        PendingIntent.FLAG_UPDATE_CURRENT));
                notification = builder.getNotification();
                notification.defaults |= Notification.DEFAULT_SOUND;//声音
                notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击后自动清除
			} else {
                Notification.Builder builder = new Notification.Builder(context);
                builder.setContentTitle(message.getTitle());
                builder.setContentText(message.getContent());
                builder.setSmallIcon(resId);
                builder.setWhen(System.currentTimeMillis());
                builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), createClickIntent(context, message),
                        PendingIntent.FLAG_UPDATE_CURRENT));
                notification = builder.getNotification();
                notification.defaults |= Notification.DEFAULT_SOUND;//声音
                notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击后自动清除
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notification;
	}

	public static final Intent createClickIntent(final Context context, PushMessage message) {
		// Type 0 is a plain notification with no click action, so it gets no intent.
		if (message == null || message.getType() == 0)
			return null;
		Intent intent = null;
		try {
			if (message.getType() == 1) {//打开网页
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The action field is taken as the URL to open.
				intent.setData(Uri.parse(message.getAction()));
			} else if (message.getType() == 2) {//打开本地的类
				intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				// The action field is taken as a class name inside this app's own package.
				intent.setClassName(context.getPackageName(), message.getAction());
                // params is the JSON object text from the parser; an empty string means no extras.
                if (message.getParams() != null && !message.getParams().equals("")) {
                    JSONObject intentObj = new JSONObject(message.getParams());
                    @SuppressWarnings("unchecked")
                    Iterator<String> iterator = intentObj.keys();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            String key = iterator.next().toString();
                            if(!TextUtils.isEmpty(key) && intentObj.has(key)){
                                // getString turns every value into text, so {"id":7} becomes a
                                // String extra "id" with value "7".
                                intent.putExtra(key, intentObj.getString(key));
                            }
                        }
                    }
                }
			}
			else if (message.getType() == 3) {//打开指定的webView
                // Implicit intent by action name, so an activity must declare this action in its
                // intent filter.
                intent = new Intent("com.cyvovik.shop_qpmj.activity.WebActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", message.getTitle());
                intent.putExtra("url",  message.getAction());
			}
            else if (message.getType() == 4) {//消息列表的webView
                intent = new Intent("com.cyvovik.shop_qpmj.activity.WebActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", "消息列表");
                // The message's title and action are ignored; the URL is the API host plus a fixed
                // message-list path.
                intent.putExtra("url",  ApiConfig.HOST + "mobile/msg.html");
            }
            else if (message.getType() == 5) {//商品详情页面
                intent = new Intent("com.cyvovik.shop_qpmj.activity.GoodsDetailActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The goods id is passed as the action string, not as a number.
                intent.putExtra("GoodsId", message.getAction());
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null for types outside 1 to 5, or when building the intent threw.
		return intent;
	}
}
