// Stand-in for the EaseUI kit's com.hyphenate.easeui.ui.EaseBaiduMapActivity (Baidu map location picker). No map
// SDK here: it shows the last known position and an address field; "发送" returns latitude, longitude, address.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * EaseUI's activity shows a Baidu map located by the Baidu location SDK; this stub draws no map
 * and takes the first last-known fix from Android's enabled providers, keeping 0, 0 when there is
 * none.
 */
public class EaseBaiduMapActivity extends Activity {
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Location location = lastKnownLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView position = new TextView(this);
        position.setText(latitude + ", " + longitude);
        final EditText address = new EditText(this);
        address.setHint("地址");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("latitude", latitude);
                data.putExtra("longitude", longitude);
                data.putExtra("address", address.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(position);
        root.addView(address);
        root.addView(send);
        setContentView(root);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return location;
            }
        } catch (SecurityException e) {
            // no location permission: position stays 0, 0
        }
        return null;
    }
}
