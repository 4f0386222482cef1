/*
 * Binds the auth screen's views onto AuthActivity's fields and routes their clicks and text
 * changes to the activity's methods, then undoes all of it in unbind. The constructor looks up
 * each required view under a root view and casts it to the field's type. Every view that gets a
 * listener is also kept in a private field so unbind can detach that listener later. unbind must
 * run at most once per binding, and a second call throws IllegalStateException.
 */
package com.dratavo.l2f.activity.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.l2f.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  /**
   * Kept only so unbind can clear the click listener on the fb_login view; the other view fields
   * do the same for their own views.
   */
  private View view7f090172;

  private View view7f090192;

  private View view7f090272;

  private View view7f090277;

  private View view7f09019a;

  private View view7f090227;

  /**
   * The watcher instance is kept because removeTextChangedListener removes only the exact object
   * that was added.
   */
  private TextWatcher view7f090227TextWatcher;

  private View view7f090154;

  private TextWatcher view7f090154TextWatcher;

  private View view7f0900c6;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or every required lookup fails.
   */
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into target's fields, so those fields cannot be private; source is the root
   * under which every id is searched.
   */
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.fb_login, "field 'facebookLoginLayout' and method 'onFacebookLogin'");
    target.facebookLoginLayout = Utils.castView(view, R.id.fb_login, "field 'facebookLoginLayout'", LinearLayout.class);
    view7f090172 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onFacebookLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.gp_login, "field 'googleLoginLayout' and method 'onGoogleLogin'");
    target.googleLoginLayout = Utils.castView(view, R.id.gp_login, "field 'googleLoginLayout'", LinearLayout.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneLayout' and method 'onPhoneLogin'");
    target.phoneLayout = Utils.castView(view, R.id.phone, "field 'phoneLayout'", LinearLayout.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photoLayout' and method 'onPhotoLogin'");
    target.photoLayout = Utils.castView(view, R.id.photo, "field 'photoLayout'", LinearLayout.class);
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoLogin();
      }
    });
    // Views from here to phoneTextView get no listener, so no reference is kept for unbind.
    target.phonePhotoLayout = Utils.findRequiredViewAsType(source, R.id.phonePhotoLogin, "field 'phonePhotoLayout'", LinearLayout.class);
    target.socialLayout = Utils.findRequiredViewAsType(source, R.id.socialLogin, "field 'socialLayout'", LinearLayout.class);
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.nameInputLayout, "field 'nameInputLayout'", TextInputLayout.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.authMethod = Utils.findRequiredViewAsType(source, R.id.authMethod, "field 'authMethod'", TextView.class);
    target.typeRequiredInfo = Utils.findRequiredViewAsType(source, R.id.requiredInfoTitle, "field 'typeRequiredInfo'", TextView.class);
    target.authElementContainer = Utils.findRequiredViewAsType(source, R.id.authElementContainer, "field 'authElementContainer'", LinearLayout.class);
    target.socialInfoContainer = Utils.findRequiredViewAsType(source, R.id.socialInfoContainer, "field 'socialInfoContainer'", RelativeLayout.class);
    target.socialIcon = Utils.findRequiredViewAsType(source, R.id.socialIcon, "field 'socialIcon'", ImageView.class);
    target.socialEmail = Utils.findRequiredViewAsType(source, R.id.socialEmail, "field 'socialEmail'", TextView.class);
    target.socialName = Utils.findRequiredViewAsType(source, R.id.socialName, "field 'socialName'", TextView.class);
    target.phoneContainer = Utils.findRequiredViewAsType(source, R.id.phoneContainer, "field 'phoneContainer'", RelativeLayout.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneNumberTextView, "field 'phoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.getStartedButton, "field 'getStarted' and method 'getStarted'");
    target.getStarted = Utils.castView(view, R.id.getStartedButton, "field 'getStarted'", LinearLayout.class);
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStarted();
      }
    });
    // The name and email fields both report to the same afterTextChanged, so the activity gets the
    // text but not which field changed.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameEditText' and method 'afterTextChanged'");
    target.nameEditText = Utils.castView(view, R.id.name, "field 'nameEditText'", TextInputEditText.class);
    view7f090227 = view;
    // Only afterTextChanged forwards anything; the other two callbacks are deliberately empty to
    // satisfy the interface.
    view7f090227TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam turns the Editable into a CharSequence, which cannot fail because Editable
        // extends CharSequence.
        target.afterTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f090227TextWatcher);
    view = Utils.findRequiredView(source, R.id.email, "field 'emailEditText' and method 'afterTextChanged'");
    target.emailEditText = Utils.castView(view, R.id.email, "field 'emailEditText'", TextInputEditText.class);
    view7f090154 = view;
    view7f090154TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(view7f090154TextWatcher);
    target.smallSocialIcon = Utils.findRequiredViewAsType(source, R.id.smallSocialIcon, "field 'smallSocialIcon'", ImageView.class);
    // The close view has a click handler but no field on the activity, so it is looked up with
    // findRequiredView only.
    view = Utils.findRequiredView(source, R.id.close, "method 'closeClicked'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared first, so a repeated call finds null and throws
    // instead of unbinding twice.
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.facebookLoginLayout = null;
    target.googleLoginLayout = null;
    target.phoneLayout = null;
    target.photoLayout = null;
    target.phonePhotoLayout = null;
    target.socialLayout = null;
    target.nameInputLayout = null;
    target.emailInputLayout = null;
    target.toolbar = null;
    target.authMethod = null;
    target.typeRequiredInfo = null;
    target.authElementContainer = null;
    target.socialInfoContainer = null;
    target.socialIcon = null;
    target.socialEmail = null;
    target.socialName = null;
    target.phoneContainer = null;
    target.phoneTextView = null;
    target.getStarted = null;
    target.nameEditText = null;
    target.emailEditText = null;
    target.smallSocialIcon = null;

    // Listeners are detached because each anonymous listener holds the target, and a view that
    // outlives the binding would otherwise keep the activity reachable.
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    ((TextView) view7f090227).removeTextChangedListener(view7f090227TextWatcher);
    view7f090227TextWatcher = null;
    view7f090227 = null;
    ((TextView) view7f090154).removeTextChangedListener(view7f090154TextWatcher);
    view7f090154TextWatcher = null;
    view7f090154 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
