/*
 * Connects ChangePasswordActivity's annotated fields and handler methods to the views of its
 * layout, in the form ButterKnife's binder uses. The constructor looks each required view up under
 * a root view, casts it into the activity's field and installs a focus listener, text watcher or
 * click listener that forwards to the matching activity method. It keeps every view it attached a
 * listener to, and every watcher, so unbind can detach exactly those and null the activity's
 * fields. unbind may run once; a second call throws.
 */
package com.dratavo.l2f.activity.changepassword;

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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ChangePasswordActivity target;

  /**
   * Views and watchers are kept only so unbind can detach the same listener instances;
   * removeTextChangedListener needs the identical watcher object.
   */
  private View oldPassView;
  private TextWatcher oldPassWatcher;
  private View newPassView;
  private TextWatcher newPassWatcher;
  private View newPassVerView;
  private TextWatcher newPassVerWatcher;
  private View showOldPassView;
  private View showNewPassView;
  private View showVerPassView;
  private View doneBtnView;
  private View closeView;

  /**
   * Uses the window's decor view as the root, which contains the content view the activity set.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout lacking any of these views fails here rather than later with a null field.
    target.oldPasswordLayout = Utils.findRequiredViewAsType(source, R.id.old_pass_layout, "field 'oldPasswordLayout'", TextInputLayout.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.new_pass_layout, "field 'newPasswordLayout'", TextInputLayout.class);
    target.newPasswordVerifyLayout = Utils.findRequiredViewAsType(source, R.id.new_pass_ver_layout, "field 'newPasswordVerifyLayout'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.old_pass, "field 'oldPassEditText', method 'oldPassFocusChange', and method 'afterTextChangedOld'");
    target.oldPassEditText = Utils.castView(view, R.id.old_pass, "field 'oldPassEditText'", TextInputEditText.class);
    oldPassView = view;
    // The focus flag p1 is dropped; focusChanged queries the focus of all three fields itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.oldPassFocusChange();
      }
    });
    // Only afterTextChanged forwards, so the activity reacts to the settled text.
    oldPassWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChangedOld(p0);
      }
    };
    ((TextView) view).addTextChangedListener(oldPassWatcher);
    view = Utils.findRequiredView(source, R.id.new_pass, "field 'newPassEditText', method 'newPassFocusChange', and method 'afterTextChanged'");
    target.newPassEditText = Utils.castView(view, R.id.new_pass, "field 'newPassEditText'", TextInputEditText.class);
    newPassView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.newPassFocusChange();
      }
    });
    newPassWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(newPassWatcher);
    view = Utils.findRequiredView(source, R.id.new_pass_ver, "field 'newPassVerEditText', method 'newPassVerifyFocusChange', and method 'afterTextChangedVerify'");
    target.newPassVerEditText = Utils.castView(view, R.id.new_pass_ver, "field 'newPassVerEditText'", TextInputEditText.class);
    newPassVerView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.newPassVerifyFocusChange();
      }
    });
    newPassVerWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(newPassVerWatcher);
    view = Utils.findRequiredView(source, R.id.iv_show_pass, "field 'showOldPass' and method 'showOldPass'");
    target.showOldPass = Utils.castView(view, R.id.iv_show_pass, "field 'showOldPass'", ImageView.class);
    showOldPassView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOldPass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_new_pass, "field 'showNewPass' and method 'showNewPass'");
    target.showNewPass = Utils.castView(view, R.id.iv_show_new_pass, "field 'showNewPass'", ImageView.class);
    showNewPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNewPass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_ver_pass, "field 'showVerPass' and method 'showPassVer'");
    target.showVerPass = Utils.castView(view, R.id.iv_show_ver_pass, "field 'showVerPass'", ImageView.class);
    showVerPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassVer(p0);
      }
    });
    // doneBtn is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.done, "field 'doneBtn' and method 'done'");
    target.doneBtn = view;
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // The close button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind throw instead
    // of touching cleared views.
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordLayout = null;
    target.newPasswordLayout = null;
    target.newPasswordVerifyLayout = null;
    target.oldPassEditText = null;
    target.newPassEditText = null;
    target.newPassVerEditText = null;
    target.showOldPass = null;
    target.showNewPass = null;
    target.showVerPass = null;
    target.doneBtn = null;

    // Listeners are removed through the stored views, not the activity's fields, which were just
    // set to null.
    oldPassView.setOnFocusChangeListener(null);
    ((TextView) oldPassView).removeTextChangedListener(oldPassWatcher);
    oldPassWatcher = null;
    oldPassView = null;
    newPassView.setOnFocusChangeListener(null);
    ((TextView) newPassView).removeTextChangedListener(newPassWatcher);
    newPassWatcher = null;
    newPassView = null;
    newPassVerView.setOnFocusChangeListener(null);
    ((TextView) newPassVerView).removeTextChangedListener(newPassVerWatcher);
    newPassVerWatcher = null;
    newPassVerView = null;
    showOldPassView.setOnClickListener(null);
    showOldPassView = null;
    showNewPassView.setOnClickListener(null);
    showNewPassView = null;
    showVerPassView.setOnClickListener(null);
    showVerPassView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
