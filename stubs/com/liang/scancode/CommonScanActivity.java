/*
 * Stand-in for the unpublished ZXing scanner module's CommonScanActivity (com.liang.scancode):
 * a thin activity over zxing-android-embedded. It opens the library's CaptureActivity (all code
 * types, the callers' ScanMode 768) and returns the scanned text as extra "result" with RESULT_OK;
 * nothing scanned gives RESULT_CANCELED without data.
 */
package com.liang.scancode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class CommonScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new IntentIntegrator(this).setBeepEnabled(false).initiateScan(IntentIntegrator.ALL_CODE_TYPES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (scan.getContents() != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", scan.getContents()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
