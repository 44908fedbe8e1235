/*
 * Stand-in for the (forked) zaaach CityPicker's CityPickerActivity (not on Maven Central): loads the
 * city list from the "url" extra (the shop server's api/queryAreaCity: {"ret":200,"rows":[{"id",
 * "name","pinyin"}]}) through the app's HTTP client, lists it by pinyin and returns the tapped
 * city as "picked_city" / "picked_cityid" with RESULT_OK. Backing out changes nothing.
 */
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityPickerActivity extends Activity {

    public static final String KEY_PICKED_CITY = "picked_city";
    public static final String KEY_PICKED_CITYID = "picked_cityid";

    private final List<String[]> cities = new ArrayList<String[]>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] city = cities.get(position);
                setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, city[1]).putExtra(KEY_PICKED_CITYID, city[0]));
                finish();
            }
        });
        setContentView(list);
        setTitle("\u9009\u62e9\u57ce\u5e02");
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            x.http().request(HttpMethod.GET, new RequestParams(url), new CityListCallback());
        }
    }

    private void showCities(String body) throws Exception {
        JSONArray rows = new JSONObject(body).optJSONArray("rows");
        cities.clear();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            cities.add(new String[]{row.optString("id"), row.optString("name"), row.optString("pinyin")});
        }
        Collections.sort(cities, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return a[2].compareToIgnoreCase(b[2]);
            }
        });
        adapter.clear();
        for (String[] city : cities) {
            adapter.add(city[1]);
        }
    }

    private class CityListCallback implements Callback.CommonCallback<String> {
        @Override
        public void onSuccess(String result) {
            try {
                showCities(result);
            } catch (Exception e) {
                onError(e, true);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Toast.makeText(CityPickerActivity.this, "\u57ce\u5e02\u5217\u8868\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
