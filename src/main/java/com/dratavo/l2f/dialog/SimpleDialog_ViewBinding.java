package com.dratavo.l2f.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavo.l2f.R;

/**
 * Binds the dialog's title, message and close button inside the inflated dialog_error view.
 */
public class SimpleDialog_ViewBinding implements Unbinder {
    private SimpleDialog target;

    private View closeView;

    public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.negativeButton, "method 'close'");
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
        SimpleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.messageTv = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
