/*
 * Extends the base start-screen binding to bind KioskStartActivity's preview image and form-name
 * views, and connects debouncing click listeners to getStarted and onTermsClick. The superclass
 * constructor binds its own views first. unbind clears this class's references and listeners
 * before delegating to super.unbind.
 */
package com.dratavo.l2f.activity.kiosk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractFormFillerStartActivity_ViewBinding;

public class KioskStartActivity_ViewBinding extends AbstractFormFillerStartActivity_ViewBinding {
  private KioskStartActivity target;

  private View view7f090194;

  private View view7f09031a;

  public KioskStartActivity_ViewBinding(KioskStartActivity target) {
    // The decor view is the search root when no source view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  public KioskStartActivity_ViewBinding(final KioskStartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    target.formNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'formNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_started, "method 'getStarted'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStarted();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "method 'onTermsClick'");
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
  }

  @Override
  public void unbind() {
    KioskStartActivity target = this.target;
    // A repeated unbind throws because target is set to null the first time, so super.unbind is
    // reached only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.formNameTv = null;

    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;

    super.unbind();
  }
}
