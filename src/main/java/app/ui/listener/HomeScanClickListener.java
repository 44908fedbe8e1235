/*
 * Starts the code scanner from the home fragment, so the scan result returns to that fragment.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.liang.scancode.CommonScanActivity;
import com.cyvovik.shop_qpmj.fragment.HomeFragment;

public class HomeScanClickListener implements View.OnClickListener {
    public final HomeFragment outer;

    public HomeScanClickListener(HomeFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        //扫码
        Intent intent = new Intent(outer.getActivity(), CommonScanActivity.class);
        intent.putExtra("ScanMode", 768);
        // Request code 100 lets the fragment tell this result apart from the city picker's 1003.
        outer.startActivityForResult(intent, 100);
    }
}
