/*
 * Shows a searchable contact list. Position 0 is always a search box, and each later position
 * shows one contact from mData, shifted by one. Typing in the box runs UserFilter over the full
 * copy in allUsers. The published result replaces mData and stores the keyword, and the rebind
 * then colors the first match of the keyword in each name and company. Tapping a row opens a chat
 * through ChatOpenListener. SearchTouchListener records the box's position in index, so rebinding
 * after each filter gives the box its focus back. The context must be a BaseActivity.
 */
package app.chat;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import util.Logger;

/**
 * 聊天列表adapter
 */
public class ContactAdapter extends BaseRecyclerAdapter<ContactAdapter.ItemHolder> {
    

    /**
     * Must be a BaseActivity, because the constructor, ResultHandler and SearchTouchListener's
     * callers rely on activity methods and cast it.
     */
    public Context mContext;
    /**
     * The list currently shown, read at position minus one because of the header row. It is set by
     * setData, replaceData or the filter's publish step.
     */
    public List<UserBean> mData;
    public LayoutInflater mInflater;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;
    /**
     * Screen width in pixels, read once in the constructor.
     */
    public int screenWidth;
    /**
     * This Handler is bound to the looper of the thread that constructs the adapter. Its
     * ResultHandler callback reacts to the codes 200 and 500.
     */
    public Handler searchHandler = new Handler(new ResultHandler(this));
    /**
     * Adapter position of the search box the user last tapped, or -1 before any tap.
     * onBindViewHolder uses it to restore focus.
     */
    public int index = -1;
    public UserFilter filter;
    /**
     * The latest published filter result. After publishing, mData refers to this same list.
     */
    public List<UserBean> filteredUsers = new ArrayList<>();
    /**
     * Unfiltered copy of the contacts that UserFilter searches. Only setData fills it, so
     * replaceData changes what is shown without changing what a search can find.
     */
    public List<UserBean> allUsers = new ArrayList<>();
    /**
     * The last published search text. While it is empty, no highlighting is applied.
     */
    public String keyword = "";

