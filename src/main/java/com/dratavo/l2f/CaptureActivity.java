package com.dratavo.l2f;

import android.content.Context;
import android.view.ViewGroup;

import com.dratavo.l2f.databinding.AbQrScanerBinding;
import com.dratavo.l2f.databinding.ZxingBarcodeScannerBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The QR scanner screen: zxing's capture screen (camera preview, viewfinder and status line of
 * zxing_barcode_scanner) under the ab_qr_scaner action bar. zxing's CaptureManager returns the scan
 * in the result intent that IntentIntegrator.parseActivityResult reads.
 */
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {

    /**
     * The capture screen IntentIntegrator starts; one class for every screen size.
     */
    public static Class<?> getClass(Context context) {
        return CaptureActivity.class;
    }

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.zxing_capture);
        AbQrScanerBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content), true);
        DecoratedBarcodeView barcodeScanner = findViewById(R.id.zxing_barcode_scanner);
        ZxingBarcodeScannerBinding.bind(barcodeScanner).zxingStatusView.setText(R.string.qr_scan_status);
        return barcodeScanner;
    }
}
