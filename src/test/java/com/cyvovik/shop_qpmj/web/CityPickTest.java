/*
 * Covers the home screen's city label. Tapping it starts the city picker for a result, asking for
 * the server's list rather than a local database. The test replays the picker's result into
 * MainActivity, which must show the city and store its id and name so a fresh start shows it
 * again. Cancelling leaves the label at 区域 and stores no id.
 */
package com.cyvovik.shop_qpmj.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvovik.shop_qpmj.activity.MainActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import util.PrefUtil;

/** Pick the city on the home screen. */
public class CityPickTest extends WebTestBase {

    /** 区域 → the server's city list → 长沙: the label shows it, it is stored, and shows again on the next start. */
    @Test
    public void pickedCityShownAndStored() {
        MainActivity main = startApp();
        HomeFragment home = HomeFragment.getInstance();
        assertEquals("区域", home.city.getText().toString());
        home.city.performClick();
        // The picker is started for a result, and this request holds the intent later used both to
        // open the picker and to deliver its answer.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The default true makes the assertion fail unless the extra is set to false explicitly.
        assertFalse(request.intent.getBooleanExtra("useLocalDb", true));
        assertTrue(request.intent.getStringExtra("url").contains("api/queryAreaCity?zongji="));

        CityPickerActivity picker = open(CityPickerActivity.class, request.intent);
        // The list is taken as the first child of the content root.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The list loads from the server asynchronously, so the test polls until its three entries
        // are in.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The search has no upper bound; it relies on 长沙 being one of the loaded entries.
        int changsha = 0;
        while (!"长沙".equals(list.getAdapter().getItem(changsha))) {
            changsha++;
        }
        list.performItemClick(null, changsha, changsha);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result code and intent are handed to MainActivity as Android would on
        // return.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertEquals("长沙", home.city.getText().toString());
        // The id stored is the one the server's list gives for 长沙.
        assertEquals("430100", PrefUtil.getString(main, "key_city_id", ""));
        assertEquals("长沙", PrefUtil.getString(main, "key_city_name", ""));
        // Static state is reset before the second start, so the label it shows can only come from
        // the stored preferences.
        resetStaticState();
        startApp();
        assertEquals("长沙", HomeFragment.getInstance().city.getText().toString());
    }

    /** Backing out of the picker changes nothing. */
    @Test
    public void backingOutChangesNothing() {
        MainActivity main = startApp();
        HomeFragment home = HomeFragment.getInstance();
        home.city.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // A cancel with null data must leave both the label and the preferences untouched.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals("区域", home.city.getText().toString());
        assertEquals("", PrefUtil.getString(main, "key_city_id", ""));
    }
}
