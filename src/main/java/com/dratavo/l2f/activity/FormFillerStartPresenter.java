/*
 * Runs the form filler start flow as one RxJava chain. It creates a user, stores usage stats and
 * resolves the form request, then steps through optional password, auth, ERSD and branding screens
 * before it opens the editor. Each screen is a Single whose emitter is kept in a field: the view
 * starts the screen, and processOnActivityResult completes or fails that emitter when the result
 * returns, which resumes the chain. The isMainRXChainFinished flag, saved and restored with the
 * instance state, keeps the view attached while the chain runs. init must be given the ApiHelper
 * before any request is made.
 */
package com.dratavo.l2f.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.dratavo.common_uses.mvp_base.BasePresenter;
import com.dratavo.l2f.AppActionManager;
import com.dratavo.l2f.FormFillerApplication;
import com.dratavo.l2f.FormFillerPreferenceHelper;
import com.dratavo.l2f.HelpPagesActivity;
import com.dratavo.l2f.R;
import com.dratavo.l2f.RequestedDataActivity;
import com.dratavo.l2f.activity.auth.AuthActivity;
import com.dratavo.l2f.activity.auth.AuthInfoContainer;
import com.dratavo.l2f.activity.auth.AuthOptionsResponse;
import com.dratavo.l2f.activity.password.PasswordProtectionActivity;
import com.dratavo.l2f.data.SettingsPreferenceHelper;
import com.dratavo.l2f.data.StatsPreferenceHelper;
import com.dratavo.l2f.entity.ResponseL2FAuth;
import com.dratavo.l2f.entity.ResponseResolve;
import com.dratavo.l2f.ersd.ErsdActivity;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.l2f.network.PaidFormExceprion;
import com.dratavo.l2f.network.data.FormRequest;
import com.dratavo.l2f.network.exception.NoAuthRequiredException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class FormFillerStartPresenter<T extends FormFillerStartView> extends BasePresenter<T> {
    /**
     * Bundle key for the running-chain flag.
     */
    private static String MAIN_RXCHAIN_KEY = "MAIN_RXCHAIN_KEY";

    /**
     * Set to false at the start of processRequest and back to true when the chain succeeds or
     * fails; while it is false, detachView does nothing.
     */
    protected boolean isMainRXChainFinished = true;

    private Disposable subscribe;
    /**
     * Completed by password screen results; the three fields below are completed the same way by
     * ERSD, branding and auth results.
     */
    private SingleEmitter<ResponseResolve.L2FInfo> passwordHandlingEmitter;
    private SingleEmitter<Boolean> brandScreenEmitter;
    private SingleEmitter<Boolean> ersdScreenEmitter;
    private SingleEmitter<ResponseL2FAuth> authScreenEmitter;

    private ApiHelper apiHelper;

    public void init(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    public void fillSample() {
        processRequest(FormRequest.getDefault());
    }

    private void processMobileStatsInfoResponse(final ResponseBody response) {
        try {
            // The body is read as text and stored. A read failure is only printed, so the chain
            // goes on.
            String result = response.string();
            new StatsPreferenceHelper(FormFillerApplication.getAppContext()).saveResponse(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void trackLoginOrKiosk() {
        int event;
        // The stats event is kiosk-mode-on or login-screen, depending on the kiosk setting.
        if (new SettingsPreferenceHelper(FormFillerApplication.getAppContext()).isKioskEnabled()) {
            event = StatsPreferenceHelper.EXPORT_TYPE_KIOSK_MODE_ON;
        } else {
            event = StatsPreferenceHelper.EXPORT_TYPE_LOGIN_SCREEN;
        }
        trackEvent(event);
    }

    protected void processRequest(final FormRequest formRequest) {
        // Single.create runs its lambda only when subscribed, so each emitter field is set only
        // after the chain routes to that screen. A matching result that arrives before then is
        // dropped.
        Single<ResponseResolve.L2FInfo> passwordScreen = Single.create(emitter -> passwordHandlingEmitter = emitter);
        Single<Boolean> brandScreen = Single.create(emitter -> brandScreenEmitter = emitter);
        Single<Boolean> ersdScreen = Single.create(emitter -> ersdScreenEmitter = emitter);
        Single<ResponseL2FAuth> authScreen = Single.create(emitter -> authScreenEmitter = emitter);

        // Set before subscribing, so a detach during the very first request already keeps the
        // view.
        isMainRXChainFinished = false;
        // Steps run in order: create an empty user, fetch and store the mobile stats, resolve the
        // form request, then the screen steps. An error anywhere skips the rest and reaches the
        // error consumer. Later steps reload values from FormFillerPreferenceHelper rather than
        // passing them along. The doFinally method reference binds the view that is current when
        // the chain is built.
        subscribe = apiHelper.createEmptyUser()
                .flatMap((user) -> apiHelper.mobileStatsInfo())
                .flatMap((response) -> {
                    processMobileStatsInfoResponse(response);
                    trackLoginOrKiosk();
                    return Single.just(true);
                })
                .flatMap((next) -> apiHelper.resolve(formRequest))
                .doOnSuccess((response) -> {
                    trackEvent(formRequest);
                    saveDataAndSetListener();
                })
                .flatMap((resolveResponse) -> {
                    //if need processing password
                    if (resolveResponse.getData().password_protected) {
                        // Starts the password screen and returns the Single that waits for its
                        // result. Success hands on the L2FInfo stored in preferences, while a
                        // wrong password fails with BadPasswordException.
                        getView()
                                .startPasswordScreen(resolveResponse.getData().project_id);
                        return passwordScreen;
                        //if no
                    } else {
                        return Single.just(resolveResponse.getData());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap((l2fInfo) -> {
                    // Pairs the auth options with the project id so the next step has both.
                    return apiHelper.getAuthOptions(l2fInfo.project_id)
                            .zipWith(Single.just(l2fInfo.project_id), Pair::new);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((pair) -> {
                    // If any of the five option flags is enabled, the auth screen opens, and its
                    // result takes the place of sendCollectedInfo below.
                    if (hasRequiredAuthOptions(pair.first)) {
                        getView().routeToAuthActivity(pair.first, pair.second);
                        return authScreen;
                    }
                    String userId = pair.first.data.wsService.uid;
                    String parentProjectId = pair.second;
                    // With no auth needed, the user id and project id travel inside an exception,
                    // so onErrorResumeNext can turn them into a sendCollectedInfo call. Other
                    // errors pass through unchanged.
                    return Single.error(
                            new NoAuthRequiredException(
                                    new AuthInfoContainer(parentProjectId, userId)));
                })
                .observeOn(Schedulers.io())
                .onErrorResumeNext((throwable) -> {
                    if (throwable instanceof NoAuthRequiredException) {
                        return apiHelper.sendCollectedInfo(((NoAuthRequiredException) throwable).authInfoContainer);
                    }
                    return Single.error(throwable);
                })
                .map((response) -> {
                    FormFillerPreferenceHelper preferenceHelper = FormFillerPreferenceHelper.getInstance();
                    // Stores the editor project id for routeToEditor and handleCloseEditor, then
                    // reloads L2FInfo from preferences for the ERSD and branding checks.
                    preferenceHelper.storeEditorProjectId(response.data.editorProjectId);
                    return preferenceHelper.getL2FInfo();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((l2fInfo) -> {
                    // A declined ERSD screen emits false. The next step turns that into an
                    // IllegalStateException, which ends the chain.
                    if (l2fInfo.enable_ersd) {
                        getView().routeToErsd();
                        return ersdScreen;
                    } else {
                        return Single.just(true);
                    }
                })
                .map((next) -> {
                    if (next) {
                        return FormFillerPreferenceHelper.getInstance().getL2FInfo();
                    } else {
                        throw new IllegalStateException("");
                    }
                })
                .flatMap((l2fInfo) -> {
                    // Branding is skipped for the default sample request even when
                    // welcome_agreement is set.
                    if (l2fInfo.welcome_agreement && !formRequest.isDefaultForm()) {
                        getView().routeToBrandingInfo();
                        return brandScreen;
                    } else {
                        return Single.just(true);
                    }
                })
                .map((next) -> {
                    if (next) {
                        return FormFillerPreferenceHelper.getInstance();
                    } else {
                        throw new IllegalStateException("");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((s) -> getView().showWhiteBackgroundLoading())
                .doFinally(getView()::forceDismissLoading)
                .subscribe(preferenceHelper -> {
                    // 1321 is the editor code that processOnActivityResult checks for.
                    getView().routeToEditor(preferenceHelper.getEditorProjectId(),
                            preferenceHelper.getUserId(), 1321);
                    isMainRXChainFinished = true;
                }, e -> {
                    // An ended chain lets detachView release the view again.
                    isMainRXChainFinished = true;
                    // The cause is reported when one is present. A BadPasswordException from the
                    // password screen has no cause, so it is reported itself and then returns to
                    // start.
                    processError(e.getCause() == null ? e : e.getCause());

                    if (e instanceof BadPasswordException) {
                        getView().routeToStart();
                    }
                });

        // Held in compositeDisposable so the chain can be disposed together with the presenter's
        // other work.
        compositeDisposable.add(subscribe);
    }

    private boolean hasRequiredAuthOptions(AuthOptionsResponse authOptionsResponse) {
        AuthOptionsResponse.Options options = authOptionsResponse.data.options;
        // For example, only emailRequired being ENABLED returns true, while all five differing
        // from ENABLED returns false.
        return options.authWithPhone == AuthOptionsResponse.ENABLED || options.authWithSocial == AuthOptionsResponse.ENABLED
                || options.authWithPhoto == AuthOptionsResponse.ENABLED
                || options.nameRequired == AuthOptionsResponse.ENABLED || options.emailRequired == AuthOptionsResponse.ENABLED;
    }

    private void saveDataAndSetListener() {
        String linkCode = FormFillerPreferenceHelper.getInstance().getLinkCode();
        // for sample form the link code isn't stored in the app state
        if (!FormFillerPreferenceHelper.getInstance().isSample()) {
            AppActionManager.getAppState().setLaunchLinkCode(linkCode);
        }
    }

    public void processOnActivityResult(int requestCode,
                                        int resultCode,
                                        Intent data) {
        boolean isOk = resultCode == Activity.RESULT_OK;
        // editor screen handling
        if (requestCode == 1321) {
            // A cancelled editor returns to start; an accepted one goes on to attachments or
            // send-me-a-copy.
            if (resultCode == Activity.RESULT_OK) {
                handleCloseEditor();
            } else {
                getView().routeToStart();
            }

            return;
        }

        //Password screen handling
        // Each screen emitter is null until the chain has subscribed to that screen, as after a
        // process restart. Until then the result is dropped.
        if (requestCode == PasswordProtectionActivity.ACTIVITY_PASS && passwordHandlingEmitter != null) {
            if (isOk) {
                passwordHandlingEmitter.onSuccess(FormFillerPreferenceHelper.getInstance().getL2FInfo());
            } else {
                // Fails the chain; its error consumer reports the error and routes back to start.
                passwordHandlingEmitter.onError(new BadPasswordException());
            }
            return;
        }

        // There is no return after this block or the auth block, so checking falls through to the
        // remaining request codes.
        if (requestCode == ErsdActivity.ERSD_REQUEST_CODE && ersdScreenEmitter != null) {
            if (isOk) {
                ersdScreenEmitter.onSuccess(true);
            } else {
                ersdScreenEmitter.onSuccess(false);
            }
        }

        if (requestCode == AuthActivity.AUTH_ACTIVITY_REQUEST_CODE) {
            if (authScreenEmitter != null) {
                if (isOk) {
                    // On success the result Intent must be non-null, because its extra becomes the
                    // ResponseL2FAuth for the next step.
                    authScreenEmitter.onSuccess(data.getParcelableExtra("intentExtra"));
                } else {
                    // A cancelled auth screen ends the chain with an error.
                    authScreenEmitter.onError(new IllegalStateException());
                }
            }
        }

        //Branding screen handling
        if (requestCode == 1234 && brandScreenEmitter != null) {
            if (isOk) {
                brandScreenEmitter.onSuccess(true);
            } else {
                brandScreenEmitter.onSuccess(false);
            }
            return;
        }

        //HelpPage screen handling
        if (requestCode == HelpPagesActivity.ACTIVITY_HELP && data != null) {
            // equalsIgnoreCase returns false for a missing extra, so only a matching sample id
            // restarts the flow with the default request.
            String initiator = data.getStringExtra("l2f_id");
            String formId = FormFillerApplication.getAppContext().getString(R.string.sample_form_id);
            if (formId.equalsIgnoreCase(initiator)) {
                fillSample();
            }
            return;
        }

        if (requestCode == RequestedDataActivity.ACTIVITY_USER_ATTACHMENT) {
            // The stored email pre-fills send-me-a-copy.
            String email = FormFillerPreferenceHelper.getInstance().getEmail();
            getView().routeToSendMeACopy(email);
            return;
        }

        if (requestCode == 1236) {
            // Send-me-a-copy is the last screen; returning from it goes back to start.
            getView().routeToStart();
        }
    }

    // after the editor closes, route to requested data or to send-me-a-copy
    private void handleCloseEditor() {
        FormFillerPreferenceHelper preferenceHelper = FormFillerPreferenceHelper.getInstance();
        if (preferenceHelper.isSample()) {
            // sample forms go straight to send-me-a-copy
            getView().routeToSendMeACopy("");
        } else {
            String editorProjectId = FormFillerPreferenceHelper.getInstance().getEditorProjectId();
            // The attachments body is stored as text, and RequestedDataActivity.hasDocs then
            // chooses between the requested-data screen and send-me-a-copy. A failed request falls
            // back to send-me-a-copy.
            Disposable disposable = apiHelper.linktofillGetAttachments(editorProjectId)
                    .subscribe(response -> {
                        String result = response.string();
                        FormFillerPreferenceHelper.getInstance().saveAttachments(result);
                        if (RequestedDataActivity.hasDocs()) {
                            getView().routeToRequestData();
                        } else {
                            getView().routeToSendMeACopy("");
                        }
                    }, e -> getView().routeToSendMeACopy(""));

            compositeDisposable.add(disposable);
        }
    }

    public void trackEvent(FormRequest formRequest) {
        trackEvent(formRequest.getTrackValue());
    }

    public void trackEvent(int event) {
        StatsPreferenceHelper.trackEvent(event, FormFillerApplication.getAppContext());
    }

    void onSaveInstanceState(Bundle bundle) {
        // Called from the activity's onSaveInstanceState and read back in its onCreate.
        bundle.putBoolean(MAIN_RXCHAIN_KEY, isMainRXChainFinished);
    }

    void onRestoreInstanceState(Bundle savedInstanceState) {
        isMainRXChainFinished = savedInstanceState.getBoolean(MAIN_RXCHAIN_KEY);
    }

    @Override
    public void detachView() {
        // While the chain runs, the view stays attached, so getView() in later steps still reaches
        // a view.
        if (isMainRXChainFinished) {
            super.detachView();
        }
    }

    @Override
    public void processError(Throwable error) {
        // A paid form shows a titled dialog instead of the default error handling.
        if (error instanceof PaidFormExceprion) {
            String title = FormFillerApplication
                    .getAppContext()
                    .getString(R.string.paid_form_dialog_header);
            String message = FormFillerApplication
                    .getAppContext()
                    .getString(R.string.paid_form_dialog_text);
            getView().showCustomDialog(title, message);
        } else {
            super.processError(error);
        }
    }
}
