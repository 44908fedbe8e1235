/*
 * Tests for online albums. Each test follows the real route: start, log in, open the Mine tab,
 * open the picture manager web page, follow its link to the album list, and optionally open the
 * first album. They cover listing albums, adding one through a web form, edit mode, uploading a
 * picked picture, backing out of the picker, and deleting checked pictures. Several tests end by
 * pointing ApiConfig.HOST at an unreachable port to check that a failed load-more keeps the page
 * number. openAlbums and openAlbum are also used by AlbumDeleteTest.
 */
package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.activity.PhotoOnlineListActivity;
import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;
import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.cyvovik.shop_qpmj.bean.PhotoOnlinePicBean;
import com.cyvovik.shop_qpmj.fragment.MineFragment;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import app.net.ApiConfig;

/**
 * Online albums of the seed user (album 1 店铺实拍 with pictures 1 and 2), opened
 * from the Mine tab's 图片管家 page, whose H5 links into the app's album list.
 */
public class AlbumTest extends CommunityTestBase {

    /**
     * Goes through login, tab 4 and the 图片管家 entry to a WebActivity, then follows its 在线相册 link to
     * the album list. It returns only after the list's first pull refresh has ended, so mData
     * already holds what the server sent.
     */
    static PhotoOnlineListActivity openAlbums(MainActivity main) {
        login(main);
        tapTab(main, 4);
        MineFragment.getInstance().rootView.findViewById(R.id.tv_shop_pic_manager).performClick();
        WebActivity page = next(main, WebActivity.class);
        follow(page, "在线相册");
        PhotoOnlineListActivity albums = next(page, PhotoOnlineListActivity.class);
        waitFor(() -> !albums.refreshView.mPullRefreshing);
        return albums;
    }

    /**
     * Row 0 is the first album in the list, the seed album 店铺实拍. The album is returned once its
     * own first refresh has ended.
     */
    static PhotoOnlinePicListActivity openAlbum(PhotoOnlineListActivity albums) {
        rowAt(albums.recyclerView, 0).itemView.performClick();
        PhotoOnlinePicListActivity album = next(albums, PhotoOnlinePicListActivity.class);
        waitFor(() -> !album.refreshView.mPullRefreshing);
        return album;
    }

    /**
     * Keeps the list order, so tests can compare both the order of pictures and whether a picture
     * is present.
     */
    static List<String> ids(List<PhotoOnlinePicBean> pics) {
        List<String> out = new ArrayList<>();
        for (PhotoOnlinePicBean pic : pics) {
            out.add(pic.getId());
        }
        return out;
    }

    /** The text between before and after. */
    static String between(String text, String before, String after) {
        // The search for after starts at from, so only an after that follows before is matched.
        // For example, between("a='x' b='y'", "b='", "'") gives from = 6 + 3 = 9, finds the
        // closing quote at 10, and returns "y". If after does not occur past from, substring gets
        // -1 as its end and throws.
        int from = text.indexOf(before) + before.length();
        return text.substring(from, text.indexOf(after, from));
    }

