/*
 * Presenter for the kiosk start screen that keeps its own ApiHelper reference and loads form
 * metadata for a given id.
 */
package com.dratavo.l2f.activity.kiosk;

import com.dratavo.l2f.activity.FormFillerStartPresenter;
import com.dratavo.l2f.network.ApiHelper;
import com.dratavo.l2f.network.data.FormRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class KioskPresenter extends FormFillerStartPresenter<KioskActivityView> {

    private ApiHelper apiHelper;

    @Override
    public void init(ApiHelper apiHelper) {
        super.init(apiHelper);
        this.apiHelper = apiHelper;
    }


    public void requestMetaData(String l2fId) {
        // Creates an empty user first and only then resolves the form by id, working on the io
        // scheduler and delivering on the main thread. Loading shows on subscribe and is dismissed
        // after success or error. The subscription is kept in compositeDisposable.
        Disposable disposable = apiHelper.createEmptyUser()
                .flatMap(response ->
                        apiHelper.resolve(FormRequest.getById(l2fId, null)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> getView().showLoading())
                .doFinally(this::dismissLoading)
                .subscribe(l2fInfo -> getView().showPreview(), this::processError);
        compositeDisposable.add(disposable);
    }

    @Override
    public void dismissLoading() {
        // The view may already be detached when loading ends, so it is null-checked.
        if (getView() != null) {
            getView().dismissLoading();
        }
    }
}
