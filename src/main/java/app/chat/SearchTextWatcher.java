/*
 * Sends every change in ContactAdapter's search box to its UserFilter. The filter filters off the
 * main thread and republishes the list, so results follow each keystroke. The before and after
 * callbacks do nothing.
 */
package app.chat;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * "我的好友"关键字搜索并高亮显示匹配项
 */
public class SearchTextWatcher implements TextWatcher{
    public final ContactAdapter adapter;

    public SearchTextWatcher(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        adapter.getFilter().filter(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
