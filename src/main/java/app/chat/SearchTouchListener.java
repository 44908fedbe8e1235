/*
 * Handles taps on the search box in ContactAdapter's header. On finger lift it records the box's
 * adapter position, gives the EditText focus with the cursor at the end, and toggles the soft
 * keyboard.
 */
package app.chat;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击搜索框时获取焦点并弹出键盘
 */
public class SearchTouchListener implements View.OnTouchListener {
    public final ContactAdapter adapter;
    public final int position;
    public final ContactAdapter.SearchHolder holder;

    public SearchTouchListener(ContactAdapter adapter, int position, ContactAdapter.SearchHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is consumed, so the EditText's own touch handling never runs. The work
        // happens only on ACTION_UP, once per tap.
        if(event.getAction() != MotionEvent.ACTION_UP)
            return true;
        // Stored so that onBindViewHolder gives focus back to this header after the filter rebinds
        // the list.
        ContactAdapter.setIndex(adapter, position);
        //请求焦点并弹出键盘
        holder.searchView.setFocusable(true);
        holder.searchView.setFocusableInTouchMode(true);
        holder.searchView.requestFocus();
        holder.searchView.setSelection(holder.searchView.getText().length());
        InputMethodManager inputMgr = (InputMethodManager) ContactAdapter.getContext(adapter).getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so a tap while the keyboard is already shown
        // hides it.
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }
}
