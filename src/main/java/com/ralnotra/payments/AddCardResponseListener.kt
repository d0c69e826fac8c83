package com.ralnotra.payments

/**
 * The host of the add-card screen (AdyenCardFragment) learns through this how adding the card
 * ended.
 */
interface AddCardResponseListener {

    /** The card was added; the card list is cached under the key. */
    fun onCardAddSuccess(cacheKey: Int)

    /** Adding the card failed, with the error's code, its message for the guest and its type. */
    fun onCardAddFailure(errorCode: Int, errorMessage: String?, errorType: String?)

    /** The guest left the add-card step. */
    fun onCardAddCancelled()
}
