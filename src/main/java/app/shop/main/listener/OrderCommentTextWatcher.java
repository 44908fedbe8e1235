/*
 * Updates the activity's count label after every edit of the comment text, as length/maxLength.
 */
package app.shop.main.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyvovik.shop_qpmj.activity.OrderCommnetActivity;

/**
 * 评论内容的字数统计，显示为"n/140"。
 */
public class OrderCommentTextWatcher implements TextWatcher {
    public final OrderCommnetActivity activity;

    public OrderCommentTextWatcher(OrderCommnetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts every character, spaces included: "good" with a maxLength of 140 shows "4/140".
        // Text past maxLength is not cut here.
        activity.wordCountView.setText(s.length() + "/" + activity.maxLength);
    }
}
