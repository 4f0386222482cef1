/*
 * Binds the finish_filling layout, a FrameLayout root holding a continue button, an email trigger
 * panel, an email EditText inside its own panel, and a SwitchButton, to typed fields. inflate
 * creates the tree and calls bind. bind checks five children by id and throws on the first one
 * missing. The contentLayout field is not looked up but taken from the root.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.dratavo.l2f.R;

public final class FinishFillingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Same object as rootView and as the value of getRoot, so a change made through either reference
   * shows in both.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RelativeLayout emailTriggerPanel;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout etEmailPanel;

  @NonNull
  public final SwitchButton sbEmailVisible;

  /**
   * Private; reached only from bind once the five required lookups have passed.
   */
  private FinishFillingBinding(@NonNull FrameLayout rootView, @NonNull Button btnContinue,
      @NonNull FrameLayout contentLayout, @NonNull RelativeLayout emailTriggerPanel,
      @NonNull EditText etEmail, @NonNull LinearLayout etEmailPanel,
      @NonNull SwitchButton sbEmailVisible) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.contentLayout = contentLayout;
    this.emailTriggerPanel = emailTriggerPanel;
    this.etEmail = etEmail;
    this.etEmailPanel = etEmailPanel;
    this.sbEmailVisible = sbEmailVisible;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishFillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the manual addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.finish_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishFillingBinding bind(@NonNull View rootView) {
    // Records each required id before its lookup so a break leaves it naming the absent view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // contentLayout needs no null check because it is the root itself. Its cast comes after the
      // btn_continue check, so a non-FrameLayout root with that button missing gives a
      // NullPointerException, while one with the button present gives a ClassCastException.
      id = R.id.email_trigger_panel;
      RelativeLayout emailTriggerPanel = rootView.findViewById(id);
      if (emailTriggerPanel == null) {
        break missingId;
      }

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

      id = R.id.sb_email_visible;
      SwitchButton sbEmailVisible = rootView.findViewById(id);
      if (sbEmailVisible == null) {
        break missingId;
      }

      // By this point the root's cast to FrameLayout has already succeeded once, so this second
      // cast cannot fail.
      return new FinishFillingBinding((FrameLayout) rootView, btnContinue, contentLayout,
          emailTriggerPanel, etEmail, etEmailPanel, sbEmailVisible);
    }
    // Reached only through a break, with id naming the required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
