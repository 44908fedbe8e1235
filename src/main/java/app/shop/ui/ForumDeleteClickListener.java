/*
 * Asks for confirmation before deleting a forum entry, using the adapter's context for the dialog
 * and its strings. Confirming passes this listener to the confirm listener, which reads the
 * adapter and entry from it; cancelling does nothing.
 */
package app.shop.ui;

import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.ForumBean;

import app.ui.dialog.DialogUtils;

/**
 * 点击删除
 */

public class ForumDeleteClickListener implements View.OnClickListener {
    public final ForumAdapter adapter;
    public final ForumBean forum;

    public ForumDeleteClickListener(ForumAdapter adapter, ForumBean forum) {
        this.adapter = adapter;
        this.forum = forum;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showDialogWithTexts(ForumAdapter.getContext(this.adapter), ForumAdapter.getContext(this.adapter).getString(R.string.app_friendly_prompt),
                "确定删除吗？", ForumAdapter.getContext(this.adapter).getString(R.string.sure), new ForumDeleteConfirmListener(this), ForumAdapter.getContext(this.adapter).getString(R.string.cancel),
                new ForumDeleteCancelListener(this));
    }
}
