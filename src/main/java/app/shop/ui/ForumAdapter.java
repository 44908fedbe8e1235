/*
 * Renders a forum feed in which adapter position 0 is always an ad banner row and every later
 * position shows the post at index position - 1. A post row shows the avatar, text, a three-column
 * picture grid, up to three comment previews, praise and save icons with counters, and a delete or
 * add-friend button. Each button gets its own listener object built with this adapter, and often
 * with the bean and holder too. Three Handlers built on callback classes that also receive this
 * adapter are exposed, with the context, ad list and delete flag, through static accessors at the
 * end. The constructor reads the screen width from a BaseActivity context, and the banner height
 * is derived from it.
 */
package app.shop.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.expandabletext.support.CopyTextOnLongClickListener;
import app.listener2.ItemClickListener;
import app.listener2.ItemLongClickListener;

import cn.geekapp.widget.CircularImage;
import cn.dalmelin.library.view.BannerLayout;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.BaseActivity;
import com.cyvovik.shop_qpmj.bean.Ad;
import com.cyvovik.shop_qpmj.bean.ForumBean;
import com.cyvovik.shop_qpmj.bean.ForumCommentBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ForumAdapter extends BaseRecyclerAdapter<ForumAdapter.ForumViewHolder> {

	public Context mContext;
	public LayoutInflater mInflater;
	public List<ForumBean> mData;
	public List<Ad> adList;
	public ItemClickListener mListener;
	public ItemLongClickListener mLongClickListener;
	/**
	 * Read once in the constructor, in pixels; the banner height is 40% of it, so a 1080 px screen
	 * gives a 432 px banner.
	 */
	public int screenWidth;
	/**
	 * These four drawables are loaded once and shared by every row; setBounds is called before
	 * each use because setCompoundDrawables draws using the drawable's current bounds.
	 */
	public Drawable likedIcon = null;
	public Drawable unlikedIcon = null;
	public Drawable unsavedIcon = null;
	public Drawable savedIcon = null;
	/**
	 * When true, a logged-in user sees the delete button on every post, not only on their own.
	 */
	public boolean canDelete = false;// 是否可以直接删除
	/**
	 * Handler(Callback) binds to the looper of the thread that constructs the adapter, so
	 * construction must happen on a thread that has one.
	 */
	public Handler mHandler = new Handler(new ResultHandlerCallback(this));
	public Handler requestHandler = new Handler(new ShopUrlHandlerCallback(this));
	public Handler resultHandler = new Handler(new ResultMessageCallback(this));

	public ForumAdapter(Context mContext, List<ForumBean> mData, List<Ad> list, boolean canDelete) {
		super();
		this.mContext = mContext;
		this.mData = mData;
		this.adList = list;
		this.canDelete = canDelete;
		mInflater = LayoutInflater.from(mContext);
		likedIcon = mContext.getResources().getDrawable(R.drawable.forum_liked);
		unlikedIcon = mContext.getResources().getDrawable(R.drawable.forum_unliked);
		unsavedIcon = mContext.getResources().getDrawable(R.drawable.user_save_black);
		savedIcon = mContext.getResources().getDrawable(R.drawable.user_saved);

		DisplayMetrics dm = new DisplayMetrics();
		((BaseActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

	}
	
	/**
	 * Swaps both references without any change notification.
	 */
	public void setData(List<ForumBean> mData,List<Ad> list) {
		this.mData = mData;
		this.adList = list;
	}

	public void setListener(ItemClickListener listener) {
		this.mListener = listener;
	}

	public void setLongClickListener(ItemLongClickListener longClickListener) {
		this.mLongClickListener = longClickListener;
	}
	
	@Override
	public ForumViewHolder getViewHolder(View view) {
		return new ForumViewHolder(view, false);
	}

	@Override
	public ForumViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
		// Type 100 is the banner marker returned by getAdapterItemViewType for position 0.
		if(viewType == 100){
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_banner, parent, false); 
			// BannerViewHolder extends ForumViewHolder so it fits this adapter's holder type; with
			// isItem true the parent constructor also looks up post views on the banner layout,
			// and those it does not find stay null.
			return new BannerViewHolder(view, true);
		}else{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum, parent, false);
			return new ForumViewHolder(view, true);
		}
	}

	@Override
	public int getAdapterItemViewType(int position) {
		// Position 0 is the banner even when there are no posts, which matches the extra row
		// counted in getAdapterItemCount.
		if(position == 0){
			return 100;
		}
		return 0;
	}
	@Override
	public void onBindViewHolder(ForumViewHolder holder, int position, boolean isItem) {
		// Dispatches on the holder class, not on the position, so only holders built for type 100
		// take this branch.
		if (holder instanceof BannerViewHolder) {// 排在第一的是广告
			BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
			if (adList != null) {
				// The height is truncated to an int, for example 720 px width gives 288 px height.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((double) screenWidth * 0.4));
				bannerViewHolder.banner.setLayoutParams(params);
				bannerViewHolder.banner.setVisibility(View.VISIBLE);

				List<String> list = new ArrayList<String>();
				for (Ad ad : adList) {
					list.add(ad.getPic());
				}
				// An empty ad list hides the banner, but the click and tag listeners below are
				// still attached.
				if (list.size() > 0) {
					bannerViewHolder.banner.setViewUrls(list, ImageView.ScaleType.CENTER_CROP);
				} else {
					bannerViewHolder.banner.setVisibility(View.GONE);
				}
				
				bannerViewHolder.banner.setOnBannerItemClickListener(new AdBannerClickListener(this));

				bannerViewHolder.radioGroup.setOnCheckedChangeListener(new TagCheckedChangeListener(this));
			} else {
				bannerViewHolder.banner.setVisibility(View.GONE);
			} 
			
		}else{
			// The index is shifted by one to skip the banner row, so position 1 shows
			// mData.get(0).
			ForumBean bean = mData.get(position - 1);

			ImageLoader.getInstance().displayImage(bean.getHeadimg(), holder.headPortrait, MainApplication.getInstance().getAvatarOptions());

			holder.nickname.setText(bean.getUsername());

			if (TextUtils.isEmpty(bean.getContent())) {
				holder.expand_text_view.setVisibility(View.GONE);
			} else {
				holder.expand_text_view.setVisibility(View.VISIBLE);
				holder.expand_text_view.setText(bean.getContent());
			}

			holder.addTime.setText(bean.getAddtime_str());

			// Built even when there are no pictures; in that case the share listener below
			// receives an empty list.
			ArrayList<String> list = new ArrayList<String>();
			if (!StringUtils.isEmpty(bean.getPics())) {				
				holder.pic_recycler_view.setVisibility(View.VISIBLE);

				// Splits on commas and drops empty entries, so "a.jpg,,b.jpg" yields [a.jpg,
				// b.jpg].
				for (String picUrl : bean.getPics().split(",")) {
					if (!TextUtils.isEmpty(picUrl)) {
						list.add(picUrl);
					}
				}
				loadPictures(holder.pic_recycler_view, list);
			} else {
				holder.pic_recycler_view.setVisibility(View.GONE);
			}

			// Cleared on every bind because a recycled holder still contains the comment previews
			// of its previous post.
			holder.picContainer.removeAllViews();
			
			if (bean.getCommentList() != null && bean.getCommentList().size() > 0) {
				
				for (int i = 0; i < bean.getCommentList().size(); i++) {
					ForumCommentBean comment = (ForumCommentBean) bean.getCommentList().get(i);
					// Stops at i = 3, so at most three previews (i = 0, 1, 2) are added.
					if (i > 2) {
						break;
					}
					// Inflated with a null parent, so the layout attributes of the item's root
					// element are not applied when the view is added to the container.
					LinearLayout itemView = (LinearLayout) mInflater.inflate(R.layout.layout_simple_comment, null);
					CircularImage head = (CircularImage) itemView.findViewById(R.id.head);
					TextView content = (TextView) itemView.findViewById(R.id.content);
					TextView nickname = (TextView) itemView.findViewById(R.id.nickname);
					View more = itemView.findViewById(R.id.more);
					
					if (!StringUtils.isEmpty(comment.getHeadimg())) {
						ImageLoader.getInstance().displayImage(comment.getHeadimg(), head, MainApplication.getInstance().getAvatarOptions());
					} else {
						head.setImageResource(R.drawable.default_avatar);
					}
					
					content.setText(comment.getContent());
					nickname.setText(comment.getUsername());
					
					// The third preview shows the "more" marker whenever a post has three or more
					// comments.
					if (i == 2) {
						more.setVisibility(View.VISIBLE);
					} else {
						more.setVisibility(View.GONE);
					}

					holder.picContainer.addView(itemView);
				}
			}

			// 判断是否点赞
			if (bean.getIs_praise() > 0) {
				// Any positive is_praise value counts as liked; zero or a negative value shows the
				// unliked icon.
				likedIcon.setBounds(0, 0, likedIcon.getMinimumWidth(), likedIcon.getMinimumHeight());
				holder.praiseTv.setCompoundDrawables(likedIcon, null, null, null);
			} else {
				unlikedIcon.setBounds(0, 0, unlikedIcon.getMinimumWidth(), unlikedIcon.getMinimumHeight());
				holder.praiseTv.setCompoundDrawables(unlikedIcon, null, null, null);
			}
			
			// All five counters are preformatted strings taken straight from the bean.
			holder.praiseTv.setText(bean.getNum_praise_str());
			holder.commentTv.setText(bean.getNum_comment_str());
			holder.shareTv.setText(bean.getNum_share_str());
			holder.viewsTv.setText(bean.getNum_views_str());
			holder.saveNumTv.setText(bean.getNum_save_str());

			holder.praiseTv.setOnClickListener(new PraiseClickListener(this, bean, holder));
			// The share listener receives the parsed picture list from above.
			holder.shareTv.setOnClickListener(new ShareClickListener(this, list, bean,holder));

			// Only exactly 1 counts as saved.
			if (bean.getIs_save() == 1) {
				savedIcon.setBounds(0, 0, savedIcon.getMinimumWidth(), savedIcon.getMinimumHeight());
				holder.saveNumTv.setCompoundDrawables(savedIcon, null, null, null);
			} else {
				unsavedIcon.setBounds(0, 0, unsavedIcon.getMinimumWidth(), unsavedIcon.getMinimumHeight());
				holder.saveNumTv.setCompoundDrawables(unsavedIcon, null, null, null);
			}

			holder.saveNumTv.setOnClickListener(new SaveClickListener(this, bean, holder));

			CommentClickListener commentClickListener = new CommentClickListener(this, bean);
			holder.commentTv.setOnClickListener(commentClickListener);

			// Reset on every bind so a recycled holder does not keep a visible delete button from
			// another post.
			holder.del.setVisibility(View.GONE);
			// isLoggedIn is checked first so getCurrentUser is not used when logged out.
			if (MainApplication.isLoggedIn() && (MainApplication.getCurrentUser().getId().equals(bean.getUserid()) || canDelete)) { // 如果登录并且是自己的贴子或可以直接删除
				holder.del.setVisibility(View.VISIBLE);
				holder.del.setOnClickListener(new ForumDeleteClickListener(this, bean));
			}

			// This depends on the delete decision above, so it must run after it: the add-friend
			// button appears only when delete is hidden.
			if (holder.del.getVisibility() == View.VISIBLE) {// 如果可以删除 就不显示加好友
				holder.addFriend.setVisibility(View.GONE);
			} else {
				holder.addFriend.setVisibility(View.VISIBLE);
				if (bean.getIs_friend() == 0) {// 还不是好友
					holder.addFriend.setText("加好友");
					holder.addFriend.setBackgroundResource(R.drawable.forum_add_friend_selector);
					holder.addFriend.setOnClickListener(new AddFriendClickListener(this, bean, holder));
				} else {
					holder.addFriend.setText("好友");
					holder.addFriend.setBackgroundResource(R.drawable.forum_friend_selector);
					// Cleared so a recycled holder does not keep the add-friend listener of an
					// earlier non-friend post.
					holder.addFriend.setOnClickListener(null);
				}
			}

			holder.headviewLayout.setOnClickListener(new ForumUserClickListener(this, bean));
		}
	}

	@Override
	public int getAdapterItemCount() {
		// One extra row for the banner, so 5 posts give 6 rows and a null list still gives 1.
		return mData != null ? mData.size() + 1 : 1;
	}

	/**
	 * 加载图片
	 */
	public final void loadPictures(RecyclerView recyclerView, ArrayList<String> list) {
		// A new three-column layout manager and a new adapter are created on every bind, replacing
		// whatever the recycled grid held.
		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
		recyclerView.setHasFixedSize(true);
		PicGridAdapter adapter = new PicGridAdapter(list);
		recyclerView.setAdapter(adapter);
		// Set after setAdapter; the grid adapter reads the listener only when a picture is
		// clicked.
		adapter.setListener(new ImagePreviewListener(this));
	}

	public class ForumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		public ExpandableTextView expand_text_view;
		public TextView content;
		public TextView praiseTv;
		public TextView commentTv;
		public TextView shareTv;
		public TextView viewsTv;
		public TextView saveNumTv;
		public RecyclerView pic_recycler_view;
		public LinearLayout picContainer;
		public TextView nickname;
		public TextView addTime;
		public Button addFriend;
		public Button del;
		public View headviewLayout;
		public CircularImage headPortrait;

		public ForumViewHolder(View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				headviewLayout = itemView.findViewById(R.id.headviewLayout);
				headPortrait = (CircularImage) itemView.findViewById(R.id.head);
				nickname = (TextView) itemView.findViewById(R.id.nickname);
				del = (Button) itemView.findViewById(R.id.del);
				addFriend = (Button) itemView.findViewById(R.id.addFriend);
				expand_text_view = (ExpandableTextView) itemView.findViewById(R.id.expand_text_view);
				if (expand_text_view != null) {// the banner row (BannerViewHolder) has no post text
					// Long-pressing the inner expandable_text view hands the ExpandableTextView to
					// the copy listener.
					expand_text_view.findViewById(R.id.expandable_text).setOnLongClickListener(new CopyTextOnLongClickListener(expand_text_view));
				}
				content = (TextView) itemView.findViewById(R.id.content);
				praiseTv = (TextView) itemView.findViewById(R.id.praise);
				pic_recycler_view = (RecyclerView) itemView.findViewById(R.id.pic_recycler_view);
				commentTv = (TextView) itemView.findViewById(R.id.comment);
				shareTv = (TextView) itemView.findViewById(R.id.share);
				viewsTv = (TextView) itemView.findViewById(R.id.views);
				saveNumTv = (TextView) itemView.findViewById(R.id.save);
				addTime = (TextView) itemView.findViewById(R.id.text_addtime);
				picContainer = (LinearLayout) itemView.findViewById(R.id.pic_container);
			}
			// Attached for banner holders too, so a click on the banner row is forwarded with
			// position 0.
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (mListener != null) {
				mListener.onItemClick(v, getAdapterPosition());
			}
		}

		@Override
		public boolean onLongClick(View v) {
			if (mLongClickListener != null) {
				mLongClickListener.onItemLongClick(v, getAdapterPosition());
			}
			return true;
		}
	}

	/**
	 * Adds the banner and its radio group for the row at position 0; it inherits the row click
	 * handling.
	 */
	public class BannerViewHolder extends ForumViewHolder {

		public BannerLayout banner;
		public RadioGroup radioGroup;

		public BannerViewHolder(View view, boolean isItem) {
			super(view, isItem);
			if (isItem) {
				banner = (BannerLayout) view.findViewById(R.id.banner);
				radioGroup = (RadioGroup) view.findViewById(R.id.rb_group);
			}
		}
	}

	/**
	 * Static accessors let the listener and handler classes read this adapter's state.
	 */
	public static Context getContext(ForumAdapter a) { return a.mContext; }
	public static Handler getHandler(ForumAdapter a) { return a.mHandler; }
	public static Handler getDeleteHandler(ForumAdapter a) { return a.resultHandler; }
	public static Handler getFriendHandler(ForumAdapter a) { return a.requestHandler; }
	public static List<Ad> getAdList(ForumAdapter a) { return a.adList; }
	public static boolean canDelete(ForumAdapter a) { return a.canDelete; }
}
