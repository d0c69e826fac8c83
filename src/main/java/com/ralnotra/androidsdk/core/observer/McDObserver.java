package com.ralnotra.androidsdk.core.observer;

import com.ralnotra.androidsdk.core.McDException;

import io.reactivex.SingleObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * Observer of the SDK's streams: an Observable's items and a Single's value go to onResponse, and
 * any failure goes to onError as an {@link McDException}.
 *
 * @param <T> the type of the response
 */
public abstract class McDObserver<T> extends DisposableObserver<T> implements SingleObserver<T> {

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onSuccess(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable throwable) {
        onError(ObserverHelper.getException(throwable));
    }

    @Override
    public void onComplete() {
        // nothing to do once the stream has ended
    }

    /**
     * Receives the response. Observers that handle the stream's own callbacks (onNext, onSuccess)
     * instead need not override it.
     */
    public void onResponse(T response) {
    }

    /**
     * Receives any failure. Observers that handle onError(Throwable) themselves need not override
     * it.
     */
    public void onError(McDException exception) {
    }
}
