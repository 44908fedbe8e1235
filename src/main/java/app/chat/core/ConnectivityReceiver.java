/*
 * Broadcast receiver that reacts to network connectivity changes by queuing a ConnectivityTask on
 * the client.
 */
package app.chat.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.chat.util.Logger;

/**
 * 消息联网状态变化广播
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final ChatClient client;

    public ConnectivityReceiver(ChatClient client) {
        this.client = client;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only CONNECTIVITY_ACTION goes on; any other action is logged and dropped.
        if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Logger.debug("EMClient", "skip no connectivity action");
            return;
        }
        Logger.debug("EMClient", "connectivity receiver onReceiver");
        // Passes this receiver so that the task can reach the client through it.
        client.execute(new ConnectivityTask(this));

    }
}
