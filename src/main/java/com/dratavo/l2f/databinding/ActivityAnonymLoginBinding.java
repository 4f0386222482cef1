/*
 * Binds the activity_anonym_login layout to typed fields for its eleven looked-up child views plus
 * the root. inflate builds the view tree and hands it to bind. bind looks up each id in a fixed
 * order inside a labeled block and leaves the block on the first miss. When every lookup succeeds
 * the constructor runs; any miss falls through to a NullPointerException naming that id. The root
 * is held twice, privately for getRoot and publicly as rootView.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavo.l2f.R;

public final class ActivityAnonymLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot; it refers to the same object as the public rootView field, since bind
     * passes the root for both.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView bottomLogo;

    @NonNull
    public final Button btnFillForm;

    @NonNull
    public final LinearLayout btnQr;

    @NonNull
    public final EditText etFormId;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView infoBtn;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final TextView or;

    @NonNull
    public final LinearLayout orContainer;

    /**
     * Not found by id: bind fills it with the root view itself, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView settingsBtn;

    @NonNull
    public final TextView terms;

    private ActivityAnonymLoginBinding(@NonNull RelativeLayout rootView_,
            @NonNull ImageView bottomLogo, @NonNull Button btnFillForm,
            @NonNull LinearLayout btnQr, @NonNull EditText etFormId,
            @NonNull ImageView icon, @NonNull ImageView infoBtn,
            @NonNull LinearLayout linearLayout5, @NonNull TextView or,
            @NonNull LinearLayout orContainer, @NonNull RelativeLayout rootView,
            @NonNull ImageView settingsBtn, @NonNull TextView terms) {
        this.rootView_ = rootView_;
        this.bottomLogo = bottomLogo;
        this.btnFillForm = btnFillForm;
        this.btnQr = btnQr;
        this.etFormId = etFormId;
        this.icon = icon;
        this.infoBtn = infoBtn;
        this.linearLayout5 = linearLayout5;
        this.or = or;
        this.orContainer = orContainer;
        this.rootView = rootView;
        this.settingsBtn = settingsBtn;
        this.terms = terms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityAnonymLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnonymLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when asked. parent is still passed
        // so its layout params apply, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_anonym_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnonymLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bottom_logo;
            // findViewById searches the root and its descendants, and the result is cast to the
            // local's type. A view with this id but another class throws ClassCastException rather
            // than breaking out.
            ImageView bottomLogo = rootView.findViewById(id);
            if (bottomLogo == null) {
                // Breaking here leaves id set to R.id.bottom_logo, so the error below names that
                // view.
                break missingId;
            }

            id = R.id.btn_fill_form;
            Button btnFillForm = rootView.findViewById(id);
            if (btnFillForm == null) {
                break missingId;
            }

            id = R.id.btn_qr;
            LinearLayout btnQr = rootView.findViewById(id);
            if (btnQr == null) {
                break missingId;
            }

            id = R.id.et_form_id;
            EditText etFormId = rootView.findViewById(id);
            if (etFormId == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.info_btn;
            ImageView infoBtn = rootView.findViewById(id);
            if (infoBtn == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = rootView.findViewById(id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.or;
            TextView or = rootView.findViewById(id);
            if (or == null) {
                break missingId;
            }

            id = R.id.orContainer;
            LinearLayout orContainer = rootView.findViewById(id);
            if (orContainer == null) {
                break missingId;
            }

            // This is the root itself, cast once more, so a root that is not a RelativeLayout
            // fails here with ClassCastException before the remaining lookups.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.settings_btn;
            ImageView settingsBtn = rootView.findViewById(id);
            if (settingsBtn == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = rootView.findViewById(id);
            if (terms == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root goes in twice, as rootView_
            // and as rootView2.
            return new ActivityAnonymLoginBinding((RelativeLayout) rootView, bottomLogo, btnFillForm,
                                                  btnQr, etFormId, icon, infoBtn, linearLayout5, or,
                                                  orContainer, rootView2, settingsBtn, terms);
        }
        // Only the first missing view is reported. If icon and terms were both absent, the search
        // stops at icon and the message ends with its resource name, such as
        // com.dratavo.l2f:id/icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
