/*
 * Routes an RxJava single's success to onResponse; subclasses must implement onResponse and
 * onError.
 */
package com.ralnotra.app.campaigns.monopoly

import io.reactivex.observers.DisposableSingleObserver

abstract class CampaignObserver<T> : DisposableSingleObserver<T>() {

    final override fun onSuccess(response: T) = onResponse(response)

    abstract override fun onError(e: Throwable)

    abstract  fun onResponse(response: T)
}
