/*
 * Wraps the branding_action_bar layout, whose LinearLayout root is the only view exposed; no child
 * views are looked up.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

import java.util.Objects;

public final class BrandingActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BrandingActionBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.branding_action_bar, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingActionBarBinding bind(@NonNull View rootView) {
    // With no children to check, this non-null check is the only validation; it throws a
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new BrandingActionBarBinding((LinearLayout) rootView);
  }
}
