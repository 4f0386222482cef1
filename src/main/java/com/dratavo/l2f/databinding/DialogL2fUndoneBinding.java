/*
 * Binds the dialog_l2f_undone layout, a LinearLayout whose only looked-up child is the Button let.
 * inflate creates the tree, adds it to parent only when asked, and passes it to bind.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class DialogL2fUndoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button let;

  private DialogL2fUndoneBinding(@NonNull LinearLayout rootView, @NonNull Button let) {
    this.rootView = rootView;
    this.let = let;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogL2fUndoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogL2fUndoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_l2f_undone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogL2fUndoneBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block. The null check and message are
    // written inline but give the same exception text as the other bindings.
    Button let = rootView.findViewById(R.id.let);
    if (let == null) {
      String missingId = rootView.getResources().getResourceName(R.id.let);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new DialogL2fUndoneBinding((LinearLayout) rootView, let);
  }
}
