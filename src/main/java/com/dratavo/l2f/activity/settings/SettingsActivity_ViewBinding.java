/*
 * Binds the settings screen's views and listeners onto a SettingsActivity, and undoes that
 * binding. The constructor finds each view by ID in the source hierarchy and stores it on the
 * activity's fields. It also wires listeners that pass kiosk switch changes, document ID focus
 * changes and three button clicks on to activity methods. The binding keeps its own references to
 * the views that carry listeners, so unbind can remove those listeners after it nulls the
 * activity's fields. Unbind may run only once per binding.
 */
package com.dratavo.l2f.activity.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.kyleduo.switchbutton.SwitchButton;
import com.dratavo.l2f.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * Uses the window decor view as the search root, so the activity's content view must be set
     * before this is built, or the required lookups fail.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredView throws when an ID is absent, and castView throws when the view has
     * another type. The quoted descriptions name the field or method in that exception's message.
     */
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        target.documentIdContainer = Utils.findRequiredView(source, R.id.document_id_container, "field 'documentIdContainer'");
        View view;
        view = Utils.findRequiredView(source, R.id.kiosk_switch, "field 'kioskSwitch' and method 'switchKioskMode'");
        target.kioskSwitch = Utils.castView(view, R.id.kiosk_switch, "field 'kioskSwitch'", SwitchButton.class);
        kioskSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.switchKioskMode(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.document_id, "field 'docIdEditText' and method 'newPassVerifyFocusChange'");
        target.docIdEditText = Utils.castView(view, R.id.document_id, "field 'docIdEditText'", TextInputEditText.class);
        docIdView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.newPassVerifyFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_pass, "field 'resetPassBtn' and method 'resetPass'");
        target.resetPassBtn = Utils.castView(view, R.id.reset_pass, "field 'resetPassBtn'", Button.class);
        resetPassView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap runs resetPass once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPass();
            }
        });
        view = Utils.findRequiredView(source, R.id.set_pass, "field 'setPassBtn' and method 'startPassActivity'");
        target.setPassBtn = Utils.castView(view, R.id.set_pass, "field 'setPassBtn'", Button.class);
        setPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startPassActivity();
            }
        });
        // The close button has no field on the activity; it is looked up only so its click can
        // reach close.
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        // Target is copied and cleared first, so a second unbind throws instead of touching
        // released views.
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.documentIdContainer = null;
        target.kioskSwitch = null;
        target.docIdEditText = null;
        target.resetPassBtn = null;
        target.setPassBtn = null;

        ((CompoundButton) kioskSwitchView).setOnCheckedChangeListener(null);
        kioskSwitchView = null;
        docIdView.setOnFocusChangeListener(null);
        docIdView = null;
        resetPassView.setOnClickListener(null);
        resetPassView = null;
        setPassView.setOnClickListener(null);
        setPassView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }

    /**
     * Kept only for unbind; they point to the same views as the activity's fields but survive the
     * nulling there.
     */
    private View kioskSwitchView;
    private View docIdView;
    private View resetPassView;
    private View setPassView;
    private View closeView;
}
