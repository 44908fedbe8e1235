/*
 * Maps the checked radio button to the comment grade stored on the activity. radioButton1 gives 3,
 * radioButton2 gives 2, and any other checked id gives 1.
 */
package app.listener;

import android.widget.RadioGroup;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.OrderCommnetActivity;

public class OrderCommentTabListener implements RadioGroup.OnCheckedChangeListener
{
	private final OrderCommnetActivity owner;

	public OrderCommentTabListener(OrderCommnetActivity activity)
	{
		this.owner = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		if (checkedId == R.id.radioButton1) {
			OrderCommnetActivity.setGrade(owner, 3);
		} else if (checkedId == R.id.radioButton2) {
			OrderCommnetActivity.setGrade(owner, 2);
		} else {
			OrderCommnetActivity.setGrade(owner, 1);
		}
	}
}
