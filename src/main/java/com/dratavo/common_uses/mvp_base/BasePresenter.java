package com.dratavo.common_uses.mvp_base;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Holds the view while attached. Requests keep running after detachView and then find a null
 * view, so late callbacks must check getView().
 */
public abstract class BasePresenter<V extends BaseLoadingView> {

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * An HTTP error goes to handleError with its status code and the "message" of its JSON body.
     * Any other error (no network, a failed reply) shows its message on the view. An error
     * without a message, as the flows raise when the user leaves a step, shows nothing.
     */
    public void processError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            handleError(httpError.code(), serverMessage(httpError));
        } else {
            showMessage(error.getMessage());
        }
    }

    /** Shows the server's message; presenters override it for the codes they handle. */
    public void handleError(int code, String message) {
        showMessage(message);
    }

    public void dismissLoading() {
        if (view != null) {
            view.dismissLoading();
        }
    }

    private void showMessage(String message) {
        if (view != null && !TextUtils.isEmpty(message)) {
            view.showCustomDialog(message);
        }
    }

    private static String serverMessage(HttpException error) {
        String message = error.message();
        try {
            ResponseBody body = error.response().errorBody();
            JsonElement json = body == null ? null : new JsonParser().parse(body.string());
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has("message")) {
                message = json.getAsJsonObject().get("message").getAsString();
            }
        } catch (Exception e) {
            // not a JSON body: the status message stays
        }
        return message;
    }
}
