/*
 * Collects who the user is before the caller continues. The caller passes auth options as JSON.
 * These options decide which sign-in routes are shown (Facebook, Google, phone SMS, or a cropped
 * photo) and whether name and email fields appear. Each finished route lands in an authVia method.
 * That method records the auth type, fills in name, email and photo, sets isSocialAuthReceived and
 * re-runs enableGetStarted. getStarted sends the gathered info through AuthPresenter, and
 * onCollectedInfoSent hands the server response back as the result. The credential from one route
 * is saved when the activity is recreated and replayed on restore.
 */
package com.dratavo.l2f.activity.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.dratavo.common_uses.Constants;
import com.dratavo.common_uses.CropActivity;
import com.dratavo.common_uses.LinkToFillAuthType;
import com.dratavo.common_uses.PermissionRequestHandler;
import com.dratavo.common_uses.Utils;
import com.dratavo.common_uses.dialog.DialogFactory;
import com.dratavo.common_uses.dialog.FormFillerTakePhotoDialog;
import com.dratavo.common_uses.utils.ErrorsCallback;
import com.dratavo.common_uses.utils.PictureController;
import com.dratavo.common_uses.utils.PictureUtils;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.R;
import com.dratavo.l2f.activity.AbstractBlockableActivity;
import com.dratavo.l2f.data.DataManager;
import com.dratavo.l2f.entity.ResponseL2FAuth;
import com.dratavo.socialauth.FacebookAuthManager;
import com.dratavo.socialauth.GoogleAuthManager;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AuthActivity extends AbstractBlockableActivity implements AuthView, ErrorsCallback {

    /**
     * Photo sign-in chains these codes: the camera or gallery result starts CropActivity, and the
     * crop result is passed to authViaPhoto.
     */
    public static final int CAMERA_REQUEST_CODE = 491;
    public static final int GALLERY_REQUEST_CODE = 492;
    private static final int CROP_ACTIVITY_REQUEST_CODE = 493;

    public static final int AUTH_ACTIVITY_REQUEST_CODE = 432;

    /**
     * Dialog ids matched in onClickPositive: the first dialog returns a phone number to send an
     * SMS to, the second returns the code to verify.
     */
    private static final int AUTH_VIA_PHONE_NUMBER_DIALOG_ID = 454;
    private static final int AUTHENTICATE_DIALOG_ID = 455;

    /**
     * Intent extra keys written by getIntent and read in onCreate, plus the saved-state key for
     * uid.
     */
    private static final String AUTH_OPTIONS = "authOptions";
    private static final String PROJECT_ID = "parentProjectId";
    private static final String UID = "uid";

    /**
     * Saved-state keys for the sign-in credential; onSaveInstanceState writes at most one of them,
     * in the order Google, Facebook, phone, photo.
     */
    private static final String KEY_AUTH_PHOTO = "keyAuthPhoto";
    private static final String KEY_AUTH_PHONE = "keyAuthPhone";
    private static final String KEY_AUTH_FB = "keyAuthFacebook";
    private static final String KEY_AUTH_GOOGLE = "keyAuthGoogle";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.requiredInfoTitle)
    TextView typeRequiredInfo;
    @BindView(R.id.authMethod)
    TextView authMethod;
    @BindView(R.id.getStartedButton)
    LinearLayout getStarted;
    @BindView(R.id.authElementContainer)
    LinearLayout authElementContainer;
    @BindView(R.id.socialInfoContainer)
    RelativeLayout socialInfoContainer;
    @BindView(R.id.phoneContainer)
    RelativeLayout phoneContainer;
    @BindView(R.id.socialIcon)
    ImageView socialIcon;
    @BindView(R.id.smallSocialIcon)
    ImageView smallSocialIcon;
    @BindView(R.id.socialEmail)
    TextView socialEmail;
    @BindView(R.id.socialName)
    TextView socialName;
    @BindView(R.id.phoneNumberTextView)
    TextView phoneTextView;
    @BindView(R.id.socialLogin)
    LinearLayout socialLayout;
    @BindView(R.id.email)
    TextInputEditText emailEditText;
    @BindView(R.id.name)
    TextInputEditText nameEditText;
    @BindView(R.id.gp_login)
    LinearLayout googleLoginLayout;
    @BindView(R.id.photo)
    LinearLayout photoLayout;
    @BindView(R.id.phonePhotoLogin)
    LinearLayout phonePhotoLayout;
    @BindView(R.id.phone)
    LinearLayout phoneLayout;
    @BindView(R.id.fb_login)
    LinearLayout facebookLoginLayout;
    @BindView(R.id.nameInputLayout)
    TextInputLayout nameInputLayout;
    @BindView(R.id.emailInputLayout)
    TextInputLayout emailInputLayout;

    /**
     * The credential from whichever route succeeded, kept only so it can be saved and replayed
     * across recreation.
     */
    private GoogleSignInAccount googleSignInAccount;
    private FBCredentials fbCredentials;
    private String phoneCredentials;
    private Intent photoCredentialsIntent;
    /**
     * Fallback values filled by the authVia methods; getStarted uses name and email when the
     * matching text field is empty. It prefers photoUrl over base64Photo.
     */
    private String name;
    private String email;
    private String photoUrl;
    private String base64Photo;
    private String uid;
    private String parentProjectId;
    private GoogleAuthManager googleAuthManager;
    private FacebookAuthManager facebookAuthManager;
    private AuthPresenter authPresenter;
    /**
     * Google sign-in results go straight to authViaGoogle, which is the same path used when
     * restoring a saved account.
     */
    private GoogleAuthManager.GoogleAuthListener googleAuthListener = googleSignInAccount ->
            authViaGoogle(googleSignInAccount);
    private FacebookAuthManager.FacebookLoginListener facebookLoginListener = new FacebookAuthManager.FacebookLoginListener() {

        @Override
        public void onFacebookLoginSuccess(AccessToken loginResult) {
            // The access token goes to the presenter; the screen does not change until Facebook
            // data arrives through authViaFbCredentials.
            authPresenter.initFacebookInfo(loginResult);
        }

        @Override
        public void onFacebookLoginError(String message) {
            // Errors and cancellation are only logged, so the chooser stays visible and the user
            // can try another route.
            Log.e("***", "onFacebookLoginError");
        }

        @Override
        public void onCancel() {
            Log.e("***", "onCancel");
        }
    };
    private PictureController pictureController;
    private PermissionRequestHandler permissionRequestHandler;
    private AuthOptionsResponse authOptionsResponse;
    /**
     * isSocialAuthRequired is fixed by initAuthOptions, and isSocialAuthReceived is set by each
     * authVia method; getStarted refuses to submit while the first is true and the second is
     * false.
     */
    private boolean isSocialAuthRequired;
    private boolean isSocialAuthReceived;
    /**
     * Set from LinkToFillAuthType by the route that succeeded and sent to the server as its string
     * value.
     */
    private int authType;
    /**
     * Holds the photo-processing subscription so that onDestroy can clear it.
     */
    private CompositeDisposable compositeDisposable;

    @OnClick(R.id.fb_login)
    void onFacebookLogin() {
        facebookAuthManager.logIn(this, facebookLoginListener);
    }

    @OnClick(R.id.gp_login)
    void onGoogleLogin() {
        Intent signInIntent = googleAuthManager.getGPSignInIntent();
        // 123 is the request code that onActivityResult matches to pass the result to
        // googleAuthManager.
        startActivityForResult(signInIntent, 123);
    }

    @OnClick(R.id.phone)
    void onPhoneLogin() {
        DialogFactory.showAuthViaPhoneNumberDialog(getSupportFragmentManager(), this, AUTH_VIA_PHONE_NUMBER_DIALOG_ID);
    }

    @OnClick(R.id.photo)
    void onPhotoLogin() {
        // Asks for storage and camera permissions. One callback shows the photo-source dialog and
        // the other shows a prompt to go to settings.
        permissionRequestHandler.requestPermission(
                () -> showGoToSettingsDialog(getString(R.string.external_storage_permission)),
                () -> FormFillerTakePhotoDialog.show(this, getSupportFragmentManager()),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA});
    }

    @OnClick(R.id.getStartedButton)
    void getStarted() {
        // Submitting is blocked until a sign-in method has completed whenever the options enable
        // one. Dialog id 5678 is not handled in onClickPositive.
        if (isSocialAuthRequired && !isSocialAuthReceived) {
            DialogFactory.showAuthRequiredDialog(getSupportFragmentManager(), this, 5678);
        } else {
            // Facebook and Google set photoUrl, while the photo route sets base64Photo. A URL wins
            // if both exist, for example after signing in with Google and then cropping a photo.
            final String userPhoto = !TextUtils.isEmpty(photoUrl) ? photoUrl : base64Photo;
            // Typed text wins over the social value. If the name field is hidden or empty, the
            // name from Facebook or Google is sent instead, which may be null.
            String userName = nameEditText.getText() != null && !TextUtils.isEmpty(nameEditText.getText().toString())
                    ? nameEditText.getText().toString() : name;
            String userEmail = emailEditText.getText() != null && !TextUtils.isEmpty(emailEditText.getText().toString())
                    ? emailEditText.getText().toString() : email;

            // The email is stored only when it is non-empty, so an earlier stored email is not
            // cleared.
            if (!TextUtils.isEmpty(userEmail)) {
                FormFillerPreferenceHelper.getInstance().storeEmail(userEmail);
            }
            authPresenter.sendCollectedInfo(
                    new AuthInfoContainer(parentProjectId, String.valueOf(authType), userName, userEmail, userPhoto, uid));
        }
    }

    @OnClick(R.id.close)
    void closeClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnTextChanged(value = {R.id.name, R.id.email}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(CharSequence text) {
        enableGetStarted();
    }

    /**
     * Builds the launch intent. The options are serialized with Gson so that onCreate can read
     * them back into an AuthOptionsResponse. The target class comes from
     * Utils.getIntentLandOrPort.
     */
    public static Intent getIntent(final Context context, final AuthOptionsResponse authOptionsResponse, final String parentProjectId) {
        final Intent intent = Utils.getIntentLandOrPort(context, AuthActivity.class);
        intent.putExtra(AUTH_OPTIONS, new Gson().toJson(authOptionsResponse));
        intent.putExtra(PROJECT_ID, parentProjectId);
        return intent;
    }

    @Override
    public void close() {
        // Returns RESULT_OK without data, unlike onCollectedInfoSent, which attaches the server
        // response.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.bind(this);

        // Pressing Done on a non-empty name moves focus to email if that field is visible.
        // Otherwise it validates and submits straight away when the button ends up enabled.
        nameEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(nameEditText.getText())) {
                if (emailInputLayout.getVisibility() == View.VISIBLE) {
                    emailEditText.requestFocus();
                } else {
                    enableGetStarted();
                    if (getStarted.isEnabled()) {
                        getStarted();
                    }
                }
                return true;
            }
            return false;
        });
        // Pressing Done on a non-empty email validates and submits only if enableGetStarted
        // enabled the button.
        emailEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(emailEditText.getText())) {
                enableGetStarted();
                if (getStarted.isEnabled()) {
                    getStarted();
                }
                return true;
            }
            return false;
        });

        setSupportActionBar(toolbar);
        // The button starts disabled; only enableGetStarted turns it on.
        getStarted.setEnabled(false);
        // The presenter is attached before initAuthOptions and any sign-in, because each route's
        // callbacks go through it.
        authPresenter = new AuthPresenter(DataManager.getInstance(this).getApiHelper());
        authPresenter.attachView(this);
        authOptionsResponse = new Gson().fromJson(getIntent().getStringExtra(AUTH_OPTIONS), AuthOptionsResponse.class);
        parentProjectId = getIntent().getStringExtra(PROJECT_ID);

        if (authOptionsResponse == null) {
            finish();
        }

        googleAuthManager = new GoogleAuthManager();
        googleAuthManager.init(googleAuthListener, getString(Constants.GOOGLE_PLUS_SERVER_CLIENT_ID_RES_ID), this);

        facebookAuthManager = new FacebookAuthManager();
        facebookAuthManager.initial(facebookLoginListener, providePermissions());
        // pictureController receives savedInstanceState here and writes to outState in
        // onSaveInstanceState, so its camera state can outlive recreation.
        pictureController = new PictureController(this, savedInstanceState);
        permissionRequestHandler = new PermissionRequestHandler(this);
        compositeDisposable = new CompositeDisposable();
        // This must run after ButterKnife.bind, because it sets the visibility of bound views;
        // enableGetStarted later reads those visibilities.
        initAuthOptions(authOptionsResponse);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that permissionRequestHandler can run the callbacks passed in onPhotoLogin.
        permissionRequestHandler.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // uid is saved because SMS sending and verification in onClickPositive do nothing when it
        // is empty.
        outState.putString(UID, uid);
        pictureController.onSaveInstanceState(outState);
        // The else-if chain keeps one credential. For example, after a Google sign-in, any
        // Facebook or photo data is not saved.
        if (googleSignInAccount != null) {
            outState.putParcelable(KEY_AUTH_GOOGLE, googleSignInAccount);
        } else if (fbCredentials != null) {
            outState.putString(KEY_AUTH_FB, new Gson().toJson(fbCredentials));
        } else if (!TextUtils.isEmpty(phoneCredentials)) {
            outState.putString(KEY_AUTH_PHONE, phoneCredentials);
        } else if (photoCredentialsIntent != null) {
            outState.putParcelable(KEY_AUTH_PHOTO, photoCredentialsIntent);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey(UID)) {
            uid = savedInstanceState.getString(UID);
        }
        // Replays the matching authVia method to rebuild the summary view. This runs after
        // onCreate, so field visibility from initAuthOptions is already set. The photo route
        // decodes and encodes the cropped image again.
        if (savedInstanceState.getParcelable(KEY_AUTH_GOOGLE) != null) {
            googleSignInAccount = savedInstanceState.getParcelable(KEY_AUTH_GOOGLE);
            authViaGoogle(googleSignInAccount);
        } else if (!TextUtils.isEmpty(savedInstanceState.getString(KEY_AUTH_FB))) {
            fbCredentials = new Gson().fromJson(savedInstanceState.getString(KEY_AUTH_FB), FBCredentials.class);
            authViaFbCredentials(fbCredentials);
        } else if (!TextUtils.isEmpty(savedInstanceState.getString(KEY_AUTH_PHONE))) {
            phoneCredentials = savedInstanceState.getString(KEY_AUTH_PHONE);
            authViaPhone(phoneCredentials);
        } else if (savedInstanceState.getParcelable(KEY_AUTH_PHOTO) != null) {
            photoCredentialsIntent = savedInstanceState.getParcelable(KEY_AUTH_PHOTO);
            authViaPhoto(photoCredentialsIntent);
        }
    }

    /**
     * Facebook read permissions requested at login.
     */
    private Collection<String> providePermissions() {
        final List<String> permissions = new ArrayList<>();
        permissions.add("email");
        permissions.add("public_profile");
        return permissions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook and Google results are forwarded whatever the resultCode. A camera result
        // continues only on RESULT_OK, and gallery or crop results only when data is non-null.
        if (requestCode == FacebookAuthManager.REQUEST_CODE) {
            facebookAuthManager.delegateOnActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 123) {
            googleAuthManager.delegateOnActivityResult(data, requestCode);
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {

            try {
                // The camera writes to a URI held by pictureController, and that URI is what gets
                // cropped. Any failure shows the image error dialog.
                startActivityForResult(CropActivity.getIntent(this, pictureController.getCameraPictureURI()), CROP_ACTIVITY_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
                showErrorDialog(R.string.image_error);
            }

        } else if (requestCode == GALLERY_REQUEST_CODE && data != null) {
            startActivityForResult(CropActivity.getIntent(this, data.getData()), CROP_ACTIVITY_REQUEST_CODE);
        } else if (requestCode == CROP_ACTIVITY_REQUEST_CODE && data != null) {
            // Only crop results that carry the image URI extra go on to authViaPhoto, which reads
            // that same key.
            if (data.hasExtra("uriImageKey")) {
                authViaPhoto(data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Signs out of both providers so that a later launch does not reuse the previous account.
        // Facebook logout is skipped if the SDK was never initialized.
        authPresenter.detachView();
        compositeDisposable.clear();
        if (googleAuthManager != null) {
            googleAuthManager.makeLogout();
        }
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }

    @Override
    public void initAuthOptions(AuthOptionsResponse body) {
        // This uid from the options is what SMS sending and verification require.
        uid = body.data.wsService.uid;
        AuthOptionsResponse.Options options = body.data.options;
        // Any enabled method makes sign-in required. For example, with only authWithPhoto enabled,
        // getStarted shows the required dialog until a cropped photo has been processed.
        isSocialAuthRequired = options.authWithSocial == AuthOptionsResponse.ENABLED
                || options.authWithPhone == AuthOptionsResponse.ENABLED
                || options.authWithPhoto == AuthOptionsResponse.ENABLED;
        socialLayout.setVisibility((options.authWithSocial == AuthOptionsResponse.ENABLED) ? View.VISIBLE : View.GONE);
        // The Google button depends only on Play Services being available, not on authWithSocial.
        googleLoginLayout.setVisibility(isGooglePlayServicesAvailable()
                ? View.VISIBLE
                : View.GONE);
        phoneLayout.setVisibility((options.authWithPhone == AuthOptionsResponse.ENABLED) ? View.VISIBLE : View.GONE);
        photoLayout.setVisibility((options.authWithPhoto == AuthOptionsResponse.ENABLED) ? View.VISIBLE : View.GONE);

        if (options.authWithSocial == AuthOptionsResponse.ENABLED) {
            socialLayout.setVisibility(View.VISIBLE);
        } else {
            socialLayout.setVisibility(View.GONE);
        }
        authMethod.setVisibility(isSocialAuthRequired ? View.VISIBLE : View.GONE);
        // The number shown in the title: 2 when a sign-in method is required in addition to the
        // fields, otherwise 1.
        int numberOfRequiredInfo = isSocialAuthRequired ? 2 : 1;

        // Hides the shared phone-and-photo container when neither of its buttons is shown.
        if (photoLayout.getVisibility() == View.GONE && phoneLayout.getVisibility() == View.GONE) {
            phonePhotoLayout.setVisibility(View.GONE);
        }
        // The name and email fields and the title appear only if at least one field is required.
        // Hidden fields count as valid in enableGetStarted.
        if (options.nameRequired == AuthOptionsResponse.ENABLED || options.emailRequired == AuthOptionsResponse.ENABLED) {
            nameInputLayout.setVisibility((options.nameRequired == AuthOptionsResponse.ENABLED) ? View.VISIBLE : View.GONE);
            emailInputLayout.setVisibility((options.emailRequired == AuthOptionsResponse.ENABLED) ? View.VISIBLE : View.GONE);
            typeRequiredInfo.setText(getString(R.string.required_info_title, numberOfRequiredInfo));
        } else {
            nameInputLayout.setVisibility(View.GONE);
            emailInputLayout.setVisibility(View.GONE);
            typeRequiredInfo.setVisibility(View.GONE);
        }
    }

    private boolean isGooglePlayServicesAvailable() {
        // Any status other than SUCCESS hides the Google button, including when Play Services is
        // present but needs an update.
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * Replaces the chooser with the summary card for the signed-in account.
     */
    private void showSocialInfo() {
        authElementContainer.setVisibility(View.GONE);
        socialInfoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickPositive(Object objectData, int dialogId) {
        super.onClickPositive(objectData, dialogId);
        if (dialogId == AUTH_VIA_PHONE_NUMBER_DIALOG_ID) {
            if (!TextUtils.isEmpty(objectData.toString()) && !TextUtils.isEmpty(uid)) {
                authPresenter.sendVerifySms(objectData.toString(), uid);
            }
        } else if (dialogId == AUTHENTICATE_DIALOG_ID) {
            if (!TextUtils.isEmpty(objectData.toString()) && !TextUtils.isEmpty(uid)) {
                authPresenter.verifyPhone(objectData.toString(), uid);
            }
        } else if (dialogId == FormFillerTakePhotoDialog.REQUEST_ID) {
            // The take-photo dialog returns an int; any value other than CAMERA is treated as
            // gallery.
            if ((int) objectData == FormFillerTakePhotoDialog.CAMERA) {

                try {
                    startActivityForResult(pictureController.getCameraPictureIntent(), CAMERA_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog(R.string.image_error);
                }

            } else {
                startActivityForResult(pictureController.getGalleryImageIntent(), GALLERY_REQUEST_CODE);
            }
        }
    }

    @Override
    public void showAuthenticateDialog() {
        DialogFactory.showAuthenticateDialog(getSupportFragmentManager(), this, AUTHENTICATE_DIALOG_ID);
    }

    /**
     * A hidden field always passes. For example, with only the name visible and containing "Ann",
     * the button is enabled; with email visible but empty, it stays disabled.
     */
    private void enableGetStarted() {
        boolean isEmailValid = true;
        boolean isNameValid = true;

        if (emailInputLayout.getVisibility() == View.VISIBLE) {
            isEmailValid = !TextUtils.isEmpty(emailEditText.getText())
                    && Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches();

            // The email is stored on every check, even before it matches the pattern.
            if (!TextUtils.isEmpty(emailEditText.getText())) {
                FormFillerPreferenceHelper.getInstance().storeEmail(emailEditText.getText().toString());
            }
        }

        if (nameInputLayout.getVisibility() == View.VISIBLE) {
            isNameValid = !TextUtils.isEmpty(nameEditText.getText());
        }
        getStarted.setEnabled(isEmailValid && isNameValid);
    }

    @Override
    public void authViaFbCredentials(FBCredentials fbCredentials) {
        this.fbCredentials = fbCredentials;
        authType = LinkToFillAuthType.AUTH_TYPE_FB.getValue();
        name = fbCredentials.name;
        email = fbCredentials.email;
        showSocialInfo();
        smallSocialIcon.setVisibility(View.VISIBLE);
        smallSocialIcon.setImageResource(R.drawable.ic_fb);
        socialEmail.setText(email);
        socialName.setText(name);
        // The social name and email are copied into the fields only when those fields are shown;
        // getStarted falls back to the stored values otherwise.
        if (!TextUtils.isEmpty(name) && nameInputLayout.getVisibility() == View.VISIBLE) {
            nameEditText.setText(name);
        }
        if (!TextUtils.isEmpty(email) && emailInputLayout.getVisibility() == View.VISIBLE) {
            emailEditText.setText(email);
        }
        authMethod.setText(getString(R.string.auth_mehtod_with_social, getString(R.string.login_src_btn_fg)));
        isSocialAuthReceived = true;
        // The profile picture URL is built from the string resource and the Facebook userId, then
        // loaded into the summary icon.
        photoUrl = getString(R.string.fb_profile_picture, fbCredentials.userId);
        Picasso.get().load(photoUrl).into(socialIcon);
        enableGetStarted();
    }

    @Override
    public void authViaPhone(String phoneNumber) {
        phoneCredentials = phoneNumber;
        authType = LinkToFillAuthType.AUTH_TYPE_PHONE.getValue();
        authMethod.setText(getString(R.string.auth_mehtod_with_social, getString(R.string.phone)));
        authElementContainer.setVisibility(View.GONE);
        phoneContainer.setVisibility(View.VISIBLE);
        phoneTextView.setText(phoneNumber);
        // The phone route counts as the received sign-in, the same as the social and photo routes.
        isSocialAuthReceived = true;
        enableGetStarted();
    }

    @Override
    public void onCollectedInfoSent(final ResponseL2FAuth response) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("intentExtra", response);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void authViaGoogle(GoogleSignInAccount googleSignInAccount) {
        this.googleSignInAccount = googleSignInAccount;
        authType = LinkToFillAuthType.AUTH_TYPE_GOOGLE.getValue();
        authMethod.setText(getString(R.string.auth_mehtod_with_social, getString(R.string.login_src_btn_gp)));
        showSocialInfo();
        smallSocialIcon.setVisibility(View.VISIBLE);
        smallSocialIcon.setImageResource(R.drawable.ic_google);

        // photoUrl changes only when the account has a photo; otherwise any earlier value stays.
        if (googleSignInAccount.getPhotoUrl() != null) {
            photoUrl = googleSignInAccount.getPhotoUrl().toString();
            Picasso.get().load(googleSignInAccount.getPhotoUrl()).into(socialIcon);
        }

        // The display name and email each fill the card, the fallback field and the visible input
        // only when they are non-empty.
        if (!TextUtils.isEmpty(googleSignInAccount.getDisplayName())) {
            socialName.setText(googleSignInAccount.getDisplayName());
            name = googleSignInAccount.getDisplayName();
            if (nameInputLayout.getVisibility() == View.VISIBLE) {
                nameEditText.setText(googleSignInAccount.getDisplayName());
            }
        }

        if (!TextUtils.isEmpty(googleSignInAccount.getEmail())) {
            socialEmail.setText(googleSignInAccount.getEmail());
            email = googleSignInAccount.getEmail();
            if (emailInputLayout.getVisibility() == View.VISIBLE) {
                emailEditText.setText(googleSignInAccount.getEmail());
            }
        }
        isSocialAuthReceived = true;
        enableGetStarted();
    }

    /**
     * Runs from a crop result or on restore, using the same Intent in both cases.
     */
    private void authViaPhoto(Intent data) {
        photoCredentialsIntent = data;
        authType = LinkToFillAuthType.AUTH_TYPE_PHOTO.getValue();

        // Decodes the cropped image and encodes it as a PNG data URI off the main thread. A
        // loading indicator covers the work. The UI is updated on the main thread, and failures go
        // to processError.
        Disposable disposable = PictureController.handleCropResult(this, data.getParcelableExtra("uriImageKey"))
                .map(bitmap -> new Pair<>(bitmap, "data:image/png;base64," + PictureUtils.resizeAndGetBase64String(bitmap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> showLoading())
                .doFinally(this::dismissLoading)
                .subscribe(p -> {
                    // Set only on success, so a failed decode leaves isSocialAuthReceived
                    // unchanged and submission stays blocked when sign-in is required.
                    base64Photo = p.second;

                    showSocialInfo();
                    socialIcon.setImageBitmap(p.first);
                    authMethod.setText(getString(R.string.auth_mehtod_with_social, getString(R.string.photo)));
                    isSocialAuthReceived = true;
                    enableGetStarted();
                }, this::processError);
        compositeDisposable.add(disposable);
    }

    @Override
    public void showErrorDialog(String message) {
        // Both overloads route to showCustomDialog, so errors from the view interface and local
        // image failures look the same.
        showCustomDialog(message);
    }

    @Override
    public void showErrorDialog(int message) {
        showCustomDialog(message);
    }

    @Override
    public void forceDismissLoading() {
        saveCounter(0);
        dismissLoading();
    }
}
