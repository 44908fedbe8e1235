/*
 * Extends EaseUI's conversation list with a connection error banner, a long-press menu that
 * deletes a conversation, and a row click listener. initView inflates the banner into
 * errorItemContainer and keeps its TextView, which onConnectionDisconnected fills with one of two
 * texts depending on whether the device has a network. onContextItemSelected deletes the
 * long-pressed conversation, together with its messages only for one menu item, and reloads the
 * list.
 */
package com.cyvovik.shop_qpmj.fragment;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

import app.ui.listener.ConversationItemClickListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.NetUtils;

public class MyEaseConversationListFragment extends EaseConversationListFragment {

    public TextView errorText;

    @Override
    public void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The text depends on NetUtils.hasNetwork: one resource with a network, another without.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(2131689666);
        } else {
            errorText.setText(2131689872);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The error view is added each time initView runs. errorText must be set before onConnectionDisconnected is
        // called.
        View errorView = (LinearLayout) View.inflate(getActivity(), 2131427524, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(2131231390);
    }

    @Override
    public void setUpView() {
        super.setUpView();
        // Long-pressing a row opens the menu that onCreateContextMenu inflates.
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new ConversationItemClickListener(this));
        super.setUpView();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only the delete-messages item also removes the stored messages; every other item deletes
        // the conversation but keeps its messages.
        boolean deleteMessage = false;
        if (item.getItemId() == 2131230936) {
            deleteMessage = true;
        } else {
            item.getItemId();
        }
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The position is that of the long-pressed row; a null item is skipped, but the method
        // still returns true.
        EMConversation tobeDeleteCons = conversationListView.getItem(menuInfo.position);
        if (tobeDeleteCons != null) {
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
            refresh();
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(2131492864, menu);
    }
}
