package com.ralnotra.androidsdk.core.observer;

import com.ralnotra.androidsdk.core.McDException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber of the SDK's Flowables: each item goes to onResponse and a failure goes to onError as
 * an {@link McDException}.
 *
 * @param <T> the type of the items
 */
public abstract class McDFlowableObserver<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable throwable) {
        onError(ObserverHelper.getException(throwable));
    }

    public abstract void onResponse(T response);

    public abstract void onError(McDException exception);
}
