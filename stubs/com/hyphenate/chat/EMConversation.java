// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMConversation: the messages one user has
// with a peer (user, group or room), unread count, and paging of older messages into the loaded window.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    /** index of the first message in the loaded window (what getAllMessages shows) */
    private int windowStart;
    private boolean hidden;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type == null ? EMConversationType.Chat : type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    /** The loaded messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages.subList(windowStart, messages.size()));
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) n++;
        }
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
        windowStart = 0;
    }

    /**
     * Up to pageSize messages older than startMsgId (or than the newest one when it is null or unknown), oldest
     * first; they join the loaded window.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        int from = Math.max(0, end - Math.max(0, pageSize));
        windowStart = Math.min(windowStart, from);
        return new ArrayList<>(messages.subList(from, end));
    }

    synchronized EMMessage getMessage(String msgId) {
        for (EMMessage m : messages) {
            if (m.getMsgId().equals(msgId)) return m;
        }
        return null;
    }

    synchronized void loadLatest(int pageSize) {
        windowStart = Math.max(0, messages.size() - pageSize);
    }

    synchronized void appendMessage(EMMessage message) {
        messages.add(message);
        hidden = false;
    }

    boolean isHidden() {
        return hidden;
    }

    void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
