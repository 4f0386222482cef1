/*
 * Binds the item_upload_file layout, finding six child views under a RelativeLayout root. icon,
 * progress and remove are required and checked in that order. name, progressLayout and upload are
 * looked up but kept even when absent, so those three fields can hold null. Both inflate overloads
 * end in bind.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class ItemUploadFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * May be null: bind stores whatever findViewById returns for name without checking it, so
   * callers must test it before use.
   */
  @Nullable
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  @Nullable
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView remove;

  @Nullable
  public final TextView upload;

  private ItemUploadFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @Nullable TextView name, @NonNull ProgressBar progress,
      @Nullable RelativeLayout progressLayout, @NonNull ImageView remove, @Nullable TextView upload) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.remove = remove;
    this.upload = upload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      // There is no null check for name, progressLayout or upload, so a layout lacking them still
      // binds, and the failure order for required views stays icon, progress, remove.
      TextView name = rootView.findViewById(R.id.name);
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      RelativeLayout progressLayout = rootView.findViewById(R.id.progress_layout);
      ImageView remove = rootView.findViewById(R.id.remove);
      if (remove == null) {
        id = R.id.remove;
        break missingId;
      }
      TextView upload = rootView.findViewById(R.id.upload);
      // Reached only when all three required views were found; the root itself must be a
      // RelativeLayout or the cast throws.
      return new ItemUploadFileBinding((RelativeLayout) rootView, icon, name, progress,
          progressLayout, remove, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
