/*
 * Connects the three header buttons of the start activity to its click methods through
 * ButterKnife's Unbinder. The constructor looks each view up in the given root, or in the window's
 * decor view, and attaches a debouncing listener that forwards the tap. unbind later detaches all
 * of them.
 */
package com.dratavo.l2f.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavo.l2f.R;

public class AbstractFormFillerStartActivity_ViewBinding implements Unbinder {
    private AbstractFormFillerStartActivity target;

    private View infoBtnView;
    private View bottomLogoView;
    private View settingsBtnView;

    public AbstractFormFillerStartActivity_ViewBinding(AbstractFormFillerStartActivity target) {
        // Uses the whole window as the root, so the activity's content must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public AbstractFormFillerStartActivity_ViewBinding(final AbstractFormFillerStartActivity target, View source) {
        this.target = target;

        View view;
        // The description names the target method in the failure message when this id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.info_btn, "method 'onInfoBtnClick'");
        infoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_logo, "method 'launchDrataVo'");
        bottomLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.launchDrataVo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settings_btn, "method 'launchSetingsActivity'");
        settingsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.launchSetingsActivity(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Clearing the listeners and references lets the activity be
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        infoBtnView.setOnClickListener(null);
        infoBtnView = null;
        bottomLogoView.setOnClickListener(null);
        bottomLogoView = null;
        settingsBtnView.setOnClickListener(null);
        settingsBtnView = null;
    }
}
