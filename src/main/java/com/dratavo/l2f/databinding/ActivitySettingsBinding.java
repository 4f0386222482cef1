/*
 * Holds typed, final references to the twelve required child views of the activity_settings
 * layout. These include a Material text input for the document id and a SwitchButton from an
 * external library. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id in a fixed order and constructs an instance only when every lookup
 * succeeds. The first missing id ends the search and is named in the thrown exception; getRoot
 * returns the RelativeLayout root.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.dratavo.l2f.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextInputEditText documentId;

  @NonNull
  public final LinearLayout documentIdContainer;

  @NonNull
  public final TextInputLayout documentIdInput;

  @NonNull
  public final RelativeLayout header;

  /**
   * A SwitchButton from an external library, not a platform Switch, so its state and listener
   * methods are the ones that library defines.
   */
  @NonNull
  public final SwitchButton kioskSwitch;

  @NonNull
  public final RelativeLayout kioskSwitchContainer;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView passwordTitle2;

  @NonNull
  public final Button resetPass;

  @NonNull
  public final LinearLayout resetPassContainer;

  @NonNull
  public final Button setPass;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull TextInputEditText documentId, @NonNull LinearLayout documentIdContainer,
      @NonNull TextInputLayout documentIdInput, @NonNull RelativeLayout header,
      @NonNull SwitchButton kioskSwitch, @NonNull RelativeLayout kioskSwitchContainer,
      @NonNull TextView passwordTitle, @NonNull TextView passwordTitle2, @NonNull Button resetPass,
      @NonNull LinearLayout resetPassContainer, @NonNull Button setPass) {
    this.rootView = rootView;
    this.close = close;
    this.documentId = documentId;
    this.documentIdContainer = documentIdContainer;
    this.documentIdInput = documentIdInput;
    this.header = header;
    this.kioskSwitch = kioskSwitch;
    this.kioskSwitchContainer = kioskSwitchContainer;
    this.passwordTitle = passwordTitle;
    this.passwordTitle2 = passwordTitle2;
    this.resetPass = resetPass;
    this.resetPassContainer = resetPassContainer;
    this.setPass = setPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; with attachToParent true and a null parent, addView below throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks fixes which id is reported: if both document_id and set_pass are
    // missing, the break comes at document_id, the second step, and set_pass is never searched.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.document_id;
      TextInputEditText documentId = rootView.findViewById(id);
      if (documentId == null) {
        break missingId;
      }

      id = R.id.document_id_container;
      LinearLayout documentIdContainer = rootView.findViewById(id);
      if (documentIdContainer == null) {
        break missingId;
      }

      // This id is camel case while its neighbours use underscores; the lookup must match the
      // layout's id exactly, and R.id.documentIdInput is a different id from R.id.document_id.
      id = R.id.documentIdInput;
      TextInputLayout documentIdInput = rootView.findViewById(id);
      if (documentIdInput == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The null check does not catch a view with this id that is not a SwitchButton; the implicit
      // cast on assignment throws ClassCastException instead.
      id = R.id.kiosk_switch;
      SwitchButton kioskSwitch = rootView.findViewById(id);
      if (kioskSwitch == null) {
        break missingId;
      }

      id = R.id.kiosk_switch_container;
      RelativeLayout kioskSwitchContainer = rootView.findViewById(id);
      if (kioskSwitchContainer == null) {
        break missingId;
      }

      // R.id.password_title is also used by the set-password layout; the search is confined to
      // rootView's subtree, so each binding gets its own layout's view.
      id = R.id.password_title;
      TextView passwordTitle = rootView.findViewById(id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.password_title2;
      TextView passwordTitle2 = rootView.findViewById(id);
      if (passwordTitle2 == null) {
        break missingId;
      }

      id = R.id.reset_pass;
      Button resetPass = rootView.findViewById(id);
      if (resetPass == null) {
        break missingId;
      }

      id = R.id.reset_pass_container;
      LinearLayout resetPassContainer = rootView.findViewById(id);
      if (resetPassContainer == null) {
        break missingId;
      }

      id = R.id.set_pass;
      Button setPass = rootView.findViewById(id);
      if (setPass == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, close, documentId,
          documentIdContainer, documentIdInput, header, kioskSwitch, kioskSwitchContainer,
          passwordTitle, passwordTitle2, resetPass, resetPassContainer, setPass);
    }
    // Maps the numeric id back to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
