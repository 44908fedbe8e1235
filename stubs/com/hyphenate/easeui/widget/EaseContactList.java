// Stand-in for the EaseUI kit's com.hyphenate.easeui.widget.EaseContactList: contacts (index letter, nickname,
// company) in a ListView, filtered by nickname, id or company.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseContactList extends RelativeLayout {
    private final ListView listView;
    private final ContactAdapter adapter = new ContactAdapter();
    private List<EaseUser> contactList;
    private CharSequence filterText = "";

    public EaseContactList(Context context) {
        this(context, null);
    }

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the caller's list; refresh() reads it again. */
    public void init(List<EaseUser> contactList) {
        this.contactList = contactList;
        listView.setAdapter(adapter);
        refresh();
    }

    public void refresh() {
        adapter.reload();
    }

    public void filter(CharSequence str) {
        filterText = str == null ? "" : str;
        adapter.reload();
    }

    public ListView getListView() {
        return listView;
    }

    private class ContactAdapter extends BaseAdapter {
        private final List<EaseUser> shown = new ArrayList<>();

        void reload() {
            shown.clear();
            if (contactList != null) {
                String key = filterText.toString();
                for (EaseUser user : contactList) {
                    if (TextUtils.isEmpty(key) || user.getNickname().contains(key) || user.getUsername().contains(key)
                            || (user.getCompany() != null && user.getCompany().contains(key))) {
                        shown.add(user);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public EaseUser getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each row is one TextView with the letter header on its own line and no avatar, and there
         * is no index side bar as in the kit.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            EaseUser user = getItem(position);
            String text = user.getNickname();
            if (!TextUtils.isEmpty(user.getCompany())) text += "  " + user.getCompany();
            String letter = user.getInitialLetter();
            boolean header = letter != null && (position == 0 || !letter.equals(getItem(position - 1).getInitialLetter()));
            view.setText(header ? letter + "\n" + text : text);
            return view;
        }
    }
}
