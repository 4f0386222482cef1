package com.dratavo.l2f.ersd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dratavo.common_uses.utils.KeyboardUtils;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.databinding.ErsdGetCopyFragmentBinding;

/**
 * The phone form of "send via email", pushed over ErsdActivity. The field starts with the last
 * stored address; send closes the form and hands the typed address to ErsdActivity.setEmail,
 * close only closes it.
 */
public class ErsdGetCopyFragment extends Fragment {

    private ErsdGetCopyFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ErsdGetCopyFragmentBinding.inflate(inflater, container, false);
        binding.enterEmailEdittext.setText(FormFillerPreferenceHelper.getInstance().getEmail());
        binding.closeButton.setOnClickListener(v -> close());
        binding.sendButton.setOnClickListener(v -> {
            ErsdActivity activity = (ErsdActivity) requireActivity();
            String email = String.valueOf(binding.enterEmailEdittext.getText()).trim();
            close();
            activity.setEmail(email);
        });
        return binding.getRoot();
    }

    private void close() {
        KeyboardUtils.hideKeyboard(binding.enterEmailEdittext);
        getParentFragmentManager().popBackStack();
    }
}
