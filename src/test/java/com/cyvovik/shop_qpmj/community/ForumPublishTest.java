/*
 * Tests for publishing a post from the 圈子 tab. The add action on the tab's toolbar opens
 * ForumAddActivity. One test fills in a title, content, a tag and two pictures, publishes, and
 * finds the post under its tag with both pictures. Another deletes a picked file before
 * publishing, so the upload fails and the editor stays open. A third shows that the add action
 * asks for login first and that a missing title is refused.
 */
package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.ForumAddActivity;
import com.cyvovik.shop_qpmj.activity.LoginActivity;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.bean.ForumBean;
import com.cyvovik.shop_qpmj.fragment.QuanziFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a post from the 圈子 tab's add button. */
public class ForumPublishTest extends CommunityTestBase {

    /**
     * performIdentifierAction runs the toolbar's add item as a tap would. The editor opens only
     * for a logged-in user; otherwise LoginActivity starts, as theEditorNeedsALoginAndATitle
     * shows.
     */
    static ForumAddActivity openEditor(MainActivity main, QuanziFragment forum) {
        Toolbar toolbar = (Toolbar) forum.rootView.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);
        return next(main, ForumAddActivity.class);
    }

    @Test
    public void aPostWithTagAndPictureIsPublishedAndTheForumShowsIt() throws Exception {
        MainActivity main = startApp();
        login(main);
        QuanziFragment forum = openForum(main);
        ForumAddActivity editor = openEditor(main, forum);
        editor.titleEt.setText("出售旧书");
        editor.contentEt.setText("九成新，同城自取。");
        // Tag child 1 is 求购, the tag the post is looked for under after publishing.
        editor.tagLayout.getChildAt(1).performClick();
        // Each tap on an image row opens the image grid that pickPicture answers. Tapping rows 0
        // and then 1 leaves two selected images.
        rowAt(editor.recyclerView, 0).itemView.performClick();
        pickPicture(editor, "shelf.png");
        rowAt(editor.recyclerView, 1).itemView.performClick();
        pickPicture(editor, "desk.png");
        assertEquals(2, editor.selectedImages.size());

        // Publishing uploads the pictures and the post. The editor finishes only after the 发布成功
        // toast.
        editor.findViewById(R.id.publish).performClick();
        awaitToast("发布成功");
        assertTrue(editor.isFinishing());

        // listed under its tag 求购
        forum.tabLayout.getChildAt(1).performClick();
        // The wait ends once the new title appears. The post is then read from index 0.
        waitFor(() -> ForumTest.titles(forum.mData).contains("出售旧书"));
        ForumBean post = forum.mData.get(0);
        // The pics string is the assertion message, so a failure shows what the server stored.
        assertTrue(post.getPics(), post.getPics().endsWith(".png"));
        RecyclerView pictures = ForumTest.post(forum, 0).pic_recycler_view;   // shown in the list
        assertTrue(pictures.isShown());
        // The row's picture list holds both uploaded pictures.
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    @Test
    public void aPictureGoneBeforePublishingFailsTheUploadAndKeepsTheEditor() throws Exception {
        MainActivity main = startApp();
        login(main);
        ForumAddActivity editor = openEditor(main, openForum(main));
        editor.titleEt.setText("出售旧书");
        editor.contentEt.setText("九成新");
        rowAt(editor.recyclerView, 0).itemView.performClick();
        pickPicture(editor, "shelf.png");
        // The picked file is removed from disk before publishing, so the upload has nothing to
        // read.
        new File(editor.selectedImages.get(0).path).delete();

        editor.findViewById(R.id.publish).performClick();
        awaitToast("上传失败，请稍后再试！");
        // After the failure, the progress dialog is closed and the editor is not finishing, so the
        // user can try again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void theEditorNeedsALoginAndATitle() {
        MainActivity main = startApp();
        QuanziFragment forum = openForum(main);
        Toolbar toolbar = (Toolbar) forum.rootView.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);
        // Without a login, the add action starts LoginActivity instead of the editor.
        started(main, LoginActivity.class);

        login(main);
        ForumAddActivity editor = openEditor(main, forum);
        editor.contentEt.setText("没有标题");
        editor.findViewById(R.id.publish).performClick();
        // Content alone is not enough: publishing is refused with 请输入标题 and the editor stays open.
        assertEquals("请输入标题", toasted());
        assertFalse(editor.isFinishing());
    }
}
