package com.ralnotra.offer.presenter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.offer.network.model.OfferUnLocker

/**
 * Hears the result of unlocking an offer.
 */
interface LockUnLockPresenter {
    fun onUnlockOfferResponse(response: OfferUnLocker)

    fun onUnlockOfferError(exception: McDException)
}
