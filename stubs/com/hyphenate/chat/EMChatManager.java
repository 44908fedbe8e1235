// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMChatManager. An in-process message store:
// conversations per owner and peer; a sent message lands in the sender's conversation and a copy is delivered
// to the recipient's, where it counts as unread; listeners of the current user are told on the main thread.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMChatManager {
    private static final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    private final EMClient client;
    /** owner user -> (conversation id -> conversation) */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Map<String, EMConversation> conversationsOf(String owner) {
        String key = owner == null ? "" : owner;
        Map<String, EMConversation> map = store.get(key);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(key, map);
        }
        return map;
    }

    private synchronized EMConversation conversationOf(String owner, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> map = conversationsOf(owner);
        EMConversation conversation = map.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation(id, type);
            map.put(id, conversation);
        }
        if (conversation != null && conversation.isHidden()) {
            if (!create) return null;
            conversation.setHidden(false);
        }
        return conversation;
    }

    /** The current user's conversation with id (a user, group or room id). */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        if (id == null) return null;
        EMConversation conversation = conversationOf(client.getCurrentUser(), id, type, createIfNotExists);
        if (conversation != null) {
            // opening a conversation loads its latest page; older ones come through loadMoreMsgFromDB
            conversation.loadLatest(20);
        }
        return conversation;
    }

    /** The current user's conversations, hidden (deleted without their messages) ones left out. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        for (Map.Entry<String, EMConversation> e : conversationsOf(client.getCurrentUser()).entrySet()) {
            if (!e.getValue().isHidden()) result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    /**
     * Stamps the message (id, time, sender if not set) and stores it in the sender's conversation; a single-chat
     * message is also delivered to the recipient's conversation with the sender.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        if (message.getMsgId() == null) {
            message.setMsgId(String.valueOf(nextId.incrementAndGet()));
        }
        message.setMsgTime(System.currentTimeMillis());
        message.setDirection(EMMessage.Direct.SEND);
        message.setUnread(false);
        EMConversation.EMConversationType type = typeOf(message.getChatType());
        conversationOf(message.getFrom(), message.getTo(), type, true).appendMessage(message);
        if (message.getChatType() != EMMessage.ChatType.Chat || message.getTo() == null) {
            return;
        }
        final EMMessage received = message.copyForRecipient();
        conversationOf(message.getTo(), message.getFrom(), type, true).appendMessage(received);
        if (message.getTo().equals(client.getCurrentUser())) {
            EMClient.runOnMain(new Runnable() {
                @Override
                public void run() {
                    List<EMMessage> list = Collections.singletonList(received);
                    for (EMMessageListener l : messageListeners) {
                        l.onMessageReceived(new ArrayList<>(list));
                    }
                }
            });
        }
    }

    /** A message of the current user's conversations, by id; null if none. */
    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversationsOf(client.getCurrentUser()).values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) return message;
        }
        return null;
    }

    /** Removes the current user's conversation; its messages go with it only if deleteMessages. */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> map = conversationsOf(client.getCurrentUser());
        EMConversation conversation = map.get(id);
        if (conversation == null || conversation.isHidden()) return false;
        if (deleteMessages) {
            map.remove(id);
        } else {
            // the messages stay for a later getConversation(id, .., true); the list no longer shows it
            conversation.setHidden(true);
        }
        return true;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) return EMConversation.EMConversationType.GroupChat;
        if (chatType == EMMessage.ChatType.ChatRoom) return EMConversation.EMConversationType.ChatRoom;
        return EMConversation.EMConversationType.Chat;
    }
}
