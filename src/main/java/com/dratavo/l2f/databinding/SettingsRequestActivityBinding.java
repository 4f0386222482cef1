/*
 * Binds settings_request_activity, keeping its enable_camera_textview TextView with the
 * LinearLayout root. Both inflate overloads end in bind, which throws if that view is missing.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class SettingsRequestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enableCameraTextview;

  private SettingsRequestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enableCameraTextview) {
    this.rootView = rootView;
    this.enableCameraTextview = enableCameraTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params from the
    // parent; addView attaches afterwards only on request.
    View root = inflater.inflate(R.layout.settings_request_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRequestActivityBinding bind(@NonNull View rootView) {
    int id;
    // The single required view is looked up here; when it is absent, its id is kept and the break
    // skips the return.
    missingId: {
      TextView enableCameraTextview = rootView.findViewById(R.id.enable_camera_textview);
      if (enableCameraTextview == null) {
        id = R.id.enable_camera_textview;
        break missingId;
      }
      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new SettingsRequestActivityBinding((LinearLayout) rootView, enableCameraTextview);
    }
    // Resolves the id to its full resource name, so the message ends in id/enable_camera_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
