// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.EaseChatMessageList: the loaded messages of one
// conversation in a ListView (sent ones right, received ones left) inside a pull-to-load SwipeRefreshLayout.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends RelativeLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private EMConversation conversation;
    private boolean showUserNick;
    private MessageListItemClickListener itemClickListener;

    public interface MessageListItemClickListener {
        /** True when the click was handled. */
        default boolean onBubbleClick(EMMessage message) {
            return false;
        }
    }

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) itemClickListener.onBubbleClick(getItem(position));
            }
        });
    }

    /** Binds the list to the conversation with toChatUsername (chat type 1 single, 2 group, 3 room). */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        // Unlike EaseUI, whose list hands customChatRowProvider to its adapter to build custom
        // chat rows, this stub ignores the provider, so every message gets the same plain row of
        // optional nickname, image and digest text.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void refresh() {
        adapter.reload();
    }

    public void refreshSelectLast() {
        adapter.reload();
        if (adapter.getCount() > 0) listView.setSelection(adapter.getCount() - 1);
    }

    public void refreshSeekTo(int position) {
        adapter.reload();
        listView.setSelection(position);
    }

    public EMMessage getItem(int position) {
        return adapter.getItem(position);
    }

    private class MessageAdapter extends BaseAdapter {
        private final List<EMMessage> messages = new ArrayList<>();

        void reload() {
            messages.clear();
            if (conversation != null) messages.addAll(conversation.getAllMessages());
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(sent ? Gravity.RIGHT : Gravity.LEFT);
            if (showUserNick && !sent) {
                TextView nick = new TextView(parent.getContext());
                EaseUser user = EaseUserUtils.getUserInfo(message.getFrom());
                nick.setText(user != null ? user.getNickname() : message.getFrom());
                row.addView(nick);
            }
            if (message.getType() == EMMessage.Type.IMAGE) {
                ImageView image = new ImageView(parent.getContext());
                image.setImageBitmap(BitmapFactory.decodeFile(((EMImageMessageBody) message.getBody()).getLocalUrl()));
                row.addView(image);
            }
            TextView content = new TextView(parent.getContext());
            content.setText(EaseCommonUtils.getMessageDigest(message));
            row.addView(content);
            return row;
        }
    }
}
