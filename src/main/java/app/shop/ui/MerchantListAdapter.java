/*
 * Feeds the merchant directory screen. Position 0 is a header with a search entry and a grid of
 * category tiles, and every later position shows one merchant from mData. Binding wires each row's
 * buttons to small listener classes. These reach back through the static getContext and getHandler
 * accessors to launch activities or send requests. Save and unsave requests reply to this
 * adapter's own handler, whose MerchantHandlerCallback closes the progress dialog and shows a
 * toast. setData replaces both lists together.
 */
package app.shop.ui;

import android.content.Context;
import android.os.Handler;
import com.cyvovik.shop_qpmj.R;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.ClassifyBean;
import com.cyvovik.shop_qpmj.bean.MerchantBean;

import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import util.Logger;

import java.util.List;

public class MerchantListAdapter extends BaseRecyclerAdapter<MerchantListAdapter.MerchantViewHolder> {
    public Context mContext;
    /**
     * May be null, in which case only the header row exists. Merchant i is shown at adapter
     * position i + 1.
     */
    public List<MerchantBean> mData;
    /**
     * Null hides the category area of the header; an empty list shows that area with no rows.
     */
    public List<ClassifyBean> classifyList;
    public ItemClickListener mListener;
    public ItemLongClickListener mLongClickListener;
    /**
     * Full display width in pixels, read once in the constructor and used to size the category
     * tiles.
     */
    public int screenWidth;
    public LayoutInflater mInflater;

    /**
     * Created during field initialisation, before the constructor body runs, on the constructing
     * thread's Looper. SaveMerchantListener sends the replies to its requests here.
     */
    public Handler handler = new Handler(new MerchantHandlerCallback(MerchantListAdapter.this));

