package com.ralnotra.mcdcoreapp.common.activity

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver

/**
 * Receives the result of the ROA bag removal started by [RemoveRoaBagObserver]; a failure is
 * logged and tracked through that observer.
 */
class RemoveRoaBagCallback(private val observer: RemoveRoaBagObserver) : McDObserver<Boolean>() {

    override fun onError(ex: McDException) {
        observer.logError(ex)
    }
}
