/*
 * Tints a target view while a finger is on it. On touch down it sets the dialog's pressed color,
 * and on touch up the normal color, both parsed by Color.parseColor.
 */
package app.avatar.ui;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.sunny.thousand.selectavatar.AvatarImageView;

// 监听手指抬起 按下的事件--控制背景色的变化
public class TouchHighlightListener implements View.OnTouchListener {
	
	    public TouchHighlightListener(AvatarImageView.AvatarDialog avatardialog, View view) {
	        dialog = avatardialog;
	        targetView = view;
	    }

	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
	        // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; every other action, including
	        // ACTION_CANCEL, leaves the current color unchanged.
	        switch (event.getAction()) {
	        case 0: // '\0'
	            targetView.setBackgroundColor(Color.parseColor(AvatarImageView.AvatarDialog.getPressedColor(dialog)));
	            break;

	        case 1: // '\001'
	            targetView.setBackgroundColor(Color.parseColor(AvatarImageView.AvatarDialog.getNormalColor(dialog)));
	            break;
	        }
	        // Returning false leaves the event unconsumed, so the view's own click handling still
	        // runs.
	        return false;
	    }

	    public final AvatarImageView.AvatarDialog dialog;
	    public final View targetView;
	}
