package com.ralnotra.plpredesign.observer

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.ObserverHelper
import io.reactivex.observers.DisposableCompletableObserver

/**
 * Observer of a Completable task: completion goes to onTaskComplete, any failure to onError as an
 * McDException.
 */
abstract class McdCompleteObserver : DisposableCompletableObserver() {

    override fun onComplete() {
        onTaskComplete()
    }

    override fun onError(e: Throwable) {
        onError(ObserverHelper.getException(e))
    }

    abstract fun onTaskComplete()

    abstract fun onError(ex: McDException)
}
