/*
 * Builds the shop home screen as a RecyclerView adapter over a single HomeResp. Position 0 is a
 * banner header with a news-hotspot strip, position 1 is a grid of function entries, and each
 * later position is one HomeClass section. getAdapterItemCount and getAdapterItemViewType fix that
 * layout. onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it by
 * building child views by hand on each bind, using addMsgRows to lay a section's goods out in
 * rows. Click handling goes to listener objects built with this adapter, and seckill countdowns
 * are tracked in countdownMsgs so they can be restarted when a holder attaches.
 */
package app.shop.ui;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.dialog.DensityUtil;
import app.config.AppConstants;
import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;
import util.Logger;
import util.StringUtils;
import cn.iwgang.countdownview.CountdownView;
import cn.dalmelin.library.view.BannerLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.Ad;
import com.cyvovik.shop_qpmj.bean.GoodsSeckillBean;
import com.cyvovik.shop_qpmj.bean.HomeClass;
import com.cyvovik.shop_qpmj.bean.HomeFunction;
import com.cyvovik.shop_qpmj.bean.HomeMsg;
import com.cyvovik.shop_qpmj.bean.HomeResp;
import com.cyvovik.shop_qpmj.bean.NewshotspotBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every row holder is an ItemViewHolder subclass, and onBindViewHolder uses the concrete subclass,
 * not the view type, to decide what to draw.
 */
public class HomeAdapter extends BaseRecyclerAdapter<HomeAdapter.ItemViewHolder> {


    /**
     * Must be a BaseActivity, because the constructor casts it to read the display size.
     */
    public Context mContext;
    /**
     * The source of every row. It can be replaced through setHomeResp, and a null value makes the
     * list empty.
     */
    public HomeResp homeResp;

    public LayoutInflater mInflater;

    /**
     * Optional row-click callback, set from outside. ItemViewHolder checks it for null before each
     * use.
     */
    public ItemClickListener mListener;

    public ItemLongClickListener mLongClickListener;

    /**
     * Pixel width of the display, read once in the constructor. Every banner, cell and card size
     * in this adapter is a fraction of it.
     */
    public int screenWidth;