    public ContactAdapter(Context context, List<UserBean> data) {
        this.mContext = context;
        this.mData = data;
        this.mInflater = LayoutInflater.from(mContext);
        this.filter = new UserFilter();
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * Static accessors used by the listener classes of this package.
     */
    public static Context getContext(ContactAdapter adapter) {
        return adapter.mContext;
    }

    public static ItemClickListener getListener(ContactAdapter adapter) {
        return adapter.mListener;
    }

    public static ItemLongClickListener getLongClickListener(ContactAdapter adapter) {
        return adapter.mLongClickListener;
    }

    /**
     * Returns the same index it stores.
     */
    public static int setIndex(ContactAdapter adapter, int index) {
        adapter.index = index;
        return index;
    }

    /**
     * Swaps only the displayed list; allUsers and the current keyword stay as they were.
     */
    public static List replaceData(ContactAdapter adapter, List data) {
        adapter.mData = data;
        return data;
    }

    @Override
    public int getAdapterItemCount() {
        // The extra row is the search header. With a null or empty list the count is 1, so the
        // search box still shows.
        return (mData != null ? mData.size() : 0) + 1;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        Logger.debug("getAdapterItemViewType position:" +position);
        // Position 0 gives 101, the search header; positions 1 and up give 102, a contact row.
        return position == 0 ? 101 : 102;
    }
    
    public UserFilter getFilter(){
        return filter;
    }
    
    /**
     * mData takes the given list itself, while allUsers gets a copy of its elements. Later changes
     * to the caller's list therefore show in the rows but not in search results. Passing null
     * empties the search source.
     */
    public void setData(List<UserBean> list){
        this.mData = list;
        allUsers.clear();
        if(list != null){
            allUsers.addAll(list);
        }
    }

    @Override
    public ItemHolder getViewHolder(View v) {
        // Holders made here pass isItem false, so the subclass view fields stay null. Only holders
        // from onCreateViewHolder look up their views.
        return new ItemHolder(v, false);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ItemHolder holder = null;
        // Each layout is inflated by its numeric resource id. Any view type other than 101 or 102
        // leaves the holder null.
        switch (viewType)
        {
            case 101:
                View contact_search = LayoutInflater.from(parent.getContext()).inflate(
                        2131427609, parent, false);
                holder = new SearchHolder(contact_search, true);
                break;
            case 102:
                View contact_friend = LayoutInflater.from(parent.getContext()).inflate(
                        2131427607, parent, false);
                holder = new UserItemHolder(contact_friend, true);
            break;
        }
        return holder;
    }
    
    @Override
    public void onBindViewHolder(ItemHolder holder, final int position, boolean isItem) {
        if(holder instanceof UserItemHolder){
            UserItemHolder viewHolder = (UserItemHolder) holder;
            // Position 0 is the header, so row 1 shows mData element 0.
            final UserBean contact = mData.get(position-1);
            viewHolder.name_other.setText(contact.getUsername());
            // A null or empty company hides the remark line entirely.
            if(TextUtils.isEmpty(contact.getCompany())) {
                viewHolder.remark.setVisibility(View.GONE);
            }else{
                viewHolder.remark.setVisibility(View.VISIBLE);
                viewHolder.remark.setText(contact.getCompany());
            }
            ImageLoader.getInstance().displayImage(
                    contact.getHeadimg(), viewHolder.headimg_other, MainApplication
                            .getInstance().getAvatarOptions());

            // Only the first occurrence is colored, and matching is case-sensitive like
            // UserFilter's contains. For example, the name "Tom Lee" with keyword "Lee" gives
            // indexOf 4, so characters 4 to 7 turn green and replace the plain text set above.
            if (mData != null && (!TextUtils.isEmpty(keyword))) {
                String nickname = contact.getUsername();
                if (nickname != null && nickname.indexOf(keyword) != -1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(nickname);
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(
                            Color.parseColor("#00cc00"));
                    builder.setSpan(blueSpan, nickname.indexOf(keyword),
                            nickname.indexOf(keyword) + keyword.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    viewHolder.name_other.setText(builder);
                }
                String remark = contact.getCompany();
                if (remark != null && remark.indexOf(keyword) != -1) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(remark);
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(
                            Color.parseColor("#00cc00"));
                    builder.setSpan(blueSpan, remark.indexOf(keyword),
                            remark.indexOf(keyword) + keyword.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    viewHolder.remark.setText(builder);
                }
            }

            // A new listener is attached on every bind, so a tap always refers to the contact now
            // at this position.
            viewHolder.itemView.setOnClickListener(new ChatOpenListener(this,contact));
        }else if(holder instanceof SearchHolder){
            SearchHolder viewHolder = (SearchHolder) holder;
            // The header is rebound after every filter publish. Without this flag, each rebind
            // would add another watcher, and each keystroke would run the filter once per watcher.
            if (!viewHolder.watcherAdded) {
                viewHolder.searchView.addTextChangedListener(new SearchTextWatcher(this));
                viewHolder.watcherAdded = true;
            }

            viewHolder.searchView.setOnTouchListener(new SearchTouchListener(this,position,viewHolder));

            // Focus is cleared first and restored only when this header is the one last tapped.
            // This keeps the cursor at the end of the typed text through the notifyDataSetChanged
            // that follows each keystroke.
            viewHolder.searchView.clearFocus();
            if (index != -1 && index == position) {
                viewHolder.searchView.requestFocus();
                // 把光标定位末尾
                viewHolder.searchView.setSelection(viewHolder.searchView.getText().length());
            }
        }
    }
    
    /**
     * Base holder for both row kinds. Its click methods pass getAdapterPosition, which counts the
     * header row, to the listener when one is set.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ItemHolder(View itemView, boolean isItem) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            if (ContactAdapter.getListener(ContactAdapter.this) != null)
                ContactAdapter.getListener(ContactAdapter.this).onItemClick(v, getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            if (ContactAdapter.getLongClickListener(ContactAdapter.this) != null)
                ContactAdapter.getLongClickListener(ContactAdapter.this).onItemLongClick(v, getAdapterPosition());
            return true;
        }
    }

    public class SearchHolder extends ItemHolder {
        public EditText searchView;
        /**
         * Set once the SearchTextWatcher is attached to this holder's EditText.
         */
        private boolean watcherAdded;

        public SearchHolder(View itemView, boolean isItem) {
            super(itemView, isItem);
            if (isItem) {
                searchView = (EditText) itemView.findViewById(R.id.search_et_input);
            }
        }
    }

    public class UserItemHolder extends ItemHolder{
        public ImageView headimg_other;
        public TextView  name_other;
        public TextView remark;

        public UserItemHolder(View itemView,boolean isItem) {
            super(itemView,isItem);
            if(isItem){
                headimg_other = (ImageView) itemView.findViewById(R.id.headimg_other);
                remark = (TextView) itemView.findViewById(R.id.remark);
                name_other = (TextView) itemView.findViewById(R.id.name_other);
            }
        }
    }

    /**
     * performFiltering runs on Filter's worker thread and builds a new list from allUsers. An
     * empty keyword keeps every contact. Otherwise it keeps, in allUsers order, any contact whose
     * name or company contains the keyword case-sensitively. For example, "an" matches "Dan" but
     * not "Andy".
     */
    public class UserFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence keyword) {
            FilterResults results = new FilterResults();
            List<UserBean> users = new ArrayList<>();
            if (TextUtils.isEmpty(keyword)) {
                users.addAll(allUsers);
            } else {
                for (UserBean bean : allUsers) {
                    String name = bean.getUsername();
                    String company = bean.getCompany();
                    if ((name != null && name.contains(keyword))
                            || (company != null && company.contains(keyword))) {
                        users.add(bean);
                    }
                }
            }

            results.values = users;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the main thread. It stores the keyword for highlighting, points mData at the
            // new list and rebinds every row, including the header.
            ContactAdapter.this.keyword = constraint.toString();
            filteredUsers = (List<UserBean>) results.values;
            mData = filteredUsers;
            notifyDataSetChanged();
        }
    }
}
