/*
 * Wraps the subscrible_dratavo layout: inflate creates the view tree, and bind looks up the
 * subscribe button, the email field and its panel, and the skip text by ID. The result holds these
 * views as final fields. Both inflate paths end in bind, which checks every required view before
 * the private constructor runs, so a binding never exists with a null view field.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

/**
 * Binding for the subscrible_dratavo layout. Its root is a FrameLayout, and the same view is
 * also exposed as contentLayout.
 */
public final class SubscribleDratavoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnSubscrDratavo;

  public final FrameLayout contentLayout;

  public final EditText etEmail;

  public final LinearLayout etEmailPanel;

  public final TextView tvSkip;

  private SubscribleDratavoBinding(FrameLayout rootView, Button btnSubscrDratavo,
      FrameLayout contentLayout, EditText etEmail, LinearLayout etEmailPanel, TextView tvSkip) {
    this.rootView = rootView;
    this.btnSubscrDratavo = btnSubscrDratavo;
    this.contentLayout = contentLayout;
    this.etEmail = etEmail;
    this.etEmailPanel = etEmailPanel;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribleDratavoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribleDratavoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The layout params come from parent when one is
    // given, but the view is added only by the explicit addView below.
    View root = inflater.inflate(R.layout.subscrible_dratavo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribleDratavoBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message below.
    int id;
    missingId: {
      id = R.id.btn_subscr_dratavo;
      Button btnSubscrDratavo = rootView.findViewById(id);
      if (btnSubscrDratavo == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is cast. After the button check, bind therefore
      // needs a FrameLayout root and throws ClassCastException for any other type.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_panel;
      LinearLayout etEmailPanel = rootView.findViewById(id);
      if (etEmailPanel == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      return new SubscribleDratavoBinding((FrameLayout) rootView, btnSubscrDratavo,
          contentLayout, etEmail, etEmailPanel, tvSkip);
    }
    // Reached only through a break. For example, if tv_skip is absent, id still holds
    // R.id.tv_skip, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
