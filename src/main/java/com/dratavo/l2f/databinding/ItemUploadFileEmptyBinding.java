/*
 * Binds item_upload_file_empty, holding its icon and remove ImageViews with the RelativeLayout
 * root. Only icon is required: bind throws when it is missing but accepts a null remove. Each
 * inflate path finishes in bind.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class ItemUploadFileEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Nullable because bind keeps whatever the lookup returns; a layout without a remove view yields
   * null here.
   */
  @Nullable
  public final ImageView remove;

  private ItemUploadFileEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @Nullable ImageView remove) {
    this.rootView = rootView;
    this.icon = icon;
    this.remove = remove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadFileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadFileEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root proper layout params; addView below attaches
    // only on request.
    View root = inflater.inflate(R.layout.item_upload_file_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadFileEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      ImageView remove = rootView.findViewById(R.id.remove);
      return new ItemUploadFileEmptyBinding((RelativeLayout) rootView, icon, remove);
    }
    // Only an absent icon reaches this point, so the message always ends with the icon's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
