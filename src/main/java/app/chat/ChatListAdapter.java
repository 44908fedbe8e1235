/*
 * Backs a RecyclerView of chat sessions headed by a search box: position 0 is always the search
 * row, and position p shows mData entry p - 1. setData binds the caller's list as mData and copies
 * it into allSessions. Typing runs SessionFilter over allSessions and swaps mData for the matches.
 * Delete results reach the adapter's handler, where AdapterMessageHandler removes the session set
 * through setSelectedSession from both lists.
 */
package app.chat;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;

import app.chat.bean.ChatSession;
import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends BaseRecyclerAdapter<ChatListAdapter.ClickableViewHolder> {

    public Context mContext;
    public List<ChatSession> mData;
    public LayoutInflater mInflater;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;
    public int screenWidth;

    public ChatSession selectedSession = null;//选中的session

    public Context getContext() {
        return mContext;
    }

    public ChatSession getSelectedSession() {
        return selectedSession;
    }

    public List<ChatSession> getData() {
        return mData;
    }

    /**
     * mData shares the caller's list while allSessions is a copy. So after setData with 5
     * sessions, removing one through getData() also shrinks the caller's list, but allSessions
     * stays at 5 until the session is removed there too.
     */
    public void setData(List<ChatSession> data) {
        this.mData = data;
        // 搜索只读 allSessions，需保留一份完整副本
        allSessions.clear();
        if (data != null) {
            allSessions.addAll(data);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Built with the adapter, so the adapter must be created on a thread with a Looper, normally
     * the main thread; messages sent here are handled by AdapterMessageHandler.
     */
    public Handler handler = new Handler(new AdapterMessageHandler(this));

    public ItemClickListener getListener() {
        return mListener;
    }

    public ItemLongClickListener getLongClickListener() {
        return mLongClickListener;
    }

    /**
     * The context must be a BaseActivity: it is cast here for display metrics and in
     * AdapterMessageHandler for the progress dialog. Field initializers, including allSessions,
     * run before this body, so the list already exists for addAll.
     */
    public ChatListAdapter(Context context, List<ChatSession> data) {
        mContext = context;
        mData = data;
        if (data != null) {
            allSessions.addAll(data);
        }
        mInflater = LayoutInflater.from(mContext);
        filter = new SessionFilter();
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    @Override
    public ClickableViewHolder getViewHolder(View view) {
        // Holders made here pass isItem false and so never look up their child views.
        return new ClickableViewHolder(view, false);
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ClickableViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 101:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_session_search, parent, false);
                holder = new SearchViewHolder(view, isItem);
                break;
            case 102:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_session, parent, false);
                holder = new SessionViewHolder(view, isItem);
                break;
        }
        return holder;
    }


    @Override
    public int getAdapterItemViewType(int position) {
        Logger.log("getAdapterItemViewType position:" + position);
        if (position == 0) {
            return 101;
        }else{
            return 102;
        }
    }

    @Override
    public int getAdapterItemCount() {
        // One extra slot for the search row: 3 sessions give 4 items, and a null list still shows
        // the search row.
        return mData != null ? mData.size()+1 : 1;
    }


    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position, boolean isItem) {
        if (holder instanceof SessionViewHolder) {
            SessionViewHolder sessionHolder = (SessionViewHolder) holder;
            ChatSession data = mData.get(position - 1);
            sessionHolder.name_other.setText(data.getName());
            sessionHolder.last_msg_time_str.setText(data.getLastMsgTime());
            sessionHolder.last_msg.setText(data.getLastMsg());

            ImageLoader.getInstance().displayImage(data.getHeadImg(), sessionHolder.headimg_other, MainApplication.getInstance().getAvatarOptions());

            //长按删除
            sessionHolder.itemView.setOnClickListener(new ContactChatListener(this, data));
            // Listeners are replaced on every bind, so a recycled row always acts on the session
            // it now shows.
            sessionHolder.itemView.setOnLongClickListener(new DeleteSessionListener(this, data));

        } else if (holder instanceof SearchViewHolder) {
            SearchViewHolder searchHolder = (SearchViewHolder) holder;
            // addTextChangedListener adds rather than replaces, so without this flag every rebind
            // of the header would stack another watcher and filter once per watcher.
            if (!searchHolder.watcherAdded) {
                searchHolder.searchView.addTextChangedListener(new SessionSearchTextWatcher(this));
                searchHolder.watcherAdded = true;
            }
            searchHolder.searchView.setOnTouchListener(new SessionSearchTouchListener(this, position, searchHolder));

            // Focus is dropped on each bind and restored only when index names this position,
            // which the touch listener sets to 0. So when a filter result calls
            // notifyDataSetChanged and the header rebinds, the box keeps focus with the caret
            // after the typed text.
            searchHolder.searchView.clearFocus();
            if (index != -1 && index == position) {
                searchHolder.searchView.requestFocus();
                searchHolder.searchView.setSelection(searchHolder.searchView.getText().length());
            }
        }
    }


    public SessionFilter getFilter() {
        return filter;
    }


    /**
     * -1 means the search box has not been tapped, so binds leave it unfocused.
     */
    public int index = -1;
    public SessionFilter filter;
    /**
     * Holds the latest filter result; after publishResults, mData is this same list.
     */
    public List<ChatSession> filteredSessions = new ArrayList<>();
    /**
     * Full list that filtering reads, kept apart from mData so narrowing the view drops no
     * entries.
     */
    public List<ChatSession> allSessions = new ArrayList<>();


    public class SessionFilter extends Filter {


        /**
         * Runs on the Filter's worker thread and only reads allSessions. An empty query copies
         * every session. Otherwise a session matches when its name contains the query,
         * case-sensitively: names Ann, Bob and anna with query An keep only Ann. A null name never
         * matches a non-empty query.
         */
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // A fresh list each pass, so the list bound as mData is never touched here.
            List<ChatSession> filteredSessions = new ArrayList<>();
            if (TextUtils.isEmpty(charSequence)) {//用户没有输入搜索条件，直接显示所有联系人列表
                filteredSessions.addAll(allSessions);
            } else {//过滤用户输入的搜索条件
                for (ChatSession session : allSessions) {
                    String nickName = session.getName();
                    if (null != nickName) {//匹配昵称
                        if (nickName.contains(charSequence)) {
                            filteredSessions.add(session);
                            continue;
                        }
                    }

                }
            }
            results.values = filteredSessions;
            return results;
        }

        /**
         * Runs on the UI thread; the result list becomes both the filteredSessions field and
         * mData, leaving the list given to setData untouched.
         */
        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {

            filteredSessions = (List<ChatSession>) filterResults.values;
            setAdapterData(filteredSessions);
            notifyDataSetChanged();

        }
    }

    public List setAdapterData(List<ChatSession> data) {
        mData = data;
        return mData;
    }

    public ChatSession setSelectedSession(ChatSession session) {
        selectedSession = session;
        return selectedSession;
    }

    public int setIndex(int position) {
        index = position;
        return index;
    }

    /**
     * getAdapterPosition counts the search row, so a listener receiving position p refers to mData
     * entry p - 1.
     */
    public class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ClickableViewHolder(View itemView, boolean isItem) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            if (getListener() != null) {
                getListener().onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (getLongClickListener() != null) {
                getLongClickListener().onItemLongClick(v, getAdapterPosition());
            }
            return true;
        }
    }

    public class SessionViewHolder extends ClickableViewHolder {
        public ImageView headimg_other;
        public TextView unread;
        public TextView name_other;
        public TextView last_msg;
        public TextView last_msg_time_str;

        public SessionViewHolder(View itemView, boolean isItem) {
            super(itemView, isItem);
            // Child views are looked up only for real items; otherwise the fields stay null.
            if (isItem) {
                headimg_other = (ImageView) itemView.findViewById(R.id.headimg_other);
                unread = (TextView) itemView.findViewById(R.id.unread);
                name_other = (TextView) itemView.findViewById(R.id.name_other);
                last_msg = (TextView) itemView.findViewById(R.id.last_msg);
                last_msg_time_str = (TextView) itemView.findViewById(R.id.last_msg_time_str);
            }
        }
    }

    public class SearchViewHolder extends ClickableViewHolder {
        public EditText searchView;
        public boolean watcherAdded = false;

        public SearchViewHolder(View itemView, boolean isItem) {
            super(itemView, isItem);
            if (isItem) {
                searchView = (EditText) itemView.findViewById(R.id.search_view);
            }
        }
    }


}
