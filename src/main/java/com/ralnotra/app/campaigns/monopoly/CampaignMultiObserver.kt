package com.ralnotra.app.campaigns.monopoly

import io.reactivex.observers.DisposableObserver

/**
 * This class is similar to [CampaignObserver].
 * The difference is the [onNext] method, which can be invoked
 * multiple times.
 */
abstract class CampaignMultiObserver<T> : DisposableObserver<T>() {

    abstract override fun onNext(response: T)

    override fun onComplete() {
    }

    /**
     * Final so subclasses always receive errors as an Exception carrying only the message; the
     * original type, cause and stack trace are not passed on.
     */
    final override fun onError(e: Throwable) {
        onError(Exception(e.message))
    }

    /**
     * Called with an exception carrying the message of any error
     * received by the observer.
     *
     * @param e - Exception
     */
    abstract fun onError(e: Exception)
}
