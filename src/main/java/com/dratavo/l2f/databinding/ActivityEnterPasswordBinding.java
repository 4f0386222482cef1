/*
 * Wraps the inflated activity_enter_password layout so callers reach its root RelativeLayout and
 * its named child views through final fields instead of repeated lookups. Both inflate overloads
 * end in bind, which finds every required view by id under the root and passes them to the private
 * constructor. A binding is therefore either fully populated or not created at all.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.l2f.R;

public final class ActivityEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button enter;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout oldPassContainer;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView passwordTitle;

  /**
   * Private, so the fields only ever hold views that bind has already found to be non-null.
   */
  private ActivityEnterPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull Button enter, @NonNull RelativeLayout header,
      @NonNull RelativeLayout oldPassContainer, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView passwordTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.enter = enter;
    this.header = header;
    this.oldPassContainer = oldPassContainer;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordTitle = passwordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. Attaching is done by hand instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.old_pass_container;
      RelativeLayout oldPassContainer = rootView.findViewById(id);
      if (oldPassContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = rootView.findViewById(id);
      if (passwordTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; another root type fails here
      // with a ClassCastException.
      return new ActivityEnterPasswordBinding((RelativeLayout) rootView, cancel, enter, header,
          oldPassContainer, password, passwordLayout, passwordTitle);
    }
    // id still holds the failed lookup, so if both enter and password are absent, the message
    // names enter, which is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
