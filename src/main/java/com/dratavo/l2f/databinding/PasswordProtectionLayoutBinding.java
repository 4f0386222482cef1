/*
 * Binds password_protection_layout: a LinearLayout root with ten required child views, among them
 * the password EditText, a continue Button, hint and error TextViews, and a loading indicator with
 * its container. bind looks them up in a fixed order and throws at the first missing one, so a
 * returned binding has every field non-null. Both inflate overloads end in bind.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

/**
 * The fields are public and final, so callers read the views directly and cannot replace them
 * after bind.
 */
public final class PasswordProtectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntContinue;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyPassHintTextview;

  @NonNull
  public final EditText etPassword;

  /**
   * Typed as a plain View, so any widget class with this id satisfies the lookup; bind only
   * requires that the id exists.
   */
  @NonNull
  public final View etPasswordUnderline;

  @NonNull
  public final ImageView ivShowPass;

  @NonNull
  public final ImageView loadingIndicator;

  @NonNull
  public final RelativeLayout loadingIndicatorContainer;

  @NonNull
  public final TextView passIncorrectTextview;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private PasswordProtectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntContinue, @NonNull ImageView closeImageview,
      @NonNull LinearLayout contentLayout, @NonNull TextView emptyPassHintTextview,
      @NonNull EditText etPassword, @NonNull View etPasswordUnderline,
      @NonNull ImageView ivShowPass, @NonNull ImageView loadingIndicator,
      @NonNull RelativeLayout loadingIndicatorContainer,
      @NonNull TextView passIncorrectTextview) {
    this.rootView = rootView;
    this.bntContinue = bntContinue;
    this.closeImageview = closeImageview;
    this.contentLayout = contentLayout;
    this.emptyPassHintTextview = emptyPassHintTextview;
    this.etPassword = etPassword;
    this.etPasswordUnderline = etPasswordUnderline;
    this.ivShowPass = ivShowPass;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.passIncorrectTextview = passIncorrectTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordProtectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordProtectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is deferred to addView below and happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.password_protection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordProtectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, from bnt_continue to pass_incorrect_textview, and the first null
    // stores its id and breaks out. For example, if both et_password and loading_indicator are
    // missing, only et_password is reported, because the lookup stops there.
    missingId: {
      Button bntContinue = rootView.findViewById(R.id.bnt_continue);
      if (bntContinue == null) {
        id = R.id.bnt_continue;
        break missingId;
      }
      ImageView closeImageview = rootView.findViewById(R.id.close_imageview);
      if (closeImageview == null) {
        id = R.id.close_imageview;
        break missingId;
      }
      LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
      if (contentLayout == null) {
        id = R.id.contentLayout;
        break missingId;
      }
      TextView emptyPassHintTextview = rootView.findViewById(R.id.empty_pass_hint_textview);
      if (emptyPassHintTextview == null) {
        id = R.id.empty_pass_hint_textview;
        break missingId;
      }
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        id = R.id.et_password;
        break missingId;
      }
      View etPasswordUnderline = rootView.findViewById(R.id.et_password_underline);
      if (etPasswordUnderline == null) {
        id = R.id.et_password_underline;
        break missingId;
      }
      ImageView ivShowPass = rootView.findViewById(R.id.iv_show_pass);
      if (ivShowPass == null) {
        id = R.id.iv_show_pass;
        break missingId;
      }
      ImageView loadingIndicator = rootView.findViewById(R.id.loading_indicator);
      if (loadingIndicator == null) {
        id = R.id.loading_indicator;
        break missingId;
      }
      RelativeLayout loadingIndicatorContainer = rootView.findViewById(R.id.loading_indicator_container);
      if (loadingIndicatorContainer == null) {
        id = R.id.loading_indicator_container;
        break missingId;
      }
      TextView passIncorrectTextview = rootView.findViewById(R.id.pass_incorrect_textview);
      if (passIncorrectTextview == null) {
        id = R.id.pass_incorrect_textview;
        break missingId;
      }
      // Reached only after all ten lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new PasswordProtectionLayoutBinding((LinearLayout) rootView, bntContinue,
          closeImageview, contentLayout, emptyPassHintTextview, etPassword, etPasswordUnderline,
          ivShowPass, loadingIndicator, loadingIndicatorContainer, passIncorrectTextview);
    }
    // getResourceName turns the stored int id into text of the form package:type/entry, so the
    // message names the view, for example ending in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
