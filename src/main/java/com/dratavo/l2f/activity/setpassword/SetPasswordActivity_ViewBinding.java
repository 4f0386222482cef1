/*
 * ButterKnife.bind(activity) constructs this class to fill the activity's annotated fields. The
 * constructor finds each view by id, casts it and assigns it to the activity. It also attaches
 * click, focus and text listeners that forward to the activity's annotated methods. Every view
 * that got a listener, and both text watchers, are kept in fields so unbind can detach exactly
 * those listeners. unbind may run only once, because it clears target and throws if target is
 * already null.
 */
package com.dratavo.l2f.activity.setpassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.l2f.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SetPasswordActivity target;

  /**
   * Holds the iv_show_pass view so unbind can remove its click listener.
   */
  private View view2131296727;

  private View view2131296728;

  private View view2131296867;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view2131296867TextWatcher;

  private View view2131296874;

  private TextWatcher view2131296874TextWatcher;

  private View view2131296552;

  private View view2131296454;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as root, so the id lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_show_pass, "field 'showPass' and method 'showPass'");
    target.showPass = Utils.castView(view, R.id.iv_show_pass, "field 'showPass'", ImageView.class);
    view2131296727 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_ver_pass, "field 'showVerPass' and method 'showPassVer'");
    target.showVerPass = Utils.castView(view, R.id.iv_show_ver_pass, "field 'showVerPass'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassVer(p0);
      }
    });
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.passwordVerifyLayout = Utils.findRequiredViewAsType(source, R.id.password_ver_layout, "field 'passwordVerifyLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordEditText', method 'passFocusChange', and method 'afterTextChanged'");
    target.passwordEditText = Utils.castView(view, R.id.password, "field 'passwordEditText'", TextInputEditText.class);
    view2131296867 = view;
    // Both focus arguments are ignored; the activity re-reads hasFocus on both fields itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.passFocusChange();
      }
    });
    // Only afterTextChanged forwards to the activity; the other two callbacks are left empty.
    view2131296867TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296867TextWatcher);
    view = Utils.findRequiredView(source, R.id.password_verify, "field 'passwordVerifyEditText', method 'passVerifyFocusChange', and method 'afterTextChangedVerify'");
    target.passwordVerifyEditText = Utils.castView(view, R.id.password_verify, "field 'passwordVerifyEditText'", TextInputEditText.class);
    view2131296874 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.passVerifyFocusChange();
      }
    });
    view2131296874TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedVerify(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296874TextWatcher);
    view = Utils.findRequiredView(source, R.id.done, "field 'doneBtn' and method 'done'");
    // doneBtn is a plain View, so no cast is needed.
    target.doneBtn = view;
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // close has a click handler but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // target is read and cleared before anything else, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds views from this layout.
    target.showPass = null;
    target.showVerPass = null;
    target.passwordLayout = null;
    target.passwordVerifyLayout = null;
    target.passwordEditText = null;
    target.passwordVerifyEditText = null;
    target.doneBtn = null;

    // Listeners are detached first, so the views stop holding anonymous classes that reference the
    // activity.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296867.setOnFocusChangeListener(null);
    ((TextView) view2131296867).removeTextChangedListener(view2131296867TextWatcher);
    view2131296867TextWatcher = null;
    view2131296867 = null;
    view2131296874.setOnFocusChangeListener(null);
    ((TextView) view2131296874).removeTextChangedListener(view2131296874TextWatcher);
    view2131296874TextWatcher = null;
    view2131296874 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
