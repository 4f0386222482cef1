/*
 * Binds the form_filler_google_drive_fragment layout: a RelativeLayout root holding a header, a
 * back ImageButton, a logout button, a text view for the cloud name and a RecyclerView. inflate
 * builds the tree and calls bind. bind resolves the five children in field order and throws a
 * NullPointerException naming the first absent id, so every field of a returned instance is set.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class FormFillerGoogleDriveFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final RelativeLayout header;

  /**
   * Only the view is bound here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvCloudName;

  /**
   * Private; bind calls it only after all five lookups succeeded.
   */
  private FormFillerGoogleDriveFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull AppCompatButton btnLogout, @NonNull RelativeLayout header,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvCloudName) {
    this.rootView = rootView;
    this.back = back;
    this.btnLogout = btnLogout;
    this.header = header;
    this.recyclerView = recyclerView;
    this.tvCloudName = tvCloudName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFillerGoogleDriveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFillerGoogleDriveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.form_filler_google_drive_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFillerGoogleDriveFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the id that could not be found,
    // e.g. R.id.header when back and btnLogout were present.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCloudName;
      AppCompatTextView tvCloudName = rootView.findViewById(id);
      if (tvCloudName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FormFillerGoogleDriveFragmentBinding((RelativeLayout) rootView, back, btnLogout,
          header, recyclerView, tvCloudName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, which ties a crash directly to the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
