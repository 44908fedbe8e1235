/*
 * Runnable that holds a ChatClient and a ContactListener, both fixed at construction, and queries
 * the client's connection state when run.
 */
package app.chat.core;

import app.chat.ContactListener;

public class ConnectionNotifyTask implements Runnable {

    public final ChatClient client;

    public final ContactListener listener;

    public ConnectionNotifyTask(ChatClient client, ContactListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.isConnected();
        throw null;
    }
}
