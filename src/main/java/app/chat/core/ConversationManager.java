/*
 * Keeps a map of conversation holders and a list of lifecycle listeners, and sends conversation
 * lookups, opening and outgoing messages through the EMAChatManager adapter. findMessage searches
 * the cached holders first, under a lock on the map, and only then asks the adapter.
 * openConversation maps the app's ConversationType onto the adapter's type enum. dispatchMessage
 * validates an incoming message and opens its conversation, passing markRead false for command
 * messages.
 */
package app.chat.core;

import com.hyphenate.chat.adapter.EMAChatManager;
import com.hyphenate.chat.adapter.EMAConversation;

import app.chat.AppLifecycle;

import java.util.List;
import java.util.Map;

public class ConversationManager {
    public List<AppLifecycle> listeners;

    public EMAChatManager chatManager;

    public Map<String, ChatConversation.ConversationHolder> conversations;

    public Map<String, ChatConversation> getConversations() {
        chatManager.gf();
        throw null;
    }

    public ChatConversation getConversation(String id){
        chatManager.a(id, EMAConversation.a_2.CHAT, false);
        throw null;
    }

    public ChatMessage findMessage(String id){
        // Holds the map's monitor while iterating; code that changes the map needs the same lock,
        // or this loop can fail part way.
        synchronized (conversations) {
            for (ChatConversation.ConversationHolder holder : conversations.values()) {
                ChatMessage msg = holder.findMessage(id);
                // The first holder that knows the id wins, in the map's iteration order.
                if (msg != null) {
                    return msg;
                }
            }
        }

        chatManager.Wa(id);
        throw null;
    }

    public ChatConversation openConversation(String id, ChatConversation.ConversationType ct, boolean markRead){
        // Starts as CHAT, so a null or unlisted type still maps to a plain chat conversation.
        EMAConversation.a_2 type =  EMAConversation.a_2.CHAT;
        if (ct == ChatConversation.ConversationType.Chat) {
            type =  EMAConversation.a_2.CHAT;
        } else if (ct == ChatConversation.ConversationType.GroupChat) {
            type =  EMAConversation.a_2.GROUPCHAT;
        }else if (ct == ChatConversation.ConversationType.ChatRoom) {
            type =  EMAConversation.a_2.CHATROOM;
        }else if (ct == ChatConversation.ConversationType.DiscussionGroup) {
            type =  EMAConversation.a_2.DISCUSSIONGROUP;
        }else if (ct == ChatConversation.ConversationType.HelpDesk) {
            type =  EMAConversation.a_2.HELPDESK;
        }

        chatManager.a(id, type, markRead);
        throw null;
    }

    public void addListener(AppLifecycle listener) {
        // Null listeners and ones already registered are ignored, so through this method each
        // listener is held at most once.
        if (listener == null) {
            return;
        }

        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    public void removeListener(AppLifecycle listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }


    public void dispatchMessage(final ChatMessage message) {
        message.validate();

        boolean markread = true;
        // Command messages open their conversation with markRead false; every other type passes
        // true.
        if (message.getType() == ChatMessage.MessageType.CMD)
            markread = false;

        // The conversation type is worked out from the recipient and the chat type, not read from
        // a stored field.
        ChatConversation.ConversationType type = ChatConversation.toConversationType(message.getTo(), message.getChatType());
        openConversation(message.getConversationId(), type, markread);
        throw null;
    }

    public void sendMessage(ChatMessage message) {
        // A null message is ignored without any error.
        if (message == null) {
            return;
        }

        message.validate();

        chatManager.a(message.body);
        throw null;
    }

    public boolean hasConversation(String conversationId, boolean includeHisto) {
        getConversation(conversationId);
        throw null;
    }

}
