/*
 * Runnable that reports a service stop to EMMonitor. It first passes the service with its
 * package-qualified name, then the stop reason taken from the intent.
 */
package app.chat.core;

import android.content.Intent;

import com.hyphenate.chat.EMChatService;
import com.hyphenate.chat.EMMonitor;

public class ServiceStopTask implements Runnable {
    public final String serviceName;

    public final Intent intent;

    public final EMChatService service;

    public ServiceStopTask(EMChatService service, Intent intent, String serviceName){
        this.service = service;
        this.intent = intent;
        this.serviceName = serviceName;
    }

    @Override
    public void run() {
        try {
            // Overwritten only when the intent carries a "reason" extra; otherwise the initial
            // value is passed on.
            String reason = "";
            if (intent.hasExtra("reason")) {
                reason = intent.getStringExtra("reason");
            }
            // The name is the package name, a slash, then serviceName, e.g.
            // com.example.app/ChatService.
            EMMonitor.getInstance().O(service, service.getPackageName() + "/" + serviceName);
            EMMonitor.getInstance().P(service, reason);
        } catch (Exception e) {
            // Any exception is printed and not rethrown, so it never leaves run.
            e.printStackTrace();
        }
    }
}
