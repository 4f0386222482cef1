/*
 * Connects a ResetPasswordDialog to its layout. The constructor finds the positive and negative
 * buttons in source and routes their clicks to resetPass and cancel. unbind detaches both
 * listeners and drops every reference it holds, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.dratavo.l2f.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavo.l2f.R;

public class ResetPasswordDialog_ViewBinding implements Unbinder {
  private ResetPasswordDialog target;

  private View positiveButton;

  private View negativeButton;

  @UiThread
  public ResetPasswordDialog_ViewBinding(final ResetPasswordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.positiveButton, "method 'resetPass'");
    positiveButton = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // does not call resetPass twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.negativeButton, "method 'cancel'");
    negativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners matters because each anonymous listener captures target, which would
    // keep the dialog reachable from its views.
    positiveButton.setOnClickListener(null);
    positiveButton = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;
  }
}
