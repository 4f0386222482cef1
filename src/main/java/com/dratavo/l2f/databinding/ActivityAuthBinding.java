/*
 * Binds the activity_auth layout, whose root must be a ConstraintLayout, to thirty typed
 * child-view fields. inflate turns the layout resource into a view tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the ids one at a time in a fixed order inside a
 * labeled block. The first absent id cuts the search short and falls through to a
 * NullPointerException naming it. The private constructor runs only when all thirty are found, so
 * a built binding never has a null field.
 */
package com.dratavo.l2f.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dratavo.l2f.R;

public final class ActivityAuthBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * authElementContainer is the first id checked, so a tree lacking every view reports this one.
     */
    @NonNull
    public final LinearLayout authElementContainer;

    @NonNull
    public final TextView authMethod;

    @NonNull
    public final ImageButton close;

    /**
     * Typed as plain View, so the lookup accepts any view class carrying the divider id.
     */
    @NonNull
    public final View divider;

    /**
     * email and name each come with a separate TextInputLayout field, and bind requires both
     * members of each pair.
     */
    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final LinearLayout fbLogin;

    @NonNull
    public final LinearLayout getStartedButton;

    @NonNull
    public final LinearLayout gpLogin;

    @NonNull
    public final ImageView icTick;

    @NonNull
    public final LinearLayout iconsLayout;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextInputEditText name;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final LinearLayout phone;

    /**
     * phoneContainer and socialInfoContainer are RelativeLayouts, unlike the other containers
     * here, which are LinearLayouts, and the layout must match each declared class.
     */
    @NonNull
    public final RelativeLayout phoneContainer;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final TextView phoneNumberTextView;

    @NonNull
    public final LinearLayout phonePhotoLogin;

    @NonNull
    public final LinearLayout photo;

    @NonNull
    public final TextView requiredInfoTitle;

    @NonNull
    public final ImageView smallSocialIcon;

    @NonNull
    public final TextView socialEmail;

    @NonNull
    public final ImageView socialIcon;

    @NonNull
    public final RelativeLayout socialInfoContainer;

    @NonNull
    public final LinearLayout socialLogin;

    @NonNull
    public final TextView socialName;

    /**
     * This is the androidx.appcompat Toolbar, not the platform one, so the layout's toolbar must
     * be that class or a subclass for the cast to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView welcome;

    @NonNull
    public final TextView youHereTo;

    /**
     * Arguments are positional and many share a type, so two swapped TextViews, such as welcome
     * and youHereTo, would still compile. Keep this list, the field list and the call in bind in
     * the same order.
     */
    private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout authElementContainer, @NonNull TextView authMethod,
            @NonNull ImageButton close, @NonNull View divider, @NonNull TextInputEditText email,
            @NonNull TextInputLayout emailInputLayout, @NonNull LinearLayout fbLogin,
            @NonNull LinearLayout getStartedButton, @NonNull LinearLayout gpLogin,
            @NonNull ImageView icTick, @NonNull LinearLayout iconsLayout, @NonNull ImageView logo,
            @NonNull TextInputEditText name, @NonNull TextInputLayout nameInputLayout,
            @NonNull LinearLayout phone, @NonNull RelativeLayout phoneContainer,
            @NonNull ImageView phoneIcon, @NonNull TextView phoneNumberTextView,
            @NonNull LinearLayout phonePhotoLogin, @NonNull LinearLayout photo,
            @NonNull TextView requiredInfoTitle, @NonNull ImageView smallSocialIcon,
            @NonNull TextView socialEmail, @NonNull ImageView socialIcon,
            @NonNull RelativeLayout socialInfoContainer, @NonNull LinearLayout socialLogin,
            @NonNull TextView socialName, @NonNull Toolbar toolbar, @NonNull TextView welcome,
            @NonNull TextView youHereTo) {
        this.rootView = rootView;
        this.authElementContainer = authElementContainer;
        this.authMethod = authMethod;
        this.close = close;
        this.divider = divider;
        this.email = email;
        this.emailInputLayout = emailInputLayout;
        this.fbLogin = fbLogin;
        this.getStartedButton = getStartedButton;
        this.gpLogin = gpLogin;
        this.icTick = icTick;
        this.iconsLayout = iconsLayout;
        this.logo = logo;
        this.name = name;
        this.nameInputLayout = nameInputLayout;
        this.phone = phone;
        this.phoneContainer = phoneContainer;
        this.phoneIcon = phoneIcon;
        this.phoneNumberTextView = phoneNumberTextView;
        this.phonePhotoLogin = phonePhotoLogin;
        this.photo = photo;
        this.requiredInfoTitle = requiredInfoTitle;
        this.smallSocialIcon = smallSocialIcon;
        this.socialEmail = socialEmail;
        this.socialIcon = socialIcon;
        this.socialInfoContainer = socialInfoContainer;
        this.socialLogin = socialLogin;
        this.socialName = socialName;
        this.toolbar = toolbar;
        this.welcome = welcome;
        // Every field is final and set only here, so a binding's view references never change
        // after bind returns.
        this.youHereTo = youHereTo;
    }

    /**
     * Returns the same ConstraintLayout that bind received, whether it was passed in directly or
     * produced by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to be resolved against and
        // are not applied by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached; attaching, when asked, is done by addView
        // afterwards, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any break out of this block skips the constructor and lands on the error path below,
        // with id still holding the id that failed.
        missingId: {
            id = R.id.authElementContainer;
            // findViewById returns the root or a descendant with this id, the first match in a
            // depth-first search. The result is cast to the local's type, so a view of the wrong
            // class throws ClassCastException instead of a missing-view error.
            LinearLayout authElementContainer = rootView.findViewById(id);
            if (authElementContainer == null) {
                break missingId;
            }

            id = R.id.authMethod;
            TextView authMethod = rootView.findViewById(id);
            if (authMethod == null) {
                break missingId;
            }

            id = R.id.close;
            ImageButton close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast beyond View is needed, so only absence can fail this step.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.email;
            // email is looked up before emailInputLayout, so if both are absent the message names
            // email.
            TextInputEditText email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.emailInputLayout;
            // The view with this id must be a TextInputLayout or a subclass; any other layout
            // class fails the cast.
            TextInputLayout emailInputLayout = rootView.findViewById(id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.fb_login;
            LinearLayout fbLogin = rootView.findViewById(id);
            if (fbLogin == null) {
                break missingId;
            }

            id = R.id.getStartedButton;
            LinearLayout getStartedButton = rootView.findViewById(id);
            if (getStartedButton == null) {
                break missingId;
            }

            id = R.id.gp_login;
            LinearLayout gpLogin = rootView.findViewById(id);
            if (gpLogin == null) {
                break missingId;
            }

            id = R.id.ic_tick;
            ImageView icTick = rootView.findViewById(id);
            if (icTick == null) {
                break missingId;
            }

            id = R.id.iconsLayout;
            LinearLayout iconsLayout = rootView.findViewById(id);
            if (iconsLayout == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.name;
            TextInputEditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = rootView.findViewById(id);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = R.id.phone;
            LinearLayout phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phoneContainer;
            RelativeLayout phoneContainer = rootView.findViewById(id);
            if (phoneContainer == null) {
                break missingId;
            }

            id = R.id.phoneIcon;
            ImageView phoneIcon = rootView.findViewById(id);
            if (phoneIcon == null) {
                break missingId;
            }

            id = R.id.phoneNumberTextView;
            TextView phoneNumberTextView = rootView.findViewById(id);
            if (phoneNumberTextView == null) {
                break missingId;
            }

            id = R.id.phonePhotoLogin;
            LinearLayout phonePhotoLogin = rootView.findViewById(id);
            if (phonePhotoLogin == null) {
                break missingId;
            }

            id = R.id.photo;
            LinearLayout photo = rootView.findViewById(id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.requiredInfoTitle;
            TextView requiredInfoTitle = rootView.findViewById(id);
            if (requiredInfoTitle == null) {
                break missingId;
            }

            id = R.id.smallSocialIcon;
            ImageView smallSocialIcon = rootView.findViewById(id);
            if (smallSocialIcon == null) {
                break missingId;
            }

            id = R.id.socialEmail;
            TextView socialEmail = rootView.findViewById(id);
            if (socialEmail == null) {
                break missingId;
            }

            id = R.id.socialIcon;
            ImageView socialIcon = rootView.findViewById(id);
            if (socialIcon == null) {
                break missingId;
            }

            id = R.id.socialInfoContainer;
            RelativeLayout socialInfoContainer = rootView.findViewById(id);
            if (socialInfoContainer == null) {
                break missingId;
            }

            id = R.id.socialLogin;
            LinearLayout socialLogin = rootView.findViewById(id);
            if (socialLogin == null) {
                break missingId;
            }

            id = R.id.socialName;
            TextView socialName = rootView.findViewById(id);
            if (socialName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This resolves to the androidx Toolbar import, so a platform android.widget.Toolbar
            // with this id would fail the cast.
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.welcome;
            TextView welcome = rootView.findViewById(id);
            if (welcome == null) {
                break missingId;
            }

            id = R.id.youHereTo;
            // This is the last lookup; passing it means no break was taken and id is no longer
            // read.
            TextView youHereTo = rootView.findViewById(id);
            if (youHereTo == null) {
                break missingId;
            }

            // Reached only after all thirty lookups. The root is cast to ConstraintLayout here, so
            // a root of another type throws ClassCastException even though every child was found.
            return new ActivityAuthBinding((ConstraintLayout) rootView, authElementContainer,
                                           authMethod, close, divider, email, emailInputLayout,
                                           fbLogin, getStartedButton, gpLogin, icTick, iconsLayout,
                                           logo, name, nameInputLayout, phone, phoneContainer,
                                           phoneIcon, phoneNumberTextView, phonePhotoLogin, photo,
                                           requiredInfoTitle, smallSocialIcon, socialEmail,
                                           socialIcon, socialInfoContainer, socialLogin, socialName,
                                           toolbar, welcome, youHereTo);
        }
        // getResourceName turns the numeric id into package:type/entry form, so a missing phone
        // view reports com.dratavo.l2f:id/phone. Only the first missing id is reported, even when
        // later ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
