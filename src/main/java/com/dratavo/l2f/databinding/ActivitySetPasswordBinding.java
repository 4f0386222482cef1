/*
 * Holds typed, final references to the eleven required child views of the activity_set_password
 * layout. These include two Material text inputs, each bound alongside a TextInputLayout, and two
 * image buttons. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * each child by id in a fixed order and builds an instance only when all are present; otherwise it
 * throws, naming the first missing id. The private constructor sets every field once, and getRoot
 * returns the RelativeLayout root.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.l2f.R;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final Button done;

  /**
   * header and passContainer are RelativeLayouts found by id inside the root, so they are distinct
   * from the RelativeLayout root itself.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageButton ivShowPass;

  @NonNull
  public final ImageButton ivShowVerPass;

  @NonNull
  public final RelativeLayout passContainer;

  /**
   * password, passwordVerify, passwordLayout and passwordVerLayout are each bound as independent
   * views, so each needs its own id in the layout.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextInputLayout passwordVerLayout;

  @NonNull
  public final TextInputEditText passwordVerify;

  private ActivitySetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton close, @NonNull Button done, @NonNull RelativeLayout header,
      @NonNull ImageButton ivShowPass, @NonNull ImageButton ivShowVerPass,
      @NonNull RelativeLayout passContainer, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView passwordTitle,
      @NonNull TextInputLayout passwordVerLayout, @NonNull TextInputEditText passwordVerify) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.header = header;
    this.ivShowPass = ivShowPass;
    this.ivShowVerPass = ivShowVerPass;
    this.passContainer = passContainer;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordTitle = passwordTitle;
    this.passwordVerLayout = passwordVerLayout;
    this.passwordVerify = passwordVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false; when attachToParent is true, the parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If password_layout is absent, the break happens at that step and the message names
    // password_layout, even if password_title or later ids are also missing, because those are
    // never searched.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // R.id.done and R.id.close are ids that other layouts also use; findViewById searches only
      // rootView and its descendants, so the match comes from this layout.
      id = R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_show_pass;
      ImageButton ivShowPass = rootView.findViewById(id);
      if (ivShowPass == null) {
        break missingId;
      }

      id = R.id.iv_show_ver_pass;
      ImageButton ivShowVerPass = rootView.findViewById(id);
      if (ivShowVerPass == null) {
        break missingId;
      }

      id = R.id.pass_container;
      RelativeLayout passContainer = rootView.findViewById(id);
      if (passContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = rootView.findViewById(id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.password_ver_layout;
      TextInputLayout passwordVerLayout = rootView.findViewById(id);
      if (passwordVerLayout == null) {
        break missingId;
      }

      id = R.id.password_verify;
      TextInputEditText passwordVerify = rootView.findViewById(id);
      if (passwordVerify == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivitySetPasswordBinding((RelativeLayout) rootView, close, done, header,
          ivShowPass, ivShowVerPass, passContainer, password, passwordLayout, passwordTitle,
          passwordVerLayout, passwordVerify);
    }
    // The numeric id is turned back into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
