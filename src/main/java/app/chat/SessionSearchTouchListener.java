/*
 * Handles taps on the search box in the list header. On finger lift it records the header position
 * so later rebinds restore focus, then focuses the box with the caret at the end and toggles the
 * soft keyboard.
 */
package app.chat;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SessionSearchTouchListener implements View.OnTouchListener {


    private final ChatListAdapter adapter;
    private final int position;
    private final ChatListAdapter.SearchViewHolder holder;


    public SessionSearchTouchListener(ChatListAdapter adapter, int position, ChatListAdapter.SearchViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            adapter.setIndex(position);//设置搜索的position
            holder.searchView.setFocusable(true);
            holder.searchView.setFocusableInTouchMode(true);
            holder.searchView.requestFocus();
            holder.searchView.setSelection(holder.searchView.getText().length());
            InputMethodManager inputMethodManager = (InputMethodManager) adapter.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning true for every event consumes the touch, so the EditText's own tap handling
        // never runs; that is why focus and caret are set by hand above.
        return true;
    }
}
