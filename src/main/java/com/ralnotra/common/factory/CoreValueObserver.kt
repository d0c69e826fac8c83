/*
 * Adapts one observer for both Observable and Single streams. Each emitted or successful value
 * goes to onResponse. Any throwable is converted by ObserverHelper into an McDException for
 * onError, and completion is ignored.
 */
package com.ralnotra.common.factory

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.ObserverHelper
import io.reactivex.SingleObserver
import io.reactivex.observers.DisposableObserver

abstract class CoreValueObserver<T> : DisposableObserver<T>(), SingleObserver<T> {
    abstract fun onResponse(response: T)

    abstract fun onError(exception: McDException)

    override fun onNext(response: T & Any) {
        onResponse(response)
    }

    override fun onComplete() {

    }

    override fun onError(throwable: Throwable) {
        onError(ObserverHelper.getException(throwable))
    }

    override fun onSuccess(response: T & Any) {
        onResponse(response)
    }

}
