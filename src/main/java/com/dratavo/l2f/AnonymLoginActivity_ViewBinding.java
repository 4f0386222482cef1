/*
 * Looks up the start screen's form-id field, QR icon and fill button, and assigns them to the
 * activity's fields. It also wires focus and click handlers that call back into the activity, and
 * unbind undoes all of this. The two-argument constructor binds against the given view, and the
 * one-argument form uses the window's decor view. Each view that gets a listener is also kept here
 * so that unbind can detach it. Unbind may run only once per binding.
 */
package com.dratavo.l2f;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavo.l2f.activity.AbstractFormFillerStartActivity_ViewBinding;

/**
 * Binds the start screen's views and handlers on top of the three that the base binding wires.
 */
public class AnonymLoginActivity_ViewBinding extends AbstractFormFillerStartActivity_ViewBinding {
    private AnonymLoginActivity target;

    private View etFormIdView;
    private View btnFillFormView;
    private View tvTermsView;
    private View btnQrView;
    private View orContainerView;

    public AnonymLoginActivity_ViewBinding(AnonymLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnonymLoginActivity_ViewBinding(final AnonymLoginActivity target, View source) {
        // The base binding runs first, so its views are wired before these, and its unbind runs
        // last in unbind below.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_form_id, "field 'etFormId' and method 'onFocusChange'");
        target.etFormId = Utils.castView(view, R.id.et_form_id, "field 'etFormId'", EditText.class);
        etFormIdView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        target.qrIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'qrIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_fill_form, "field 'btnFillForm' and method 'fillForm'");
        target.btnFillForm = Utils.castView(view, R.id.btn_fill_form, "field 'btnFillForm'", Button.class);
        btnFillFormView = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap calls fillForm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fillForm();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms, "method 'onTermsClick'");
        tvTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qr, "method 'launchQRScanner'");
        btnQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.launchQRScanner();
            }
        });
        view = Utils.findRequiredView(source, R.id.orContainer, "method 'orClick'");
        orContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orClick();
            }
        });
    }

    @Override
    public void unbind() {
        AnonymLoginActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again on views
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFormId = null;
        target.qrIcon = null;
        target.btnFillForm = null;

        // Removing the listeners means the views no longer hold the anonymous handlers that
        // reference the activity.
        etFormIdView.setOnFocusChangeListener(null);
        etFormIdView = null;
        btnFillFormView.setOnClickListener(null);
        btnFillFormView = null;
        tvTermsView.setOnClickListener(null);
        tvTermsView = null;
        btnQrView.setOnClickListener(null);
        btnQrView = null;
        orContainerView.setOnClickListener(null);
        orContainerView = null;

        super.unbind();
    }
}
