/*
 * Binds PasswordProtectionActivity's view fields and listeners. Each view is looked up by id under
 * a root view, cast to the field's type and stored on the activity. Click, editor-action and
 * text-change listeners are attached that forward to the activity's annotated methods. Views that
 * receive listeners are also kept here so unbind can detach those listeners and null every bound
 * field. Unbind works once; a second call throws.
 */
package com.dratavo.l2f.activity.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavo.l2f.R;

public class PasswordProtectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its already-cleared check.
   */
  private PasswordProtectionActivity target;

  private View view2131296378;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view2131296619TextWatcher;

  private View view2131296619;

  private View view2131296727;

  private View view2131296458;

  public PasswordProtectionActivity_ViewBinding(PasswordProtectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's setContentView must
    // already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordProtectionActivity_ViewBinding(final PasswordProtectionActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method for the error message raised when the id is not
    // found or the view has the wrong type.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bnt_continue, "field 'confirmPassButton' and method 'onConfirmPassButtonClicked'");
    target.confirmPassButton = Utils.castView(view, R.id.bnt_continue, "field 'confirmPassButton'", Button.class);
    view2131296378 = view;
    // A debouncing listener filters rapid repeated clicks. The keyboard-action path through
    // performClick also passes through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPassButtonClicked();
      }
    });
    target.viewUnderline = Utils.findRequiredView(source, R.id.et_password_underline, "field 'viewUnderline'");
    view = Utils.findRequiredView(source, R.id.et_password, "field 'passEditText', method 'onEditorAction', and method 'afterTextChanged'");
    target.passEditText = Utils.castView(view, R.id.et_password, "field 'passEditText'", EditText.class);
    view2131296619 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    view2131296619TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296619TextWatcher);
    target.passIncorrectTextView = Utils.findRequiredViewAsType(source, R.id.pass_incorrect_textview, "field 'passIncorrectTextView'", TextView.class);
    target.emptyPassHintTextView = Utils.findRequiredViewAsType(source, R.id.empty_pass_hint_textview, "field 'emptyPassHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pass, "field 'showPassImageView' and method 'onShowPassClicked'");
    target.showPassImageView = Utils.castView(view, R.id.iv_show_pass, "field 'showPassImageView'", ImageView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPassClicked(p0);
      }
    });
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_indicator_container, "field 'loadingContainer'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ImageView.class);
    // The close view binds no field, only a click handler, so this reference exists solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.close_imageview, "method 'onCloseClicked'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordProtectionActivity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.confirmPassButton = null;
    target.viewUnderline = null;
    target.passEditText = null;
    target.passIncorrectTextView = null;
    target.emptyPassHintTextView = null;
    target.showPassImageView = null;
    target.loadingContainer = null;
    target.loadingIndicator = null;

    // Listeners are removed so the views stop holding the anonymous classes that capture the
    // activity.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    ((TextView) view2131296619).setOnEditorActionListener(null);
    ((TextView) view2131296619).removeTextChangedListener(view2131296619TextWatcher);
    view2131296619TextWatcher = null;
    view2131296619 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
