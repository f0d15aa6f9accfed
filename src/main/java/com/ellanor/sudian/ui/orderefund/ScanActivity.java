/*
 * Capture screen opened for barcode scans started in RefundPostActivity; onCreate only defers to
 * CaptureActivity.
 */
package com.ellanor.sudian.ui.orderefund;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanActivity extends CaptureActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
