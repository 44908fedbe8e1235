/*
 * Runnable that asks the shared ChatClient to connect unless the client already reports it is
 * connecting, and prints any exception instead of letting it leave run.
 */
package app.chat.core;

import com.hyphenate.chat.EMChatService;

public class ConnectCheckTask implements Runnable {

    public final EMChatService service;

    public ConnectCheckTask(EMChatService service){
        this.service = service;
    }

    @Override
    public void run() {
        try {
            if (!ChatClient.getInstance().connecting) {
                ChatClient.getInstance().connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
