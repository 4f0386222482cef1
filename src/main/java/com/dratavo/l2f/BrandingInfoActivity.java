package com.dratavo.l2f;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.databinding.BrandingActionBarBinding;
import com.dratavo.l2f.databinding.BrandingInfoBinding;
import com.dratavo.l2f.entity.ResponseResolve;
import com.squareup.picasso.Picasso;

/**
 * The form's welcome agreement, from the L2FInfo stored by resolve: logo, name, welcome message
 * and agreement text. Agree finishes with RESULT_OK; back leaves the default RESULT_CANCELED.
 * "Watch" shows only when the form has a video_url and opens it.
 */
public class BrandingInfoActivity extends AbstractBlockableActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrandingInfoBinding binding = BrandingInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(BrandingActionBarBinding.inflate(getLayoutInflater()).getRoot());
        }

        ResponseResolve.L2FInfo info = FormFillerPreferenceHelper.getInstance().getL2FInfo();
        if (!TextUtils.isEmpty(info.logo)) {
            Picasso.get().load(info.logo).into(binding.ivIcon);
        }
        binding.projectDesc.setText(info.filename);
        binding.tvMessage.setText(info.welcome_message);
        binding.tvTemplateAndService.setText(info.welcome_agreement_text);

        binding.watch.setVisibility(TextUtils.isEmpty(info.video_url) ? View.GONE : View.VISIBLE);
        binding.watch.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.video_url))));
        binding.agree.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
