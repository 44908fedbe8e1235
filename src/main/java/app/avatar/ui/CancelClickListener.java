/*
 * Handles the dialog's cancel button by putting the view's image path back to its saved path, then
 * dismissing the dialog currently stored on the view.
 */
package app.avatar.ui;

import android.content.DialogInterface;

import com.sunny.thousand.selectavatar.AvatarImageView;

// 取消按钮的点击事件
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final AvatarClickListener clickListener;

    public CancelClickListener(AvatarClickListener avatarclicklistener) {
        clickListener = avatarclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AvatarImageView view = clickListener.avatarImageView;
        AvatarImageView.setImagePath(view, AvatarImageView.getSavedPath(view));//设置路径为保存的路径
        // The dialog is looked up on the view, so this dismisses whichever dialog the latest click
        // stored.
        AvatarImageView.getDialog(clickListener.avatarImageView).dismiss();
    }
}
