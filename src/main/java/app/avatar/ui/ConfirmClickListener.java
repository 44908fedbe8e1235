/*
 * Handles the dialog's confirm button: it asks the view to save the avatar first, then dismisses
 * the dialog the view currently holds.
 */
package app.avatar.ui;

import android.content.DialogInterface;

import com.sunny.thousand.selectavatar.AvatarImageView;

//确认按钮的点击事件
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final AvatarClickListener clickListener;

    public ConfirmClickListener(AvatarClickListener avatarclicklistener) {
        clickListener = avatarclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AvatarImageView.saveAvatar(clickListener.avatarImageView);
        AvatarImageView.getDialog(clickListener.avatarImageView).dismiss();
    }
}
