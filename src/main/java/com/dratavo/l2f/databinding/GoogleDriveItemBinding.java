/*
 * Binds google_drive_item, a layout whose whole tree is one AppCompatTextView, so the binding has
 * no child fields and getRoot returns that text view.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class GoogleDriveItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private GoogleDriveItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleDriveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleDriveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_drive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleDriveItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the argument itself; a null rootView
    // throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView, e.g. a plain TextView.
    return new GoogleDriveItemBinding((AppCompatTextView) rootView);
  }
}
