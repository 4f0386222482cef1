package com.dratavo.common_uses;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs an action once its permissions are granted, asking for the missing ones first. The
 * activity must pass its onRequestPermissionsResult arguments to handleResult.
 */
public class PermissionRequestHandler {
    private static final int REQUEST_CODE = 4521;

    private final Activity activity;
    private Runnable onDenied;
    private Runnable onGranted;

    public PermissionRequestHandler(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission(Runnable onDenied, Runnable onGranted, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted.run();
            return;
        }
        this.onDenied = onDenied;
        this.onGranted = onGranted;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Runs the pending granted action when every asked permission was granted, the denied one
     * otherwise. Results of other requests are ignored.
     */
    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || onGranted == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Runnable action = granted ? onGranted : onDenied;
        onGranted = null;
        onDenied = null;
        action.run();
    }
}
