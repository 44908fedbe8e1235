// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMChatRoom (a chat room).
package com.hyphenate.chat;

public class EMChatRoom {
    private final String id;

    public EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
