/*
 * Wraps the list_item_divider layout, whose root is itself an AppCompatTextView. There is no child
 * lookup: bind casts the root and stores the same object as both rootView and tvDivider.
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

public final class ListItemDividerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvDivider;

  private ListItemDividerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDivider) {
    this.rootView = rootView;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerBinding bind(@NonNull View rootView) {
    // The only check bind makes is for a null root, which throws a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an AppCompatTextView; findViewById is
    // not needed because the divider is the root.
    AppCompatTextView tvDivider = (AppCompatTextView) rootView;

    return new ListItemDividerBinding((AppCompatTextView) rootView, tvDivider);
  }
}
