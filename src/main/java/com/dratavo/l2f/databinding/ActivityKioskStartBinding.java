/*
 * Holds typed, final references to the views of the activity_kiosk_start layout, so callers skip
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * searches the root's subtree for each of the eight required children in a fixed order. It builds
 * an instance only when all eight are found, and otherwise throws, naming the first missing id.
 * getRoot returns the RelativeLayout root for the caller to display.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class ActivityKioskStartBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reachable only through getRoot, while the child
   * views are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView settingsBtn;

  @NonNull
  public final TextView terms;

  private ActivityKioskStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomLogo,
      @NonNull Button getStarted, @NonNull ImageView infoBtn, @NonNull LinearLayout linearLayout5,
      @NonNull TextView name, @NonNull ImageView preview, @NonNull ImageView settingsBtn,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.bottomLogo = bottomLogo;
    this.getStarted = getStarted;
    this.infoBtn = infoBtn;
    this.linearLayout5 = linearLayout5;
    this.name = name;
    this.preview = preview;
    this.settingsBtn = settingsBtn;
    this.terms = terms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKioskStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no container to be resolved against
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKioskStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies the root's layout params, and
    // attaching is handled by the flag below.
    View root = inflater.inflate(R.layout.activity_kiosk_start, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKioskStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so at a break id still holds the failing id; for
    // example, if bottom_logo and get_started are found but info_btn is not, id is R.id.info_btn
    // and only that id is reported.
    missingId: {
      id = R.id.bottom_logo;
      ImageView bottomLogo = rootView.findViewById(id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.get_started;
      Button getStarted = rootView.findViewById(id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.info_btn;
      ImageView infoBtn = rootView.findViewById(id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.settings_btn;
      ImageView settingsBtn = rootView.findViewById(id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = rootView.findViewById(id);
      if (terms == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityKioskStartBinding((RelativeLayout) rootView, bottomLogo, getStarted,
          infoBtn, linearLayout5, name, preview, settingsBtn, terms);
    }
    // Turns the numeric id back into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
