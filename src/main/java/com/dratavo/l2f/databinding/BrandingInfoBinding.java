/*
 * Wraps the branding_info layout so callers reach its child views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and end in bind. bind either
 * returns an instance with every required field filled or throws. getRoot hands back the outer
 * RelativeLayout. Five fields (agree, bottomLine, bottomShadow, scrollView, topShadow) are looked
 * up without a check and may hold null, so code reading them must test for null first.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BrandingInfoBinding implements ViewBinding {
  /**
   * Outer view of the layout and the value getRoot returns; the cast in bind requires the layout's
   * root element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the inflated tree has no view with this id; bind accepts that case instead of
   * throwing.
   */
  @Nullable
  public final LinearLayout agree;

  @Nullable
  public final View bottomLine;

  @Nullable
  public final FrameLayout bottomShadow;

  @NonNull
  public final LinearLayout descriptionPanel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView projectDesc;

  /**
   * May be null like the other optional views, so scrolling code must check it before use.
   */
  @Nullable
  public final ScrollView scrollView;

  @Nullable
  public final FrameLayout topShadow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTemplateAndService;

  @NonNull
  public final LinearLayout watch;

  @NonNull
  public final View whiteDivider;

  private BrandingInfoBinding(@NonNull RelativeLayout rootView, @Nullable LinearLayout agree,
      @Nullable View bottomLine, @Nullable FrameLayout bottomShadow,
      @NonNull LinearLayout descriptionPanel, @NonNull ImageView ivIcon,
      @NonNull TextView projectDesc, @Nullable ScrollView scrollView,
      @Nullable FrameLayout topShadow, @NonNull TextView tvMessage,
      @NonNull TextView tvTemplateAndService, @NonNull LinearLayout watch,
      @NonNull View whiteDivider) {
    this.rootView = rootView;
    this.agree = agree;
    this.bottomLine = bottomLine;
    this.bottomShadow = bottomShadow;
    this.descriptionPanel = descriptionPanel;
    this.ivIcon = ivIcon;
    this.projectDesc = projectDesc;
    this.scrollView = scrollView;
    this.topShadow = topShadow;
    this.tvMessage = tvMessage;
    this.tvTemplateAndService = tvTemplateAndService;
    this.watch = watch;
    this.whiteDivider = whiteDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflater has no parent to build the root's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit the root's layout params to parent without
    // adding it; the add happens below only when asked, before bind runs.
    View root = inflater.inflate(R.layout.branding_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandingInfoBinding bind(@NonNull View rootView) {
    // Set just before each required lookup and left alone by the optional ones, so after a break
    // it names the view that was missing.
    int id;
    missingId: {
      // Optional views: these may be absent in some layout variants.
      LinearLayout agree = rootView.findViewById(R.id.agree);

      View bottomLine = rootView.findViewById(R.id.bottomLine);

      FrameLayout bottomShadow = rootView.findViewById(R.id.bottomShadow);

      // Example: if description_panel is found but iv_icon is not, id holds R.id.iv_icon at the
      // break and the exception text ends with that view's resource name.
      id = R.id.description_panel;
      LinearLayout descriptionPanel = rootView.findViewById(id);
      if (descriptionPanel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.project_desc;
      TextView projectDesc = rootView.findViewById(id);
      if (projectDesc == null) {
        break missingId;
      }

      // Optional lookup; it does not update id, so a later failure still reports the right view.
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);

      FrameLayout topShadow = rootView.findViewById(R.id.topShadow);

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_template_and_service;
      TextView tvTemplateAndService = rootView.findViewById(id);
      if (tvTemplateAndService == null) {
        break missingId;
      }

      id = R.id.watch;
      LinearLayout watch = rootView.findViewById(id);
      if (watch == null) {
        break missingId;
      }

      id = R.id.white_divider;
      View whiteDivider = rootView.findViewById(id);
      if (whiteDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child view was found.
      return new BrandingInfoBinding((RelativeLayout) rootView, agree, bottomLine, bottomShadow,
          descriptionPanel, ivIcon, projectDesc, scrollView, topShadow, tvMessage,
          tvTemplateAndService, watch, whiteDivider);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
