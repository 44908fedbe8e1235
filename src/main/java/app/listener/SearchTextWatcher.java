/*
 * Watches the search box after each edit. Emptying it hides results, shows history and sends
 * message 0 to the activity handler, while any other text changes nothing.
 */
package app.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cyvovik.shop_qpmj.activity.SearchActivity;

/**
 * 搜索框内容变化的监听器：清空关键词时回到搜索历史（搜索本身由回车或菜单触发）。
 */
public class SearchTextWatcher implements TextWatcher {

    private final SearchActivity host;

    public SearchTextWatcher(SearchActivity host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only null or zero length counts as empty: a lone space leaves the results shown.
        if (TextUtils.isEmpty(s)) {
            host.getResultsLayout().setVisibility(View.GONE);
            host.getHistoryLayout().setVisibility(View.VISIBLE);
            SearchActivity.getHandler(host).sendEmptyMessage(0);
        }
    }
}
