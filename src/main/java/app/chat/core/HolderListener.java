/*
 * MessageListener that keeps a ChatMessage together with its MessageHolder, both fixed at
 * construction.
 */
package app.chat.core;

import app.chat.MessageListener;

public class HolderListener implements MessageListener {
    public final ChatMessage message;

    public final ChatMessage.MessageHolder holder;

    public HolderListener(ChatMessage message, ChatMessage.MessageHolder holder){
        this.message = message;
        this.holder = holder;
    }
}
