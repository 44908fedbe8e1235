/*
 * Records the tag picked in the forum post screen's tag layout. Only the first selected index is
 * used. It is looked up in tags, which must hold Strings in the same order as the layout. An empty
 * or null selection keeps the previous tag.
 */
package app.listener;

import com.hhl.library.FlowTagLayout;
import com.cyvovik.shop_qpmj.activity.ForumAddActivity;

import java.util.List;

import com.hhl.library.OnTagSelectListener;

public class TagSelectListener implements OnTagSelectListener {
    public final ForumAddActivity activity;
    public final List tags;

    public TagSelectListener(ForumAddActivity activity, List tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        if ((selectedList != null) && (selectedList.size() > 0)) {
            int index = selectedList.get(0);
            ForumAddActivity.setTag(activity, (String) tags.get(index));
        }
    }
}
