/*
 * Binds sample_finish_filling: a FrameLayout root holding a continue Button and a TextView.
 * inflate always ends in bind, which requires both children and fails on the first one missing.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class SampleFinishFillingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvText1;

  private SampleFinishFillingBinding(@NonNull FrameLayout rootView, @NonNull Button btnContinue,
      @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleFinishFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleFinishFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView step taken when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sample_finish_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleFinishFillingBinding bind(@NonNull View rootView) {
    int id;
    // btn_continue is checked before tv_text1, so if both are absent the exception names
    // btn_continue alone.
    missingId: {
      Button btnContinue = rootView.findViewById(R.id.btn_continue);
      if (btnContinue == null) {
        id = R.id.btn_continue;
        break missingId;
      }
      TextView tvText1 = rootView.findViewById(R.id.tv_text1);
      if (tvText1 == null) {
        id = R.id.tv_text1;
        break missingId;
      }
      // The root must be a FrameLayout here; any other root type makes this cast throw
      // ClassCastException.
      return new SampleFinishFillingBinding((FrameLayout) rootView, btnContinue, tvText1);
    }
    // Only the break above reaches this; the int id becomes a readable resource name, for example
    // one ending in id/tv_text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
