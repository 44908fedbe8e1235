/*
 * Builds a forum post from a title, content, one tag and a photo grid. Images picked or previewed
 * come back through onActivityResult into selectedImages, which the grid adapter shows and
 * maxImages tracks. callPublish validates the text, then either starts the upload thread, whose
 * results arrive on uploadHandler and fill pic, or goes straight to callSave. callSave sends the
 * post with the user's key, and the reply arrives on mHandler.
 */
package com.cyvovik.shop_qpmj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyvovik.shop_qpmj.MainApplication;
import com.cyvovik.shop_qpmj.R;
import com.hhl.library.FlowTagLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.listener.ForumAddClickListener;
import app.listener.ForumPostResultHandler;
import app.listener.ForumUploadResultHandler;
import app.listener.ImagePickerItemListener;
import app.listener.ImageUploadRunnable;
import app.listener.TagSelectListener;
import app.net.ApiRequests;
import app.shop.ui.PhotoGridAdapter;
import app.shop.ui.TextListAdapter;

/**
 * 发布圈子: title, content, a forum tag and up to maxCount pictures. Pictures are scaled and
 * uploaded first (ImageUploadRunnable → ForumUploadResultHandler), then the post is saved with
 * their remote names (addForum → ForumPostResultHandler).
 */
public class ForumAddActivity extends BaseActivity {

	public static final int maxCount = 9;

	public EditText titleEt;
	public EditText contentEt;
	public RecyclerView recyclerView;
	public FlowTagLayout tagLayout;

	public ImagePicker imagePicker;
	// pictures the next pick may add
	public int maxImages = maxCount;
	public List<ImageItem> selectedImages = new ArrayList<>();
	public PhotoGridAdapter adapter;

	/**
	 * The fixed tag choices. tag starts at the first one, which matches checked position 0 set
	 * below.
	 */
	public List<String> tags = Arrays.asList("广告", "求购", "帮助");
	public String tag = "广告";
	/**
	 * Filled through setPic by the upload step, and reset to empty when publishing without
	 * pictures.
	 */
	public String pic = "";

	/**
	 * The picker and preview launches must use these codes so that onActivityResult can tell their
	 * results apart.
	 */
	public int requestCodeImagePick = 1000;
	public int requestCodePreview = 1001;

	public Handler uploadHandler = new Handler(new ForumUploadResultHandler(this));
	public Handler mHandler = new Handler(new ForumPostResultHandler(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forum_add);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		imagePicker = ImagePicker.getInstance();
		titleEt = (EditText) findViewById(R.id.title);
		contentEt = (EditText) findViewById(R.id.content);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		adapter = new PhotoGridAdapter(this, selectedImages, maxCount);
		adapter.setListener(new ImagePickerItemListener(this));
		recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		recyclerView.setAdapter(adapter);

		tagLayout = (FlowTagLayout) findViewById(R.id.tag_layout);
		TextListAdapter<String> tagAdapter = new TextListAdapter<String>(this);
		tagLayout.setAdapter(tagAdapter);
		// Preselects position 0 so the first tag shows as checked, in line with the initial tag
		// value. Single-check mode allows only one tag to be chosen.
		HashSet<Integer> checked = new HashSet<>();
		checked.add(0);
		tagAdapter.setCheckedPositions(checked);
		tagAdapter.addItems(tags);
		tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
		tagLayout.setOnTagSelectListener(new TagSelectListener(this, tags));

		findViewById(R.id.publish).setOnClickListener(new ForumAddClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no Intent is ignored, and the selection and maxImages stay as they were.
		if (data == null) {
			return;
		}
		// The picker's result (code 1004) appends the new items to the selection. The preview's
		// result (code 1005) replaces the whole selection with the preview's list.
		if (requestCode == requestCodeImagePick && resultCode == 1004) {
			List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
			if (images != null) {
				selectedImages.addAll(images);
			}
		} else if (requestCode == requestCodePreview && resultCode == 1005) {
			List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_image_items");
			if (images != null) {
				selectedImages.clear();
				selectedImages.addAll(images);
			}
		}
		// Runs for any non-null result, even an unmatched one, which keeps maxImages and the grid
		// in step with selectedImages.
		maxImages = maxCount - selectedImages.size();
		adapter.setData(selectedImages);
	}

	public static int getRequestCodeImagePick(ForumAddActivity a) { return a.requestCodeImagePick; }
	public static int getRequestCodePreview(ForumAddActivity a) { return a.requestCodePreview; }
	public static Handler getUploadHandler(ForumAddActivity a) { return a.uploadHandler; }
	public static String getPic(ForumAddActivity a) { return a.pic; }
	public static void setPic(ForumAddActivity a, String pic) { a.pic = pic; }
	public static void setTag(ForumAddActivity a, String tag) { a.tag = tag; }

	/** Checks the text, then uploads the pictures (if any) before saving the post. */
	public static void callPublish(ForumAddActivity a) {
		// Both title and content must be non-empty. Each failure shows its own toast and sends
		// nothing.
		if (TextUtils.isEmpty(a.titleEt.getText().toString())) {
			a.showToast("请输入标题");
			return;
		}
		if (TextUtils.isEmpty(a.contentEt.getText().toString())) {
			a.showToast("请输入内容");
			return;
		}
		a.showProgressDialog();
		if (a.selectedImages.size() > 0) {
			// The upload runs on a new thread rather than the main one, and its results come back
			// through uploadHandler.
			new Thread(new ImageUploadRunnable(a)).start();
		} else {
			// Clears any value left from an earlier upload before saving a post without pictures.
			a.pic = "";
			callSave(a);
		}
	}

	public static void callSave(ForumAddActivity a) {
		a.showProgressDialog();
		// Users who are not logged in send an empty key; logged-in users send their stored key.
		String key = MainApplication.isLoggedIn() ? MainApplication.getCurrentUser().getKey() : "";
		ApiRequests.addForum(a.mHandler, key, a.titleEt.getText().toString(), a.contentEt.getText().toString(), a.pic, a.tag);
	}
}
