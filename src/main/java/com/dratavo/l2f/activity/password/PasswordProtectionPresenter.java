/*
 * Presenter for the password screen. It maps the current field text to the empty-hint or
 * continue-button state. It also runs the password check through ApiHelper, showing loading for
 * the request's lifetime and then confirming or reporting an error on the view.
 */
package com.dratavo.l2f.activity.password;

import com.dratavo.common_uses.mvp_base.BasePresenter;
import com.dratavo.l2f.network.ApiHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PasswordProtectionPresenter extends BasePresenter<PasswordProtectionView> {

    private final ApiHelper apiHelper;

    public PasswordProtectionPresenter(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    public void afterTextChanged(String pass) {
        // Only an empty string counts as empty; a whitespace-only entry still shows the continue
        // button.
        if (pass.isEmpty()) {
            getView().showEmptyHintPass();
        } else {
            getView().showConfirmPassButton();
        }
    }

    public void onConfirmPassButtonClicked(String projectId, String pass) {
        // The request runs on the io scheduler, and its results are observed on the Android main
        // thread so the view methods touch the UI from that thread.
        Disposable disposable = apiHelper.validatePass(projectId, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    if (getView() != null) {
                        getView().showLoading();
                    }
                })
                .doFinally(() -> {
                    // doFinally hides the spinner after success, after error, or when the
                    // subscription is disposed.
                    if (getView() != null) {
                        getView().dismissLoading();
                    }
                })
                .subscribe(response -> {
                    if(getView() != null) {
                        if (response.result) {
                            getView().passConfirmed();
                        } else {
                            getView().showPassError();
                        }
                    }
                },throwable -> {
                    // Any failure, network errors included, is shown the same way as a wrong
                    // password.
                    if (getView() != null) {
                        getView().showPassError();
                    }
                });
        // The subscription is held in the base presenter's compositeDisposable.
        compositeDisposable.add(disposable);
    }

}
