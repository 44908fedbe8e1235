/*
 * Opens an avatar dialog when the image is tapped. Each click builds a new dialog bound to the
 * wrapped view and stores it on that view. It then attaches cancel and confirm handlers that reach
 * the view through this listener, prepares the dialog's content and shows it.
 */
package app.avatar.ui;

import android.view.View;

import com.sunny.thousand.selectavatar.AvatarImageView;

//对图片的点击事件
public class AvatarClickListener implements View.OnClickListener  {
	    public final AvatarImageView avatarImageView;

	    public AvatarClickListener(AvatarImageView avatarimageview) {
	        avatarImageView = avatarimageview;
	    }

	    @Override
	    public void onClick(View v) {
	        //创建dialog
	        AvatarImageView.setDialog(avatarImageView, avatarImageView.new AvatarDialog(AvatarImageView.getActivity(avatarImageView)));
	        //设置可以取消和确认的监听
	        AvatarImageView.getDialog(avatarImageView).setCancelable(true);
	        // Both handlers hold this listener rather than the dialog, and fetch the dialog from
	        // the view again when tapped.
	        AvatarImageView.getDialog(avatarImageView).setCancelListener(new CancelClickListener(AvatarClickListener.this));
	        AvatarImageView.getDialog(avatarImageView).setConfirmListener(new ConfirmClickListener(AvatarClickListener.this));
	        //绘制dialog
	        AvatarImageView.prepareDialog(avatarImageView);
	        //显示dialog
	        AvatarImageView.getDialog(avatarImageView).show();
	    }
	}
