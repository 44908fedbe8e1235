/*
 * Typed holder that binds BaseHolder to the chat room adapter type EMAChatRoom.
 */
package app.chat.core;

import com.hyphenate.chat.adapter.EMAChatRoom;

public class ChatMessageItem extends BaseHolder<EMAChatRoom> {
}
