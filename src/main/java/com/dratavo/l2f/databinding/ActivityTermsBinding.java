/*
 * Holds typed, final references to the four required child views of the activity_terms layout: a
 * close button, a divider, a RecyclerView and an AndroidX Toolbar. Both inflate overloads inflate
 * the layout and hand its root to bind. bind finds the four children by id in order and throws,
 * naming the first missing one. getRoot returns the RelativeLayout root.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView termsRecyclerview;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar with
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityTermsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull View divider, @NonNull RecyclerView termsRecyclerview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.divider = divider;
    this.termsRecyclerview = termsRecyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attachToParent true requires a non-null parent for addView
    // below.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If terms_recyclerview is missing, close and divider are found first, the break leaves id at
    // R.id.terms_recyclerview, and toolbar is never searched.
    missingId: {
      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.terms_recyclerview;
      RecyclerView termsRecyclerview = rootView.findViewById(id);
      if (termsRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTermsBinding((RelativeLayout) rootView, close, divider, termsRecyclerview,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
