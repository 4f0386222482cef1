/*
 * Binds EnterPasswordActivity's annotated members. It looks up the password field, its layout and
 * the Enter button in the source view, and attaches debouncing click listeners that call enter()
 * and cancel(). unbind clears those fields and listeners and may run only once per binding.
 */
package com.dratavo.l2f.activity.enterpassword;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.l2f.R;

public class EnterPasswordActivity_ViewBinding implements Unbinder {
  private EnterPasswordActivity target;

  private View view7f09015f;

  private View view7f0900af;

  public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target) {
    // With no source view given, the activity's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public EnterPasswordActivity_ViewBinding(final EnterPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", TextInputEditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
    // One lookup of the Enter view serves as both the btnEnter field and the click target. The
    // stored reference is what unbind later detaches.
    view = Utils.findRequiredView(source, R.id.enter, "field 'btnEnter' and method 'enter'");
    target.btnEnter = Utils.castView(view, R.id.enter, "field 'btnEnter'", Button.class);
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    EnterPasswordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.passwordLayout = null;
    target.btnEnter = null;

    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
  }
}
