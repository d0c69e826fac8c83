/*
 * Adapts CoreValueObserver callbacks to the two lambdas given at construction, passing each
 * response or McDException unchanged to the matching one.
 */
package com.ralnotra.offer.observer

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.common.factory.CoreValueObserver

class OfferObserver<T>(val onSuccessResponse: ((T) -> Unit),
                       val onErrorResponse: ((McDException) -> Unit)) : CoreValueObserver<T>() {
    override fun onError(exception: McDException) {
        onErrorResponse(exception)
    }

    override fun onResponse(response: T) {
        onSuccessResponse(response)
    }
}
