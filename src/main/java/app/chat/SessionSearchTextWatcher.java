/*
 * Re-runs the adapter's session filter on every change to the search text, including clearing the
 * box, which brings back the full list.
 */
package app.chat;

import android.text.Editable;
import android.text.TextWatcher;

public class SessionSearchTextWatcher implements TextWatcher {
    private final ChatListAdapter adapter;

    public SessionSearchTextWatcher(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //搜索
        adapter.getFilter().filter(charSequence);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable charSequence) {

    }

}
