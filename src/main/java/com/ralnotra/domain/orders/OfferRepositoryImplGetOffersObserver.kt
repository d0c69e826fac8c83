/*
 * Bridges a callback-style McDObserver for Offers into a suspended coroutine by resuming a stored
 * continuation with either the response or the error.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.order_2_0.network.model.Offers
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OfferRepositoryImplGetOffersObserver : McDObserver<Offers>() {

    /**
     * Must be set before any callback fires, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var continuation: Continuation<Offers>

    override fun onResponse(response: Offers) {
        continuation.resume(response)
    }

    override fun onError(ex: McDException) {
        McDLog.b("onError $ex")
        continuation.resumeWithException(ex)
    }
}
