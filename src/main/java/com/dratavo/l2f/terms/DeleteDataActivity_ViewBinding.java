/*
 * ButterKnife binder that finds the terms text view by id and stores it in the activity's field;
 * unbind clears that field. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when the view is missing or of another type.
 */
package com.dratavo.l2f.terms;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavo.l2f.R;

public class DeleteDataActivity_ViewBinding implements Unbinder {
  private DeleteDataActivity target;

  public DeleteDataActivity_ViewBinding(DeleteDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteDataActivity_ViewBinding(DeleteDataActivity target, View source) {
    this.target = target;

    target.termsTextView = Utils.findRequiredViewAsType(source, R.id.terms_textview, "field 'termsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteDataActivity target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsTextView = null;
  }
}
