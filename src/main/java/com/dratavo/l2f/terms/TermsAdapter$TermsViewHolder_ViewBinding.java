/*
 * ButterKnife binder that finds the row's root layout and text view inside the given item view and
 * stores them in the holder. unbind nulls both fields and throws if called a second time.
 */
package com.dratavo.l2f.terms;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavo.l2f.R;

public class TermsAdapter$TermsViewHolder_ViewBinding implements Unbinder {
  private TermsAdapter.TermsViewHolder target;

  /**
   * Unlike the activity binders, it has only this constructor, because a holder has no window; the
   * item view must be passed in.
   */
  public TermsAdapter$TermsViewHolder_ViewBinding(TermsAdapter.TermsViewHolder target,
      View source) {
    this.target = target;

    target.termsRoot = Utils.findRequiredViewAsType(source, R.id.terms_item_root, "field 'termsRoot'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.terms_textview, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsAdapter.TermsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsRoot = null;
    target.textView = null;
  }
}
