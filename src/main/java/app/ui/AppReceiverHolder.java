/*
 * Holds the application and a broadcast receiver slot, which starts as null. It implements the
 * chat SDK's message listener with empty callbacks, so every message event it receives is ignored.
 */
package app.ui;

import android.content.BroadcastReceiver;

import com.cyvovik.shop_qpmj.MainApplication;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class AppReceiverHolder implements EMMessageListener {
    public final MainApplication application;
    /**
     * The field is not final, so a receiver can be assigned after construction.
     */
    public BroadcastReceiver receiver;

    public AppReceiverHolder(MainApplication application) {
        this.application = application;
        this.receiver = null;
    }

    public void onMessageReceived(List<EMMessage> messages) {
    }

    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    public void onMessageRead(List<EMMessage> messages) {
    }

    public void onMessageDelivered(List<EMMessage> messages) {
    }

    public void onMessageRecalled(List<EMMessage> messages) {
    }

    public void onMessageChanged(EMMessage message, Object change) {
    }
}
