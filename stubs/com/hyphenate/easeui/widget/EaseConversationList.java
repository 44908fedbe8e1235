// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.EaseConversationList: conversations (name, unread
// count, last message, time) in a ListView.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

public class EaseConversationList extends ListView {
    private List<EMConversation> conversations;
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the caller's list; refresh() reads it again. */
    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations == null ? 0 : conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row is one plain TextView; EaseUI's adapter inflates a row layout with separate
            // avatar, name, unread, time and message views.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            EMConversation conversation = getItem(position);
            EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
            StringBuilder text = new StringBuilder(user != null ? user.getNickname() : conversation.conversationId());
            if (conversation.getUnreadMsgCount() > 0) {
                text.append(" (").append(conversation.getUnreadMsgCount()).append(")");
            }
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                // The time always takes this fixed pattern here, while EaseUI's adapter uses
                // DateUtils.getTimestampString, which formats it relative to now.
                text.append("  ").append(DateFormat.format("MM-dd HH:mm", last.getMsgTime()))
                        .append("\n").append(EaseCommonUtils.getMessageDigest(last));
            }
            view.setText(text);
            return view;
        }
    }
}
