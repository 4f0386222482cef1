package com.dratavo.editor.utils;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that only needs onNext; an error is logged.
 */
public abstract class OnNextObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T value);

    @Override
    public void onError(Throwable e) {
        Log.e("OnNextObserver", "onError", e);
    }

    @Override
    public void onComplete() {
    }
}
