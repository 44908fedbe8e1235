/*
 * Runnable queued by ChatRoomManager.joinChatRoom. It carries the manager, the room id and the
 * result callback, and makes the join call through the manager's EMAChatRoomManager with a fresh
 * error holder.
 */
package app.chat.core;

import com.hyphenate.chat.adapter.EMAError;

import app.chat.ResultCallback;

public class JoinChatRoomTask implements Runnable {
    public final ChatRoomManager manager;

    public final String roomId;

    public final ResultCallback callback;

    public JoinChatRoomTask(ChatRoomManager manager,String roomId, ResultCallback callback){
        this.manager = manager;
        this.roomId = roomId;
        this.callback = callback;
    }

    @Override
    public void run() {
        EMAError error = new EMAError();
        manager.roomManager.a(roomId, error);
        throw null;
    }
}
