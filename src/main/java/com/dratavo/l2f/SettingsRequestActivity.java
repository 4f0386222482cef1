package com.dratavo.l2f;

import android.os.Bundle;

import com.dratavo.common_uses.EditorInterface;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.databinding.SettingsRequestActivityBinding;

/**
 * Shown after the camera permission was denied for the QR scanner. A tap on its text offers the
 * app's system settings page (go-to-settings dialog, id 117), where the camera can be allowed.
 */
public class SettingsRequestActivity extends AbstractBlockableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsRequestActivityBinding binding = SettingsRequestActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.enableCameraTextview.setOnClickListener(v -> showGoToSettingsDialog(
                getString(((EditorInterface) getApplication()).getTakePhotoPermissionNamesForSettings())));
    }
}
