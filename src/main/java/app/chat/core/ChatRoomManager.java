/*
 * Keeps the chat room listeners and sends room lookups and joins through the EMAChatRoomManager
 * adapter, with joins queued on an executor instead of run by the caller.
 */
package app.chat.core;

import com.hyphenate.chat.adapter.EMAChatRoomManager;

import app.chat.ChatRoomListener;
import app.chat.ResultCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class ChatRoomManager {
    public List<ChatRoomListener> listeners;

    public EMAChatRoomManager roomManager;

    public ExecutorService executor;

    public ChatMessageItem getChatRoom(String id){
        roomManager.db(id);
        throw null;
    }

    public void loadChatRoom(String roomId){
        getChatRoom(roomId);
        throw null;
    }

    /**
     * There is no null or duplicate check here, so the same listener can be added twice.
     */
    public void addListener(ChatRoomListener listener){
        listeners.add(listener);
    }

    /**
     * Returns at once; JoinChatRoomTask makes the join call on the executor and is handed the
     * callback.
     */
    public void joinChatRoom(String roomId, ResultCallback<ChatMessageItem> callback){
        executor.submit(new JoinChatRoomTask(this, roomId,callback));
    }

    public void removeListener(ChatRoomListener listener){
        listeners.remove(listener);
    }
}
