/*
 * Stores the chosen post tag under the "quanzi_tag" preference when a radio button in the tag
 * group is checked, then asks QuanziFragment to refresh with message 10001 on its static handler.
 */
package app.shop.ui;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import util.PrefUtil;

public class TagCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final ForumAdapter forumAdapter;

    public TagCheckedChangeListener(ForumAdapter forumAdapter) {
        this.forumAdapter = forumAdapter;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // Only the three known button ids write a tag. Any other id leaves the stored value
        // unchanged but still sends the refresh message.
        if (id == R.id.rb_ad) {
            PrefUtil.putString(ForumAdapter.getContext(forumAdapter), "quanzi_tag", "广告");
        } else if (id == R.id.rb_buy) {
            PrefUtil.putString(ForumAdapter.getContext(forumAdapter), "quanzi_tag", "求购");
        } else if (id == R.id.rb_help) {
            PrefUtil.putString(ForumAdapter.getContext(forumAdapter), "quanzi_tag", "帮助");
        }
        // The refresh is skipped while the fragment's static handler is unset.
        if (QuanziFragment.refreshHandler != null) {
            QuanziFragment.refreshHandler.obtainMessage(10001).sendToTarget();
        }
    }
}
