package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.cyvovik.shop_qpmj.fragment.MyEaseContactListFragment;
import com.hyphenate.easeui.domain.EaseUser;

public class ContactItemClickListener implements AdapterView.OnItemClickListener {
    public final MyEaseContactListFragment outer;

    public ContactItemClickListener(MyEaseContactListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item comes from the list's adapter at this position and is cast to EaseUser.
        EaseUser user = (EaseUser) outer.listView.getItemAtPosition(position);
        // Forwarded to the fragment's own item-click listener rather than handled here.
        outer.itemClickListener.onListItemClicked(user);
    }
}
