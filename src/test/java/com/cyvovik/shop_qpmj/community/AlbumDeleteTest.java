/*
 * Checks that deleting the seed album finishes its screen and removes the album from the album
 * list. The test opens the list and then the album, keeps the intent the list started for a
 * result, deletes through the options menu, and confirms.
 */
package com.cyvovik.shop_qpmj.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyvovik.shop_qpmj.R;
import com.cyvovik.shop_qpmj.activity.PhotoOnlineListActivity;
import com.cyvovik.shop_qpmj.activity.PhotoOnlinePicListActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** Deleting an album: the album screen closes and the album list refreshes without it. */
public class AlbumDeleteTest extends CommunityTestBase {

    @Test
    public void aDeletedAlbumClosesAndTheAlbumListRefreshes() {
        PhotoOnlineListActivity albums = AlbumTest.openAlbums(startApp());
        PhotoOnlinePicListActivity album = AlbumTest.openAlbum(albums);
        ShadowActivity.IntentForResult opened = shadowOf(albums).getNextStartedActivityForResult();
        album.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));
        confirm();
        awaitToast("删除成功");
        assertTrue(album.isFinishing());

        // The album's result is passed to the list by hand. With that result the list reloads, and
        // the deleted album drops out of mData.
        shadowOf(albums).receiveResult(opened.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        waitFor(() -> albums.mData.isEmpty());
    }
}
