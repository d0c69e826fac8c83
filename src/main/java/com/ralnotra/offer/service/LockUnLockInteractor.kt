package com.ralnotra.offer.service

/**
 * Fetches whether a locked offer can be unlocked, and lets go of the request.
 */
interface LockUnLockInteractor {
    fun getUnlockOffer(offerPropositionId: Int)

    fun cleanUp()
}
