package com.ralnotra.offer.presenter

/**
 * The half sheet before a deal is used under deal control: using it turns the deals off for the
 * configured time.
 */
interface StartDealControlTimerPresenter {
    fun onUseDealClicked()

    /** Minutes the deals stay off once a deal is used. */
    fun getTimerDuration(): Int
}
