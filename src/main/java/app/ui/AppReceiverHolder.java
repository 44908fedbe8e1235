package app.ui;

import android.content.BroadcastReceiver;

import com.cyvovik.shop_qpmj.MainApplication;

import com.hyphenate.EMMessageListener;

/**
 * Pairs the application with a receiver slot, which starts out null until something assigns it.
 */
public class AppReceiverHolder implements EMMessageListener {
    public final MainApplication application;
    public BroadcastReceiver receiver;

    public AppReceiverHolder(MainApplication application) {
        this.application = application;
        this.receiver = null;
    }
}