    /**
     * context must be a BaseActivity. The constructor reads the window's display metrics from it,
     * and the listeners later cast it to show and hide progress dialogs.
     */
    public MerchantListAdapter(Context context, List<MerchantBean> data, List<ClassifyBean> classifyList) {
        super();
        mContext = context;
        mData = data;
        this.classifyList = classifyList;

        mInflater = LayoutInflater.from(mContext);

        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * Static accessors that the listener classes use to reach the context and handler of the
     * adapter they were built with.
     */
    public static Context getContext(MerchantListAdapter adapter) {
        return adapter.mContext;
    }

    public static Handler getHandler(MerchantListAdapter adapter) {
        return adapter.handler;
    }

    @Override
    public int getAdapterItemCount() {
        // one extra item for the header
        if (mData != null)
            return 1 + mData.size();
        // A null list still yields the header, so the search entry and categories show even before
        // any merchants load. With three merchants the count is 4.
        return 1;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        Logger.debug("getAdapterItemViewType position:" + position);
        // 101: header at position 0, 102: merchant item
        if (position == 0)
            return 101;
        // These two values must match the cases in onCreateViewHolder, which inflates the header
        // layout for 101 and the item layout for 102.
        return 102;
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position, boolean isItem) {
        if (holder instanceof MerchantItemViewHolder) {
            final MerchantItemViewHolder viewHolder = (MerchantItemViewHolder) holder;
            // Shifted by one because position 0 is the header, so adapter position 1 shows
            // mData.get(0).
            final MerchantBean merchant = mData.get(position - 1);
            viewHolder.name.setText(merchant.getName());
            viewHolder.main_business.setText("主营产品：" + merchant.getMain_business());
            viewHolder.area.setText("所在地：" + merchant.getProvince_name() + merchant.getCity_name());
            // Icons are chosen on each bind from the bean's flags, because a recycled holder keeps
            // whatever the previous merchant set.
            viewHolder.isvip.setBackgroundResource(merchant.getIsvip() == 1 ? 2131165591 : 2131165590);
            viewHolder.save.setBackgroundResource(merchant.getIssave() == 1 ? 2131165582 : 2131165580);
            ImageLoader.getInstance().displayImage(merchant.getLogo(), viewHolder.logo, MainApplication.getInstance().getImageOptions());
            // Listeners are created anew on each bind, so they capture this row's merchant and
            // holder rather than those of a recycled row.
            viewHolder.callBtn.setOnClickListener(new CallMerchantListener(this, merchant));
            // Merchants with is_bang 1 show the friend button in place of the save star. Any other
            // value shows the star and hides the friend button.
            if (merchant.getIs_bang() == 1) {
                viewHolder.save.setVisibility(View.GONE);
                viewHolder.addFriend.setVisibility(View.VISIBLE);
                // is_friend 0 gives a live add-friend button. Any other value shows the friend
                // label with no click handler, the same state AddFriendListener sets after a tap.
                if (merchant.getIs_friend() == 0) {
                    viewHolder.addFriend.setText("加好友");
                    viewHolder.addFriend.setBackgroundResource(2131165309);
                    viewHolder.addFriend.setOnClickListener(new AddFriendListener(this, merchant, viewHolder));
                } else {
                    viewHolder.addFriend.setText("好友");
                    viewHolder.addFriend.setBackgroundResource(2131165310);
                    viewHolder.addFriend.setOnClickListener(null);
                }
            } else {
                viewHolder.save.setVisibility(View.VISIBLE);
                viewHolder.addFriend.setVisibility(View.GONE);
            }
            // The save listener is attached even when the star is hidden.
            viewHolder.save.setOnClickListener(new SaveMerchantListener(this, merchant, viewHolder));
            viewHolder.itemView.setOnClickListener(new MerchantDetailListener(this, merchant));
        } else if (holder instanceof SearchHeaderViewHolder) {
            final SearchHeaderViewHolder viewHolder = (SearchHeaderViewHolder) holder;
            viewHolder.tvSearchView.setOnClickListener(new SearchClickListener(this));
            if (classifyList != null) {
                viewHolder.content.setVisibility(View.VISIBLE);

                // Each tile takes a quarter of the screen width. On a 1080-pixel display
                // width_item is 270, and the int cast truncates any fraction.
                double item_width = 0.25;
                int width_item = (int) (screenWidth * item_width);

                // Clearing first matters because the header can be bound more than once; without
                // it, tiles would pile up on each rebind.
                viewHolder.content.removeAllViews();

                LinearLayout row = null;


                // four classify items per row
                for (int i = 0; i < classifyList.size(); i++) {
                    // A new horizontal row starts at i equal to 0, 4, 8 and so on, so ten
                    // categories give three rows holding 4, 4 and 2 tiles. Because a row is
                    // created at i equal to 0, row is set before its first use below.
                    if (i % 4 == 0) {
                        LinearLayout.LayoutParams rowp =
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                        row = new LinearLayout(mContext);
                        row.setLayoutParams(rowp);
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        row.setBackgroundColor(mContext.getResources().getColor(
                                2131034354));
                        viewHolder.content.addView(row);
                    }
                    ClassifyBean data = classifyList.get(i);
                    // Inflating with a null parent drops the layout root's own params, so the
                    // LayoutParams set next decide the tile size.
                    LinearLayout item = (LinearLayout) mInflater.inflate(
                            2131427546, null);
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(width_item, LinearLayout.LayoutParams.WRAP_CONTENT);
                    item.setLayoutParams(lp);
                    ImageView imageView = (ImageView) item.findViewById(2131231180);
                    TextView title = (TextView) item.findViewById(R.id.title);
                    ImageLoader.getInstance().displayImage(data.getPic(), imageView, MainApplication.getInstance().getImageOptions());
                    title.setText(data.getName());
                    row.addView(item);
                    item.setOnClickListener(new ClassifyClickListener(this, data));
                }

            } else {
                viewHolder.content.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Replaces both lists by reference without notifying, so the caller has to trigger a notify
     * for the screen to change.
     */
    public void setData(List<MerchantBean> data, List<ClassifyBean> classifyList) {
        mData = data;
        this.classifyList = classifyList;
    }

    @Override
    public MerchantViewHolder getViewHolder(View view) {
        // Holders from here get isItem false: they are plain MerchantViewHolder instances with no
        // views looked up.
        return new MerchantViewHolder(view, false);
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = null;
        MerchantViewHolder holder = null;

        // Any other viewType leaves holder null, so this switch has to stay in step with
        // getAdapterItemViewType.
        switch (viewType) {
            case 101:
                view = LayoutInflater.from(parent.getContext()).inflate(2131427545, parent, false);
                holder = new SearchHeaderViewHolder(view, true);
                break;
            case 102:
                view = LayoutInflater.from(parent.getContext()).inflate(2131427544, parent, false);
                holder = new MerchantItemViewHolder(view, true);
                break;
        }
        return holder;

    }
    public void setClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Common base for the header and item holders. Its onClick and onLongClick pass the adapter
     * position to mListener and mLongClickListener when those are set, and a long press is
     * reported as consumed.
     */
    public class MerchantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public MerchantViewHolder(View itemView, boolean isItem) {
            super(itemView);
        }
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
        @Override
        public boolean onLongClick(View view) {
            if (mLongClickListener != null) {
                mLongClickListener.onItemLongClick(view, getAdapterPosition());
            }
            return true;
        }
    }
    public class MerchantItemViewHolder extends MerchantViewHolder {
        public ImageView logo;
        public TextView name;
        public ImageButton callBtn;
        public TextView main_business;
        public TextView area;
        public View isvip;
        public ImageButton save;
        public Button addFriend;
        public MerchantItemViewHolder(View itemView, boolean isItem) {
            super(itemView, isItem);
            // Views are looked up only when isItem is true, which holds for holders created by
            // onCreateViewHolder.
            if (isItem) {
                logo = (ImageView)itemView.findViewById(2131231095);
                name = (TextView)itemView.findViewById(2131231128);

                callBtn = (ImageButton)itemView.findViewById(2131230848);
                main_business = (TextView)itemView.findViewById(2131231100);
                area = (TextView)itemView.findViewById(2131230795);
                save = (ImageButton)itemView.findViewById(2131231251);
                addFriend = (Button)itemView.findViewById(2131230781);
                isvip = (View)itemView.findViewById(2131231029);
            }
        }

    }

    /**
     * Holds the header's category container and its search entry; content receives the rows built
     * in onBindViewHolder.
     */
    public class SearchHeaderViewHolder extends MerchantViewHolder {
        public LinearLayout content;
        public View tvSearchView;

        public SearchHeaderViewHolder(View itemView, boolean isItem) {
            super(itemView, isItem);
            if (isItem) {
                content = (LinearLayout) itemView.findViewById(R.id.content);
                tvSearchView = (View)itemView.findViewById(2131231385);
            }
        }
    }

}
