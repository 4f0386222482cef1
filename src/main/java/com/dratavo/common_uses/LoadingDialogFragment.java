package com.dratavo.common_uses;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dratavo.common_uses.dialog.BaseDialogFragment;

/**
 * The one loading indicator of a screen: a spinner with an optional text, which the user cannot
 * dismiss. The white variant covers the whole screen.
 */
public class LoadingDialogFragment extends BaseDialogFragment {
    private static final String TAG = "LoadingDialogFragment";
    private static final String MESSAGE = "message";
    private static final String WHITE = "white";

    private TextView messageView;

    public static void showDialog(FragmentActivity activity, String message) {
        show(activity, message, false);
    }

    public static void showWhiteBackgroundDialog(FragmentActivity activity) {
        show(activity, null, true);
    }

    /** Changes the text of the indicator already shown; nothing when none is shown. */
    public static void publishLoadingProgress(FragmentActivity activity, String progress) {
        LoadingDialogFragment current = find(activity);
        if (current != null) {
            current.setMessage(progress);
        }
    }

    public static void dismissLoading(FragmentActivity activity) {
        LoadingDialogFragment current = find(activity);
        if (current != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(current).commitNowAllowingStateLoss();
        }
    }

    public static boolean isShowing(FragmentActivity activity) {
        return find(activity) != null;
    }

    /** Shown at once (commitNow), so isShowing is true right after; a second call updates the text. */
    private static void show(FragmentActivity activity, String message, boolean white) {
        LoadingDialogFragment current = find(activity);
        if (current != null) {
            current.setMessage(message);
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.isDestroyed()) {
            return;
        }
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putBoolean(WHITE, white);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        fm.beginTransaction().add(dialog, TAG).commitNowAllowingStateLoss();
    }

    private static LoadingDialogFragment find(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        return fm.isDestroyed() ? null : (LoadingDialogFragment) fm.findFragmentByTag(TAG);
    }

    private void setMessage(String message) {
        requireArguments().putString(MESSAGE, message);
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(requireContext()));
        messageView = new TextView(requireContext());
        layout.addView(messageView);
        setMessage(requireArguments().getString(MESSAGE));
        dialog.setContentView(layout);
        if (requireArguments().getBoolean(WHITE)) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }
}
