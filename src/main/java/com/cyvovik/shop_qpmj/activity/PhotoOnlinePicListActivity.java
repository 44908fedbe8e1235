/*
 * Shows the pictures of one online album, named by the "id" intent extra, in a paged two-column
 * grid. The user can add pictures, multi-select and delete them, share one, or delete the whole
 * album. Paging mirrors the album list: PhotoListRefreshListener moves page, and loadPicList sends
 * it to mHandler. Edit mode is shared by the menu, the adapter and the bottom bar. The menu turns
 * it on and clears selectedIds, and each bind shows the checkboxes and restores their state from
 * selectedIds. Picked images are saved by SavePicsTask on a worker thread. Each network result
 * returns on its own Handler, which app.listener classes reach through the static accessors.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import lib.common.widget.DividerItemDecoration;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.bean.PhotoOnlinePicBean;

import com.nostra13.universalimageloader.core.ImageLoader;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.DensityUtil;
import app.listener.PhotoListRefreshListener;
import app.listener.PhotoDeleteResultHandler;
import app.listener.PhotoClearClickListener;
import app.listener.PhotoDeleteClickListener;
import app.listener.PhotoUploadResultHandler;
import app.listener.PhotoPicDeleteResultHandler;
import app.listener.SavePicsTask;
import app.listener.PhotoSubmitResultHandler;
import app.listener.PhotoPreviewClickListener;
import app.listener.PhotoSelectListener;
import app.listener.PhotoShareClickListener;
import app.listener.PhotoPicClickListener;
import app.listener.PhotoOnlinePicSubmitListener;
import app.listener.PhotoOnlinePicHandler;
import app.net.ApiRequests;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PhotoOnlinePicListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public XRefreshView refreshView;
    public PicAdapter adapter;
    public List<PhotoOnlinePicBean> mData = new ArrayList<>();

    public boolean hasMore = true;
    public int page = 1;
    //屏幕宽度
    public int screenWidth;
    public int itemWidth;
    /**
     * Album id from the launching intent; sent with the page and picture requests.
     */
    public String picListId;

    public Handler mHandler = new Handler(new PhotoOnlinePicHandler(PhotoOnlinePicListActivity.this));


    /**
     * Bottom bar shown in edit mode, along with its cancel and delete buttons.
     */
    public View bottom_layout,cancel,del;

    @Override
    public void initViews() {
        refreshView = (XRefreshView) findViewById(R.id.xRefreshView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        adapter = new PicAdapter();
        refreshView.setSlienceLoadMore();
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                this, 0, 0, getResources().getColor(R.color.gray)));
        refreshView.setPullLoadEnable(true);
        refreshView.setMoveForHorizontal(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new PhotoListRefreshListener(PhotoOnlinePicListActivity.this));

        bottom_layout = findViewById(R.id.bottom_layout);
        cancel = findViewById(R.id.cancel);
        del = findViewById(R.id.del);

    }

    @Override
    public void initListeners() {
        cancel.setOnClickListener(new PhotoClearClickListener(PhotoOnlinePicListActivity.this));
        del.setOnClickListener(new PhotoDeleteClickListener(PhotoOnlinePicListActivity.this));
    }


    public final void loadPicList() {
        // Requests the current page of this album's pictures; the reply goes to mHandler.
        ApiRequests.getPhotoOnlinePics(this.mHandler, picListId, page);
    }

    public Handler deleteHandler = new Handler(new PhotoDeleteResultHandler(PhotoOnlinePicListActivity.this));


    /**
     * Set by initImagePicker, which onCreate runs before the menu can be used, so the add item
     * does not see null.
     */
    public ImagePicker imagePicker = null;

    /**
     * Maximum pictures per pick; applied in initImagePicker and again before each pick.
     */
    public int selectLimit = 6;

    public final void initImagePicker() {
        // Configures the picker obtained through getInstance. It shows a camera entry, disables
        // cropping and allows at most selectLimit images. Rectangle crop geometry (800 × 800
        // focus, 1000 × 1000 output) is still set.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new com.lzy.imagepicker.loader.PickerImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(selectLimit);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }
    public final void deletePic(String picId) {
        // Shows progress, then sends the album id and picture id; the reply goes to
        // deletePicHandler.
        showProgressDialog();
        ApiRequests.addPhotoOnlinePic(this.deletePicHandler, picListId, picId);
    }

    /**
     * Request codes matched in onActivityResult.
     */
    public int pickRequestCode = 1000;
    public int previewRequestCode = 1001;

    public Handler editHandler = new Handler(new PhotoUploadResultHandler(PhotoOnlinePicListActivity.this));


    public Handler deletePicHandler = new Handler(new PhotoPicDeleteResultHandler(PhotoOnlinePicListActivity.this));

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            // The picker returns its selection with result code 1004 under "extra_result_items".
            if(requestCode == pickRequestCode && resultCode == 1004){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                handleSelectedImages(images);
            }
            else if(requestCode == previewRequestCode && resultCode == 1005){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");

            }

        }else {
            // Any result that arrives without an intent shows this toast, whatever its request
            // code.
            showToast("没有数据");
        }
    }

    public final void handleSelectedImages(ArrayList<ImageItem> images) {
        // A null or empty selection does nothing, so no progress dialog is left open.
        if(images != null && images.size() > 0){
            showProgressDialog();
            SavePicsTask task = new SavePicsTask(PhotoOnlinePicListActivity.this, images);
            // Saving runs on a plain thread, so the main thread stays responsive; the task
            // receives this activity and the chosen images.
            new Thread(task).start();
        }
    }

    public Handler uploadHandler = new Handler(new PhotoSubmitResultHandler(PhotoOnlinePicListActivity.this));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_online_pic_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Same sizing as the album list: at 1080 px, with 34dp converting to 102 px, each cell is
        // 391 px wide.
        itemWidth = (int) ((screenWidth - DensityUtil.dip2px(this, 34)) * 0.4);
        picListId = getIntent().getStringExtra("id");
        // The picker and views are set up first, and the first refresh runs last, once the adapter
        // and listener are attached.
        initImagePicker();
        initViews();
        initListeners();
        refreshView.startRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_photoonlinepic_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_add) {
            // Re-applied before each pick so the picker opens with this screen's limit.
            imagePicker.setSelectLimit(selectLimit);//选中数量限制

            Intent intent = new Intent(getApplication(), ImageGridActivity.class);
            startActivityForResult(intent, pickRequestCode);
        }
        else if(id == R.id.menu_edit){
            // Entering edit mode shows the bottom bar and empties any old selection. It then
            // rebinds every row so the checkboxes appear.
            bottom_layout.setVisibility(View.VISIBLE);
            adapter.getSelectedIds().clear();
            adapter.setEditMode(true);
            adapter.notifyDataSetChanged();
        }
        else if(id == R.id.menu_delete){
            // Confirming goes to PhotoOnlinePicSubmitListener; the cancel button has no listener.
            DialogUtils.showDialogWithTexts(PhotoOnlinePicListActivity.this, getString(R.string.dialog_title),
                    "删除相册将同时删除该相册下的所有图片，确认删除吗？", getString(R.string.ok), new PhotoOnlinePicSubmitListener(PhotoOnlinePicListActivity.this),
                    getString(R.string.cancel), null);
        }

        return super.onOptionsItemSelected(item);
    }



    public static class PicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView pic;
        public CheckBox checkbox;
        public FrameLayout pic_content;
        public View share;

        public PicViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            pic_content = (FrameLayout) itemView.findViewById(R.id.pic_content);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            share = itemView.findViewById(R.id.share);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public class PicAdapter extends BaseRecyclerAdapter<PicViewHolder> {

        public PhotoOnlinePicListActivity activity = PhotoOnlinePicListActivity.this;
        /**
         * Ids of checked pictures. Because this is a set, checking the same picture twice keeps
         * one entry.
         */
        public HashSet<String> selectedIds = new HashSet<>();
        /**
         * Read on each bind; after changing it, notifyDataSetChanged is needed to redraw the
         * visible rows.
         */
        public boolean editMode = false;

        public HashSet<String> getSelectedIds() {
            return selectedIds;
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photoonlinepic, parent, false);
            return new PicViewHolder(itemView);
        }

        @Override
        public int getAdapterItemCount() {
            return mData != null ? mData.size() : 0;
        }

        public void setEditMode(boolean mode){
            editMode = mode;
        }

        @Override
        public PicViewHolder getViewHolder(View view) {
            return new PicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, final int position, boolean isItem) {
            final PhotoOnlinePicBean bean = mData.get(position);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth*1.5));
            int dp8 = DensityUtil.dip2px(PhotoOnlinePicListActivity.this, 8);
            layoutParams.setMargins(dp8, dp8, dp8, dp8);
            // The size goes on the pic_content frame, not on the image view: a 391 px width gives
            // 586 px of height, with 8dp margins on all sides.
            holder.pic_content.setLayoutParams(layoutParams);
            ImageLoader.getInstance()
                    .displayImage(bean.getPic(), holder.pic, MainApplication.getInstance()
                            .getImageOptions());
            // Row taps go to PhotoPreviewClickListener for this bean, whether or not edit mode is
            // on.
            holder.itemView.setOnClickListener(new PhotoPreviewClickListener(PicAdapter.this, bean));

            if(editMode){
                holder.checkbox.setVisibility(View.VISIBLE);
            }
            else {
                holder.checkbox.setVisibility(View.GONE);
            }

            // The old listener is detached first because setChecked fires it. Without this step,
            // restoring a recycled row's state would report a change to the listener of the item
            // previously bound there.
            holder.checkbox.setOnCheckedChangeListener(null);
            if(selectedIds.contains(bean.getId())){
                holder.checkbox.setChecked(true);
            }
            else {
                holder.checkbox.setChecked(false);
            }

            // Attached only after the checked state is restored, so it reports just the user's own
            // taps for this bean.
            holder.checkbox.setOnCheckedChangeListener(new PhotoSelectListener(PicAdapter.this, bean));
            holder.share.setOnClickListener(new PhotoShareClickListener(PicAdapter.this, bean));
        }
    }

    public static int getPage(PhotoOnlinePicListActivity a) { return a.page; }
    public static void setPage(PhotoOnlinePicListActivity a, int page) { a.page = page; }
    /**
     * Returns the page before incrementing it: with page 3 it returns 3 and leaves 4.
     */
    public static int getAndIncrementPage(PhotoOnlinePicListActivity a) { return a.page++; }
    public static View getBottomLayout(PhotoOnlinePicListActivity a) { return a.bottom_layout; }
    public static Handler getDeleteHandler(PhotoOnlinePicListActivity a) { return a.deleteHandler; }
    public static Handler getEditHandler(PhotoOnlinePicListActivity a) { return a.editHandler; }
    public static Handler getUploadHandler(PhotoOnlinePicListActivity a) { return a.uploadHandler; }
    public static String getPicListId(PhotoOnlinePicListActivity a) { return a.picListId; }
}
