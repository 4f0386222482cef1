/*
 * Holds typed, final references to the seventeen public view fields of the activity_requested_data
 * layout, plus its RelativeLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up sixteen children by id in the alphabetical order of the field names
 * and builds an instance only if all are present; otherwise it throws, naming the first missing
 * id. fragmentContent is never looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class ActivityRequestedDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout additionalContainer;

  /**
   * Typed as plain View, so a view of any class carrying the bottomLine id satisfies bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final FrameLayout bottomShadow;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final ImageView closePanel;

  @NonNull
  public final View divider;

  @NonNull
  public final Button done;

  @NonNull
  public final FrameLayout doneLayout;

  @NonNull
  public final LinearLayout files;

  /**
   * Same object as the private rootView; bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout fragmentContent;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final LinearLayout googleDrive;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout topShadow;

  @NonNull
  public final TextView tvHeader;

  private ActivityRequestedDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalContainer, @NonNull View bottomLine,
      @NonNull LinearLayout bottomPanel, @NonNull FrameLayout bottomShadow,
      @NonNull LinearLayout camera, @NonNull ImageView closePanel, @NonNull View divider,
      @NonNull Button done, @NonNull FrameLayout doneLayout, @NonNull LinearLayout files,
      @NonNull RelativeLayout fragmentContent, @NonNull LinearLayout gallery,
      @NonNull LinearLayout googleDrive, @NonNull FrameLayout overlay,
      @NonNull ScrollView scrollView, @NonNull FrameLayout topShadow, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.additionalContainer = additionalContainer;
    this.bottomLine = bottomLine;
    this.bottomPanel = bottomPanel;
    this.bottomShadow = bottomShadow;
    this.camera = camera;
    this.closePanel = closePanel;
    this.divider = divider;
    this.done = done;
    this.doneLayout = doneLayout;
    this.files = files;
    this.fragmentContent = fragmentContent;
    this.gallery = gallery;
    this.googleDrive = googleDrive;
    this.overlay = overlay;
    this.scrollView = scrollView;
    this.topShadow = topShadow;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done separately
    // below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_requested_data, parent, false);
    // Needs a non-null parent when attachToParent is true; addView on null throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestedDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field-name order, and that order decides which id is reported when several
    // are missing: if both camera and overlay are absent, the break comes at camera and the
    // message names only camera.
    missingId: {
      id = R.id.additional_container;
      LinearLayout additionalContainer = rootView.findViewById(id);
      if (additionalContainer == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      FrameLayout bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.camera;
      LinearLayout camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.close_panel;
      ImageView closePanel = rootView.findViewById(id);
      if (closePanel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.doneLayout;
      FrameLayout doneLayout = rootView.findViewById(id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.files;
      LinearLayout files = rootView.findViewById(id);
      if (files == null) {
        break missingId;
      }

      // No search or null check for fragmentContent: the root is cast directly, and this cast
      // throws ClassCastException before the gallery lookup if the root is not a RelativeLayout.
      RelativeLayout fragmentContent = (RelativeLayout) rootView;

      id = R.id.gallery;
      LinearLayout gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.google_drive;
      LinearLayout googleDrive = rootView.findViewById(id);
      if (googleDrive == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topShadow;
      FrameLayout topShadow = rootView.findViewById(id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail here, because the cast for fragmentContent
      // already succeeded; rootView and fragmentContent receive the same object.
      return new ActivityRequestedDataBinding((RelativeLayout) rootView, additionalContainer,
          bottomLine, bottomPanel, bottomShadow, camera, closePanel, divider, done, doneLayout,
          files, fragmentContent, gallery, googleDrive, overlay, scrollView, topShadow, tvHeader);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers must catch that type to
    // handle a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