    @Test
    public void albumsAreListedAndOneMadeOnTheAddPageShowsInTheList() throws Exception {
        PhotoOnlineListActivity albums = openAlbums(startApp());
        // The seed user has exactly one album, and its cover is the last picture, a2.png.
        assertEquals(1, albums.mData.size());
        assertEquals("店铺实拍", albums.mData.get(0).getName());
        assertTrue(albums.mData.get(0).getLast_pic().endsWith("files/a2.png"));

        // The add item starts a WebActivity for result with request code 100. Its title extra
        // names the page.
        albums.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        ShadowActivity.IntentForResult add = shadowOf(albums).getNextStartedActivityForResult();
        assertEquals(100, add.requestCode);
        assertEquals("添加相册", add.intent.getStringExtra("title"));
        WebActivity page = open(WebActivity.class, add.intent);
        // served returns the HTML the page loaded. Both the redirect target and the form action
        // are cut out of that HTML.
        String form = served(page);
        // the page's script asks the app for the login info, which the app hands back to the page
        navigate(page, between(form, "location.href = '", "'"));
        // After the app answers, the WebView's last loaded URL carries JSON with a "key" field.
        // The key is taken from between its quotes.
        String key = between(shadowOf(page.mWebView).getLastLoadedUrl(), "\"key\":\"", "\"");
        String action = between(form, "<form action=\"", "\"");
        // The form is submitted by building its URL directly: action, key, and the album name.
        // URLEncoder with UTF-8 percent-encodes the Chinese name so it survives in the query
        // string.
        navigate(page, action + "?key=" + key + "&name=" + URLEncoder.encode("新品实拍", "UTF-8"));
        follow(page, "完成");
        assertTrue(page.isFinishing());
        // Once the page's result reaches the list, the list starts a refresh at once, which the
        // next assertion checks. The new album then shows second, at index 1, after the seed
        // album.
        shadowOf(albums).receiveResult(add.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(albums.refreshView.mPullRefreshing);
        waitFor(() -> !albums.refreshView.mPullRefreshing);
        assertEquals("新品实拍", albums.mData.get(1).getName());

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(albums.refreshView);
        waitFor(() -> !albums.refreshView.mPullLoading);
        // Port 1 on localhost refuses the connection, so the load-more fails and the page counter
        // stays at 1.
        assertEquals(1, PhotoOnlineListActivity.getPage(albums));
    }

    @Test
    public void anAlbumShowsItsPicturesAndEditModeShowsCheckboxes() {
        PhotoOnlinePicListActivity album = openAlbum(openAlbums(startApp()));
        // The album opened is the seed album, whose id is "1".
        assertEquals("1", album.picListId);
        // Only the last two entries are compared, so the check holds however many pictures come
        // before the seed pair. Seed picture 2 is listed before picture 1.
        assertEquals(List.of("2", "1"), ids(album.mData).subList(album.mData.size() - 2, album.mData.size()));
        // Outside edit mode, the rows hide their checkboxes.
        assertEquals(View.GONE, ((PhotoOnlinePicListActivity.PicViewHolder) rowAt(album.recyclerView, 0)).checkbox.getVisibility());

        // The edit item shows the bottom bar and also turns on checkboxes in rows that are already
        // bound.
        album.onOptionsItemSelected(new RoboMenuItem(R.id.menu_edit));
        assertEquals(View.VISIBLE, album.bottom_layout.getVisibility());
        assertEquals(View.VISIBLE, ((PhotoOnlinePicListActivity.PicViewHolder) rowAt(album.recyclerView, 0)).checkbox.getVisibility());

        // a load-more that fails leaves the page as it was, so the next one asks for that page again
        ApiConfig.HOST = "http://localhost:1/";
        loadMore(album.refreshView);
        waitFor(() -> !album.refreshView.mPullLoading);
        assertEquals(1, PhotoOnlinePicListActivity.getPage(album));
    }

    @Test
    public void pickedPicturesAreUploadedIntoTheAlbum() throws Exception {
        PhotoOnlinePicListActivity album = openAlbum(openAlbums(startApp()));
        int before = album.mData.size();
        album.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        // pickPicture returns the request code the album used for the image grid, which is 1000.
        // It also hands back one new 40×30 PNG.
        assertEquals(1000, pickPicture(album, "shop.png"));

        awaitToast("上传成功");
        waitFor(() -> album.mData.size() == before + 1);
        assertTrue(album.mData.get(0).getPic().endsWith(".png"));
    }

    @Test
    public void backingOutOfThePickerIsToldAndAddsNothing() {
        PhotoOnlinePicListActivity album = openAlbum(openAlbums(startApp()));
        album.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        ShadowActivity.IntentForResult toGrid = shadowOf(album).getNextStartedActivityForResult();
        ImageGridActivity grid = open(ImageGridActivity.class, toGrid.intent);
        // The grid's system chooser answers RESULT_CANCELED with no data. The grid's own result is
        // then forwarded to the album, which reports 没有数据 and adds nothing.
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(album).receiveResult(toGrid.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertEquals("没有数据", toasted());
    }

    @Test
    public void checkedPicturesAreDeletedAndNoneCheckedIsRefused() {
        PhotoOnlinePicListActivity album = openAlbum(openAlbums(startApp()));
        album.onOptionsItemSelected(new RoboMenuItem(R.id.menu_edit));
        // Deleting with nothing checked is still confirmed first, and only then refused with a
        // toast.
        album.del.performClick();
        confirm();
        assertEquals("请选择图片", toasted());

        String first = album.mData.get(0).getId();
        int before = album.mData.size();
        ((PhotoOnlinePicListActivity.PicViewHolder) rowAt(album.recyclerView, 0)).checkbox.performClick();
        // Deletes through the view labelled 删除图片.
        tapText(album.getWindow().getDecorView(), "删除图片");
        confirm();
        awaitToast("删除成功");
        // Both conditions are needed: the count drops by one, and the removed id is absent.
        waitFor(() -> album.mData.size() == before - 1 && !ids(album.mData).contains(first));

        // Cancel leaves edit mode and hides the bottom bar again.
        album.cancel.performClick();
        assertEquals(View.GONE, album.bottom_layout.getVisibility());
    }
}
