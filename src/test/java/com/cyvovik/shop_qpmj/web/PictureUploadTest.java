/*
 * Tests a picture upload driven by the page. JSSDKUploadPicture sets the picker's selection limit
 * and starts ImageGridActivity. The pick helper answers the grid's own system-picker request with
 * real files, then relays the grid's result to the page. The app then uploads the pictures and
 * reports their comma-separated server names through JSSDKUploadPictureCallback. Files are blank
 * 1200×900 PNGs written into a per-test TemporaryFolder.
 */
package com.cyvovik.shop_qpmj.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.cyvovik.shop_qpmj.activity.WebActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;

import app.config.AppConstants;

/** A page has pictures picked, scaled and uploaded, and gets their server names. */
public class PictureUploadTest extends WebTestBase {

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so photos never carry
     * over between tests.
     */
    @Rule
    public TemporaryFolder gallery = new TemporaryFolder();

    /** The user picks these files in the system picker the page's request opened; the page gets the result. */
    private static void pick(WebActivity page, File... files) {
        // The next started-for-result request must be the grid the page opened, with request code
        // 1000.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1000, request.requestCode);
        ImageGridActivity grid = open(ImageGridActivity.class, request.intent);
        // The grid itself asks the system for images; the test answers that inner request.
        ShadowActivity.IntentForResult system = shadowOf(grid).getNextStartedActivityForResult();
        // The first file seeds the ClipData and the rest are added as items, so at least one file
        // is required or files[0] throws.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Two hops: the system result goes into the grid, then the grid's result code and intent
        // go to the page.
        shadowOf(grid).receiveResult(system.intent, Activity.RESULT_OK, picked);
        shadowOf(page).receiveResult(request.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    private File photo(String name) throws Exception {
        File file = gallery.newFile(name);
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Two pictures → scaled copies uploaded → JSSDKUploadPictureCallback(200, "name1,name2"), copies deleted. */
    @Test
    public void pickedPicturesUploadedToServer() throws Exception {
        WebActivity page = openSearchPage();
        // imgCount 2 must become the picker's selection limit of 2.
        exec(page, "JSSDKUploadPicture", "{\"imgCount\":2}");
        assertEquals(2, ImagePicker.getInstance().getSelectLimit());
        pick(page, photo("a.png"), photo("b.png"));

        // The upload finishes asynchronously, so the test polls until the callback has been
        // loaded.
        waitFor(() -> lastJs(page).startsWith("javascript:JSSDKUploadPictureCallback("));
        String js = lastJs(page);
        assertTrue(js, js.startsWith("javascript:JSSDKUploadPictureCallback(200, '"));
        // The quoted text is split on commas, e.g. 'u1,u2' gives two names, each fetched below as
        // a URL that must answer 200.
        String[] names = js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')).split(",");
        assertEquals(2, names.length);
        for (String name : names) {
            HttpURLConnection http = (HttpURLConnection) new URL(name).openConnection();
            assertEquals(200, http.getResponseCode());
        }
        // The copies in AppConstants.imageDir under the picked names must be gone after the
        // upload.
        assertFalse(new File(AppConstants.imageDir, "a.png").exists());
        assertFalse(new File(AppConstants.imageDir, "b.png").exists());
    }

    /** When none of the picked files is there any more, the page gets 401. */
    @Test
    public void missingFilesAnswer401() throws Exception {
        WebActivity page = openSearchPage();
        exec(page, "JSSDKUploadPicture", "{\"imgCount\":1}");
        File gone = photo("gone.png");
        // The file is deleted before picking, so the picked URI points at nothing.
        gone.delete();
        pick(page, gone);

        waitFor(() -> lastJs(page).startsWith("javascript:JSSDKUploadPictureCallback("));
        assertEquals("javascript:JSSDKUploadPictureCallback(401, '上传失败，请稍后再试！');", lastJs(page));
    }
}
