package com.dratavo.l2f;

import android.app.ActionBar;
import android.content.Context;

import com.dratavo.l2f.databinding.AbQrScanerBinding;
import com.dratavo.l2f.databinding.ZxingBarcodeScannerBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The QR scanner screen: zxing's capture screen (camera preview, viewfinder and status line of
 * zxing_barcode_scanner) with ab_qr_scaner as its action bar. zxing's CaptureManager returns the
 * scan in the result intent that IntentIntegrator.parseActivityResult reads.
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
        // The manifest gives this screen a platform theme with an action bar.
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(AbQrScanerBinding.inflate(getLayoutInflater()).getRoot());
        DecoratedBarcodeView barcodeScanner = findViewById(R.id.zxing_barcode_scanner);
        ZxingBarcodeScannerBinding.bind(barcodeScanner).zxingStatusView.setText(R.string.qr_scan_status);
        return barcodeScanner;
    }
}
