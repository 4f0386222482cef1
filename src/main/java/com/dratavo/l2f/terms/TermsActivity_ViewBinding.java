/*
 * ButterKnife binder for TermsActivity. It stores the recycler view in the activity's field and
 * attaches a click listener on the close view that calls onCloseClick. unbind clears the field and
 * detaches the listener.
 */
package com.dratavo.l2f.terms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavo.l2f.R;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  /**
   * Holds the close view so unbind can remove the listener it was given.
   */
  private View view7f0900c6;

  public TermsActivity_ViewBinding(TermsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    target.termsRecyclerView = Utils.findRequiredViewAsType(source, R.id.terms_recyclerview, "field 'termsRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view7f0900c6 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap goes
    // back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsRecyclerView = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
