/*
 * Binds the activity_change_password layout, rooted in a RelativeLayout, to fourteen typed child
 * views. These include three edit fields for old_pass, new_pass and new_pass_ver, each with its
 * own TextInputLayout field, and three AppCompatImageButtons, plus close, done, header and two
 * containers. inflate produces the tree and bind fills the fields. bind stops at the first id it
 * cannot find and throws a NullPointerException that names it.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.l2f.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final Button done;

    @NonNull
    public final RelativeLayout header;

    /**
     * Declared as AppCompatImageButton, which is stricter than the ImageButton used for close, so
     * the inflated view must be that class or a subclass.
     */
    @NonNull
    public final AppCompatImageButton ivShowNewPass;

    @NonNull
    public final AppCompatImageButton ivShowPass;

    @NonNull
    public final AppCompatImageButton ivShowVerPass;

    @NonNull
    public final TextInputEditText newPass;

    /**
     * Only old_pass and new_pass have a container field; new_pass_ver has none here.
     */
    @NonNull
    public final RelativeLayout newPassContainer;

    @NonNull
    public final TextInputLayout newPassLayout;

    @NonNull
    public final TextInputEditText newPassVer;

    @NonNull
    public final TextInputLayout newPassVerLayout;

    @NonNull
    public final TextInputEditText oldPass;

    @NonNull
    public final RelativeLayout oldPassContainer;

    @NonNull
    public final TextInputLayout oldPassLayout;

    /**
     * These arguments are positional and some types repeat, such as three TextInputEditTexts, so a
     * swap would still compile. Keep this order in step with the fields and with the call in bind.
     */
    private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton close, @NonNull Button done, @NonNull RelativeLayout header,
            @NonNull AppCompatImageButton ivShowNewPass, @NonNull AppCompatImageButton ivShowPass,
            @NonNull AppCompatImageButton ivShowVerPass, @NonNull TextInputEditText newPass,
            @NonNull RelativeLayout newPassContainer, @NonNull TextInputLayout newPassLayout,
            @NonNull TextInputEditText newPassVer, @NonNull TextInputLayout newPassVerLayout,
            @NonNull TextInputEditText oldPass, @NonNull RelativeLayout oldPassContainer,
            @NonNull TextInputLayout oldPassLayout) {
        // Each field is set once here from bind's results, so none is null.
        this.rootView = rootView;
        this.close = close;
        this.done = done;
        this.header = header;
        this.ivShowNewPass = ivShowNewPass;
        this.ivShowPass = ivShowPass;
        this.ivShowVerPass = ivShowVerPass;
        this.newPass = newPass;
        this.newPassContainer = newPassContainer;
        this.newPassLayout = newPassLayout;
        this.newPassVer = newPassVer;
        this.newPassVerLayout = newPassVerLayout;
        this.oldPass = oldPass;
        this.oldPassContainer = oldPassContainer;
        this.oldPassLayout = oldPassLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied, and the result is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, then added by hand when attachToParent is true. That path
        // needs a non-null parent, and bind runs only after the add.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Leaving this block by break skips the constructor, and id then holds the lookup that
        // failed.
        missingId: {
            id = R.id.close;
            // A view with this id but another class throws ClassCastException at this assignment,
            // not the missing-view error.
            ImageButton close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.done;
            Button done = rootView.findViewById(id);
            if (done == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.iv_show_new_pass;
            AppCompatImageButton ivShowNewPass = rootView.findViewById(id);
            if (ivShowNewPass == null) {
                break missingId;
            }

            id = R.id.iv_show_pass;
            AppCompatImageButton ivShowPass = rootView.findViewById(id);
            if (ivShowPass == null) {
                break missingId;
            }

            id = R.id.iv_show_ver_pass;
            AppCompatImageButton ivShowVerPass = rootView.findViewById(id);
            if (ivShowVerPass == null) {
                break missingId;
            }

            id = R.id.new_pass;
            TextInputEditText newPass = rootView.findViewById(id);
            if (newPass == null) {
                break missingId;
            }

            id = R.id.new_pass_container;
            RelativeLayout newPassContainer = rootView.findViewById(id);
            if (newPassContainer == null) {
                break missingId;
            }

            id = R.id.new_pass_layout;
            TextInputLayout newPassLayout = rootView.findViewById(id);
            if (newPassLayout == null) {
                break missingId;
            }

            id = R.id.new_pass_ver;
            TextInputEditText newPassVer = rootView.findViewById(id);
            if (newPassVer == null) {
                break missingId;
            }

            id = R.id.new_pass_ver_layout;
            TextInputLayout newPassVerLayout = rootView.findViewById(id);
            if (newPassVerLayout == null) {
                break missingId;
            }

            // old_pass is checked after the new_pass group, so with both old_pass and new_pass
            // absent the error names new_pass.
            id = R.id.old_pass;
            TextInputEditText oldPass = rootView.findViewById(id);
            if (oldPass == null) {
                break missingId;
            }

            id = R.id.old_pass_container;
            RelativeLayout oldPassContainer = rootView.findViewById(id);
            if (oldPassContainer == null) {
                break missingId;
            }

            id = R.id.old_pass_layout;
            // old_pass_layout is the final lookup, so reaching the constructor means every named
            // id resolved in this tree.
            TextInputLayout oldPassLayout = rootView.findViewById(id);
            if (oldPassLayout == null) {
                break missingId;
            }

            // Runs only after all fourteen lookups pass. The cast of the root to RelativeLayout is
            // the last check and throws ClassCastException for another root type.
            return new ActivityChangePasswordBinding((RelativeLayout) rootView, close, done, header,
                                                     ivShowNewPass, ivShowPass, ivShowVerPass,
                                                     newPass, newPassContainer, newPassLayout,
                                                     newPassVer, newPassVerLayout, oldPass,
                                                     oldPassContainer, oldPassLayout);
        }
        // For example, a layout lacking done stops the search at the second lookup and reports
        // com.dratavo.l2f:id/done, whatever else is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
