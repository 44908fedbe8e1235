/*
 * Runnable queued by ConnectivityReceiver that tells the receiver's client the network changed.
 */
package app.chat.core;

public class ConnectivityTask implements Runnable {
    public final ConnectivityReceiver receiver;

    public ConnectivityTask(ConnectivityReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.client.onNetworkChanged();
    }
}