    /**
     * Passing a Context that is not a BaseActivity fails here with a ClassCastException.
     */
    public HomeAdapter(Context context, HomeResp homeResp) {
        this.mContext = context;
        this.homeResp = homeResp;
        mInflater = LayoutInflater.from(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        ((BaseActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * Maps a message id to the seckill message whose CountdownView was bound last. A repeated id
     * replaces the earlier entry. Only the type 10 path of addMsgRows fills it.
     */
    public HashMap<String, HomeMsg> countdownMsgs = new HashMap<>();

    /**
     * Static accessors let the listener objects and inner holders read adapter state through an
     * adapter reference. The listener getters may return null.
     */
    public static HomeResp getHomeResp(HomeAdapter adapter) {
        return adapter.homeResp;
    }

    public static Context getContext(HomeAdapter adapter) {
        return adapter.mContext;
    }

    public Context getContext() {
        return mContext;
    }

    public static ItemClickListener getClickListener(HomeAdapter adapter) {
        return adapter.mListener;
    }

    public static ItemLongClickListener getLongClickListener(HomeAdapter adapter) {
        return adapter.mLongClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        ItemViewHolder holder = null;
        Logger.qa("onCreateViewHolder viewType:" + viewType);
        switch (viewType) {
            case 100:
                View layout1 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_header, parent, false);
                holder = new BannerViewHolder(layout1, true);
                break;
            case 101:
                View layout2 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_function, parent, false);
                holder = new FunctionViewHolder(layout2, true);
                break;
            case 102:
                View layout3 = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_home_class, parent, false);
                holder = new ClassViewHolder(layout3, true);
                break;

        }
        return holder;
    }


    @Override
    public ItemViewHolder getViewHolder(View view) {
        return new ItemViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position, boolean isItem) {
        Logger.qa("onBindViewHolder position:" + position);
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            // With no ad list the banner is hidden. With an empty list it is also hidden, but the
            // click listener is still set.
            if (homeResp.getAds() != null) {
                // The banner height is half the screen width; for example, a 1080 px screen gives
                // a 540 px tall banner.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.5));
                bannerViewHolder.banner.setLayoutParams(layoutParams);
                bannerViewHolder.banner.setVisibility(View.VISIBLE);
                List<String> images = new ArrayList<>();
                for (Ad ad : homeResp.getAds()) {
                    images.add(ad.getPic());
                }
                if (images.size() > 0) {
                    bannerViewHolder.banner.setViewUrls(images, ImageView.ScaleType.CENTER_CROP);
                } else {
                    bannerViewHolder.banner.setVisibility(View.GONE);
                }
                bannerViewHolder.banner.setOnBannerItemClickListener(new HomeBannerClickListener(this));
            } else {
                bannerViewHolder.banner.setVisibility(View.GONE);
            }
            // Only the first hotspot is shown. The "more" link and a tap on the strip get separate
            // listeners.
            if (homeResp.getNewsHotspots() != null && homeResp.getNewsHotspots().size() > 0) {

                bannerViewHolder.newsHotView.setVisibility(View.VISIBLE);
                final NewshotspotBean bean = homeResp.getNewsHotspots().get(0);

                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(bean.getPic(), bannerViewHolder.imgNewsHot, MainApplication.getInstance().getImageOptions());

                bannerViewHolder.classify.setText(bean.getClassify());


                bannerViewHolder.marqueeView.setText(bean.getTitle());

                bannerViewHolder.newHotMore.setOnClickListener(new HotspotClickListener(this));

                bannerViewHolder.newsHotView.setOnClickListener(new NewsSpotClickListener(this, bean));
            } else {
                bannerViewHolder.newsHotView.setVisibility(View.GONE);
            }
        } else if (holder instanceof FunctionViewHolder) {
            FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
            if (homeResp.getHomeFunctions() != null) {
                // Both rows are emptied before cells are added. Without this, a rebind of a reused
                // holder would append a second set of cells.
                functionViewHolder.content_row_first.removeAllViews();
                functionViewHolder.content_row_second.removeAllViews();
                // Four or fewer entries fill one row, each cell screenWidth / size wide; for
                // example, 3 entries on 1080 px are 360 px each. An empty list adds no cells, so
                // the division inside the loop never runs with zero.
                if (homeResp.getHomeFunctions().size() <= 4) {
                    functionViewHolder.content_row_first.setVisibility(View.VISIBLE);
                    functionViewHolder.content_row_second.setVisibility(View.GONE);

                    LinearLayout layout;
                    ImageView imageView;
                    TextView tv;
                    for (HomeFunction homeFunction : homeResp.getHomeFunctions()) {
                        layout = (LinearLayout) mInflater.inflate(R.layout.item_home_function, null);
                        layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / homeResp.getHomeFunctions().size(), ViewGroup.LayoutParams.WRAP_CONTENT));
                        imageView = (ImageView) layout.findViewById(R.id.img);
                        tv = (TextView) layout.findViewById(R.id.title);

                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(homeFunction.getPic(), imageView,
                                MainApplication.getInstance().getImageOptions());
                        tv.setText(homeFunction.getTitle());
                        layout.setOnClickListener(new HomeFunctionClickListener(this, homeFunction));
                        functionViewHolder.content_row_first.addView(layout);

                    }
                } else {
                    functionViewHolder.content_row_first.setVisibility(View.VISIBLE);
                    functionViewHolder.content_row_second.setVisibility(View.VISIBLE);
                    // count is the size divided by two and rounded up, since the int cast
                    // truncates (n + 1) * 0.5. For example, 7 entries give count 4: items 0 to 3
                    // go in the first row, items 4 to 6 in the second, and i = 7 adds one
                    // placeholder. Each real cell is screenWidth / count wide.
                    int count = (int) ((homeResp.getHomeFunctions().size() + 1) * 0.5);
                    LinearLayout layout;
                    ImageView imageView;
                    TextView tv;
                    HomeFunction homeFunction;
                    for (int i = 0; i < 2 * count; i++) {
                        if (i < homeResp.getHomeFunctions().size()) {
                            homeFunction = homeResp.getHomeFunctions().get(i);
                            layout = (LinearLayout) mInflater.inflate(R.layout.item_home_function, null);
                            layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / count, ViewGroup.LayoutParams.WRAP_CONTENT));
                            imageView = (ImageView) layout.findViewById(R.id.img);
                            tv = (TextView) layout.findViewById(R.id.title);

                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(homeFunction.getPic(), imageView,
                                    MainApplication.getInstance().getImageOptions());
                            tv.setText(homeFunction.getTitle());
                            // This branch uses a different listener class than the single-row
                            // branch, so a function tap can act differently depending on how many
                            // functions there are.
                            layout.setOnClickListener(new HomeFunctionAltClickListener(this, homeFunction));
                            if (i < count) {
                                functionViewHolder.content_row_first.addView(layout);
                            } else {
                                functionViewHolder.content_row_second.addView(layout);
                            }
                        } else {
                            // empty placeholder cell to fill the second row
                            LinearLayout linearLayout = new LinearLayout(mContext);
                            // Zero width with weight 1 lets the placeholder take the leftover
                            // space in the second row.
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout.setGravity(Gravity.CENTER);
                            functionViewHolder.content_row_second.addView(linearLayout);
                        }
                    }
                }
            }
        } else if (holder instanceof ClassViewHolder) {
            ClassViewHolder classViewHolder = (ClassViewHolder) holder;
            if (homeResp.getHomeClasses() != null) {
                // Class sections start at adapter position 2, after the header and the function
                // grid, so the list index is position minus 2.
                HomeClass homeClass = homeResp.getHomeClasses().get(position - 2);
                classViewHolder.title.setText("---" + homeClass.getName() + "---");
                classViewHolder.content.removeAllViews();
                // The two "more" links appear only when the class has content. They share one
                // listener, and INVISIBLE keeps their space in the layout when hidden.
                if (!TextUtils.isEmpty(homeClass.getContent())) {
                    classViewHolder.more_tv.setVisibility(View.VISIBLE);
                    classViewHolder.seckillMore.setVisibility(View.VISIBLE);
                    HomeClassClickListener homeClassClickListener = new HomeClassClickListener(this, homeClass);
                    classViewHolder.more_tv.setOnClickListener(homeClassClickListener);
                    classViewHolder.seckillMore.setOnClickListener(homeClassClickListener);
                } else {
                    classViewHolder.more_tv.setVisibility(View.INVISIBLE);
                    classViewHolder.seckillMore.setVisibility(View.INVISIBLE);
                }
                // 4 dp converted to pixels. It serves as the base image padding for every section
                // type.
                int paddingMsg = DensityUtil.dip2px(mContext, 4);
                // The type chooses the layout. Types 0, 1 and 20 show normal_layout and type 10
                // shows seckill_layout. Any other type still shows the title and the links but
                // adds no content, and it leaves both layouts at their previous visibility.
                if (homeClass.getType() == 0) {
                    classViewHolder.normal_layout.setVisibility(View.VISIBLE);
                    classViewHolder.seckill_layout.setVisibility(View.GONE);
                    int count = 2;
                    // Two square columns slightly narrower than half the screen; for example, 1080
                    // px gives 538 × 538 cells.
                    int width = screenWidth / count - 2;
                    addMsgRows(classViewHolder.content, width, width, paddingMsg, count, homeClass.getHomeMsgs(), homeClass.getType());
                } else if (homeClass.getType() == 1) {
                    classViewHolder.normal_layout.setVisibility(View.VISIBLE);
                    classViewHolder.seckill_layout.setVisibility(View.GONE);
                    int count = 3;
                    // Type 1 uses a tall left cell: 1080 px gives width 415 and height 622.
                    // addMsgRows then places three messages per row.
                    int width = (int) (screenWidth / 2.6);
                    int height = (int) (width * 1.5);
                    addMsgRows(classViewHolder.content, width, height, paddingMsg, count, homeClass.getHomeMsgs(), homeClass.getType());
                } else if (homeClass.getType() == 10) {
                    classViewHolder.normal_layout.setVisibility(View.GONE);
                    classViewHolder.seckill_layout.setVisibility(View.VISIBLE);
                    int count = 3;
                    // Three square columns, each a third of the screen wide. addMsgRows attaches
                    // countdowns to these cells.
                    int width = screenWidth / 3;
                    int height = width;
                    addMsgRows(classViewHolder.content, width, height, paddingMsg, count, homeClass.getHomeMsgs(), homeClass.getType());
                } else if (homeClass.getType() == 20) {
                    classViewHolder.normal_layout.setVisibility(View.VISIBLE);
                    classViewHolder.seckill_layout.setVisibility(View.GONE);
                    // Type 20 is a horizontal scroll strip. Each card is screenWidth / 3.5 − 2
                    // pixels wide (1080 px gives 306), so about three and a half cards are visible
                    // at once.
                    int width = (int) (screenWidth / 3.5);
                    width -= 2;
                    HorizontalScrollView hsv = new HorizontalScrollView(mContext);
                    hsv.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    hsv.setHorizontalScrollBarEnabled(false);
                    LinearLayout ll = new LinearLayout(mContext);
                    ll.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setGravity(Gravity.CENTER_VERTICAL);

                    for (int i = 0; i < homeClass.getHomeMsgs().size(); i++) {
                        HomeMsg msg = homeClass.getHomeMsgs().get(i);
                        LinearLayout layout = new LinearLayout(mContext);
                        // Cards are 4 px narrower than the slot, and their 2 px margins on each
                        // side bring the footprint back to the full slot width.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                width - 4, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(2, 2, 2, 2);
                        layout.setLayoutParams(lp);
                        layout.setOrientation(LinearLayout.VERTICAL);
                        layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                        ImageView imageView = new ImageView(mContext);
                        // Only the last card's image gets right padding. The others rely on the
                        // next card's left padding to space them.
                        if (i == homeClass.getHomeMsgs().size() - 1) {
                            imageView.setPadding(paddingMsg, paddingMsg, paddingMsg, paddingMsg);
                        } else {
                            imageView.setPadding(paddingMsg, paddingMsg, 0, paddingMsg);
                        }
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Square image 4 px smaller than the slot. FIT_XY stretches the picture to
                        // fill it.
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(width - 4, width - 4));

                        layout.setOnClickListener(new HomeMsgClickListener(this, msg));

                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(msg.getPic(), imageView,
                                MainApplication.getInstance().getImageOptions());
                        layout.addView(imageView);
                        TextView tv = new TextView(mContext);
                        tv.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tv.setTextSize(16);
                        // Titles are fixed at two lines and cut with an ellipsis, so all cards
                        // keep the same height. An empty title removes the text view entirely.
                        tv.setLines(2);
                        tv.setGravity(Gravity.CENTER);
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setTextColor(mContext.getResources().getColor(R.color.gray_2));
                        tv.setPadding(2, 2, 2, 2);
                        if (StringUtils.isEmpty(msg.getTitle())) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setText(msg.getTitle());
                        }
                        tv.setGravity(Gravity.CENTER);
                        layout.addView(tv);
                        ll.addView(layout);
                    }
                    hsv.addView(ll);
                    classViewHolder.content.addView(hsv);
                }
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        if (homeResp == null) {
            return 0;
        } else {
            if (homeResp.getHomeClasses() != null) {
                return homeResp.getHomeClasses().size() + 2;
            } else {
                return 2;
            }
        }
    }

    @Override
    public int getAdapterItemViewType(int position) {
        Logger.qa("getAdapterItemViewType position:" + position);

        if (position == 0) {
            return 100;
        } else if (position == 1) {
            return 101;
        } else {
            return 102;
        }
    }

    /**
     * Click handlers are attached only when itemClick is true. They report getAdapterPosition,
     * which can be RecyclerView.NO_POSITION if the item was removed before the event arrived.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public ItemViewHolder(View itemView, boolean itemClick) {
            super(itemView);
            if (itemClick) {
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (getClickListener(HomeAdapter.this) != null) {
                getClickListener(HomeAdapter.this).onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Always returns true, so the long click is consumed even when no listener is set, and
            // no normal click follows it.
            if (getLongClickListener(HomeAdapter.this) != null) {
                getLongClickListener(HomeAdapter.this).onItemLongClick(v, getAdapterPosition());
            }
            return true;
        }
    }

    /**
     * Child views are looked up only when itemClick is true, so a holder built with false has null
     * fields.
     */
    public class BannerViewHolder extends ItemViewHolder {

        public BannerLayout banner;
        public TextView marqueeView;
        public View newHotMore;
        public ImageView imgNewsHot;
        public TextView classify;
        public View newsHotView;

        public BannerViewHolder(View itemView, boolean itemClick) {
            super(itemView, itemClick);
            if (itemClick) {
                // These ids must exist in layout_home_header, otherwise the fields stay null and
                // binding fails.
                banner = (BannerLayout) itemView.findViewById(R.id.banner);
                marqueeView = (TextView) itemView.findViewById(R.id.marqueeView);
                newHotMore = itemView.findViewById(R.id.newHotMore);
                newsHotView = itemView.findViewById(R.id.newsHotView);
                imgNewsHot = (ImageView) itemView.findViewById(R.id.imgNewsHot);
                classify = (TextView) itemView.findViewById(R.id.classify);
            }
        }
    }

    /**
     * The two rows are filled entirely in onBindViewHolder and are emptied there before each bind.
     */
    public class FunctionViewHolder extends ItemViewHolder {
        public LinearLayout content_row_first;
        public LinearLayout content_row_second;

        public FunctionViewHolder(View itemView, boolean itemClick) {
            super(itemView, itemClick);
            if (itemClick) {
                content_row_first = (LinearLayout) itemView.findViewById(R.id.content_row_first);
                content_row_second = (LinearLayout) itemView.findViewById(R.id.content_row_second);
            }
        }
    }

    /**
     * normal_layout and seckill_layout are switched by section type, and more_tv and seckillMore
     * by whether the class has content.
     */
    public class ClassViewHolder extends ItemViewHolder {
        public TextView title;
        public LinearLayout content;
        public View more_tv;
        public View seckillMore;
        public View normal_layout;
        public View seckill_layout;

        public ClassViewHolder(View itemView, boolean itemClick) {
            super(itemView, itemClick);
            if (itemClick) {
                title = (TextView) itemView.findViewById(R.id.title);
                content = (LinearLayout) itemView.findViewById(R.id.content);
                normal_layout = itemView.findViewById(R.id.normal_layout);
                seckill_layout = itemView.findViewById(R.id.seckill_layout);
                more_tv = itemView.findViewById(R.id.more_tv);
                seckillMore = itemView.findViewById(R.id.seckillMore);
            }
        }
    }

    /**
     * Adds rows of message cells to parent for section type 1, or for types 0 and 10. Any other
     * type adds nothing. Each pass of the while loop builds one row of colNum slots. index
     * advances once per slot, even past the end of the list, so a short last row simply has fewer
     * cells and the loop ends.
     */
    public final void addMsgRows(ViewGroup parent, int width, int heigth, int paddingMsg, int colNum, List<HomeMsg> homeMsgs, int defaultType) {
        int type = defaultType;
        if (type == 1) {//3列，多行
            int index = 0;
            while (index < homeMsgs.size()) {
                // Each type 1 row is screenWidth wide and heigth tall. It splits into a left
                // column and a right column that come from the row layout.
                LinearLayout row = (LinearLayout) mInflater.inflate(R.layout.layout_home_class_type_row, null);
                row.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, heigth));
                LinearLayout layout_col_left = (LinearLayout) row.findViewById(R.id.content_row_left);
                LinearLayout layout_col_right = (LinearLayout) row.findViewById(R.id.content_row_right);
                LinearLayout layout;
                ImageView imageView;
                TextView tv;
                for (int j = 0; j < colNum; j++) {
                    if (index < homeMsgs.size()) {
                        final HomeMsg msg = homeMsgs.get(index);
                        int smallH = (int) (heigth * 0.5);
                        // Slot 0 goes in the left column as one tall cell with an image width ×
                        // width. Slots 1 and 2 stack in the right column, 1.6 × width wide and
                        // half the height; for example, width 415 and height 622 give right cells
                        // 664 × 311.
                        switch (j % 3) {
                            case 0:
                                layout = (LinearLayout) mInflater.inflate(R.layout.item_home_class_type_1, null);
                                layout.setLayoutParams(new LinearLayout.LayoutParams(width, heigth + paddingMsg * 2));
                                layout_col_left.addView(layout);
                                break;
                            case 1:
                            case 2:
                                layout = (LinearLayout) mInflater.inflate(R.layout.item_home_class_type_smail, null);
                                layout.setLayoutParams(new LinearLayout.LayoutParams((int) (width * 1.6), smallH));
                                layout_col_right.addView(layout);
                                break;
                            default:
                                layout = null;
                                break;
                        }
                        imageView = (ImageView) layout.findViewById(R.id.img);
                        if (j % 3 == 0) {
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
                        } else {
                            // paddingMsg / 2 is integer division, so an odd pixel value loses its
                            // half before being subtracted from smallH.
                            imageView.setLayoutParams(new LinearLayout.LayoutParams((int) (smallH - paddingMsg / 2), (int) (smallH - paddingMsg / 2)));
                        }
                        layout.setOnClickListener(new HomeMsgSecondClickListener(this, msg));
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(msg.getPic(), imageView,
                                MainApplication.getInstance().getImageOptions());
                        tv = (TextView) layout.findViewById(R.id.title);
                        if (StringUtils.isEmpty(msg.getTitle())) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setText(msg.getTitle());
                        }
                        TextView int_fee_tv = (TextView) layout.findViewById(R.id.int_fee_tv);
                        TextView dec_fee_tv = (TextView) layout.findViewById(R.id.dec_fee_tv);
                        // arg1 goes in the first price field. arg2 goes in the second, which is
                        // drawn struck through. OR-ing the flag keeps the paint's existing flags.
                        int_fee_tv.setText(msg.getArg1());
                        dec_fee_tv.setText(msg.getArg2());
                        dec_fee_tv.getPaint().setFlags(dec_fee_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    index++;
                }
                parent.addView(row);
            }

        } else if (type == 0 || type == 10) {
            int index = 0;
            while (index < homeMsgs.size()) {
                LinearLayout row = new LinearLayout(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rows after the first get a 2 px top margin, which acts as a gap line between
                // rows.
                if (index != 0) {
                    layoutParams.setMargins(0, 2, 0, 0);
                }
                row.setLayoutParams(layoutParams);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.LEFT);
                LinearLayout layout;
                for (int j = 0; j < colNum; j++) {
                    if (index < homeMsgs.size()) {
                        final HomeMsg msg = homeMsgs.get(index);
                        // Types 0 and 10 share one cell layout. The image is 4 px smaller than the
                        // given width and height in each direction.
                        layout = (LinearLayout) mInflater.inflate(R.layout.item_home_class_type_1, null);
                        ImageView imageView = (ImageView) layout.findViewById(R.id.img);
                        if (index == homeMsgs.size() - 1) {
                            imageView.setPadding((int) (paddingMsg * 0.33), (int) (paddingMsg * 0.33), 0, 0);
                        } else {
                            imageView.setPadding((int) (paddingMsg * 0.33), (int) (paddingMsg * 0.33), 0, 0);
                        }
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(width - 4, heigth - 4));
                        layout.setOnClickListener(new HomeMsgThirdClickListener(this, msg));
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(msg.getPic(), imageView,
                                MainApplication.getInstance().getImageOptions());
                        TextView tv = (TextView) layout.findViewById(R.id.title);
                        if (StringUtils.isEmpty(msg.getTitle())) {
                            tv.setVisibility(View.GONE);
                        } else {
                            tv.setText(msg.getTitle());
                        }
                        TextView int_fee_tv = (TextView) layout.findViewById(R.id.int_fee_tv);
                        TextView dec_fee_tv = (TextView) layout.findViewById(R.id.dec_fee_tv);
                        dec_fee_tv.getPaint().setFlags(dec_fee_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        int_fee_tv.setText(msg.getArg1());
                        dec_fee_tv.setText(msg.getArg2());
                        // For seckill sections the countdown view is stored on the message and the
                        // message is registered in countdownMsgs. This lets onViewAttachedToWindow
                        // restart the countdown later. A message with no seckill data shows the
                        // countdown view but never starts it.
                        if (defaultType == 10) {
                            CountdownView countdownView = (CountdownView) layout.findViewById(R.id.countdownView);
                            countdownView.setVisibility(View.VISIBLE);
                            msg.setCountdownView(countdownView);
                            countdownMsgs.put(msg.getId(), msg);
                            if (msg.getGoodsSeckill() != null) {
                                GoodsSeckillBean.initCountdownView(msg.getGoodsSeckill().getStarttimeLong(),
                                        msg.getGoodsSeckill().getEndttimeLong(), msg.getGoodsSeckill().getNum_seckill_buy(),
                                        msg.getGoodsSeckill().getNum_seckill_all(), countdownView);
                                TextView seckillState = (TextView) layout.findViewById(R.id.seckillState);
                                // Current time plus the AppConstants.lastUpdateTime offset is
                                // compared with the sale window. The checks run in order: before
                                // the start gives the not-started label, after the end gives the
                                // ended label, and otherwise buys at or above the total give the
                                // sold-out label. For example, 50 of 50 bought inside the window
                                // is shown as sold out. If no case matches, the label keeps the
                                // visibility set by the layout.
                                if (System.currentTimeMillis() + AppConstants.lastUpdateTime < msg.getGoodsSeckill().getStarttimeLong()) {
                                    seckillState.setVisibility(View.VISIBLE);
                                    seckillState.setText("未开始");
                                } else if (System.currentTimeMillis() + AppConstants.lastUpdateTime > msg.getGoodsSeckill().getEndttimeLong()) {
                                    seckillState.setVisibility(View.VISIBLE);
                                    seckillState.setText("已结束");
                                } else if (msg.getGoodsSeckill().getNum_seckill_buy() >= msg.getGoodsSeckill().getNum_seckill_all()) {
                                    seckillState.setVisibility(View.VISIBLE);
                                    seckillState.setText("已抢光");
                                }
                            }
                        }
                        row.addView(layout);
                    }
                    index++;
                }
                parent.addView(row);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        if (countdownMsgs != null) {
            for (String msgId : countdownMsgs.keySet()) {
                HomeMsg msg = countdownMsgs.get(msgId);
                if (msg != null && msg.getGoodsSeckill() != null) {
                    CountdownView countdownView = msg.getCountdownView();
                    GoodsSeckillBean.initCountdownView(msg.getGoodsSeckill().getStarttimeLong(),
                            msg.getGoodsSeckill().getEndttimeLong(), msg.getGoodsSeckill().getNum_seckill_buy(),
                            msg.getGoodsSeckill().getNum_seckill_all(), countdownView);
                }
            }

        }
    }

    /**
     * Clearing the map drops countdown views from the old data, so later attaches do not restart
     * them. The list is not redrawn here; new rows appear only after a separate notify call
     * rebinds them.
     */
    public void setHomeResp(HomeResp homeResp) {
        this.homeResp = homeResp;
        countdownMsgs.clear();
    }
}
