package com.ralnotra.payments.ui.presenter

import androidx.lifecycle.Observer

/**
 * The add-card screen's presenter: it keeps what the card form last reported (of type [T]) and
 * sends the card to the server.
 */
interface AddPaymentCardPresenter<T> {

    /** What the card form holds now. */
    fun setPaymentCardDetails(compState: T)

    /** Drops the requests still running. */
    fun onClear()

    /** Sends the card the form holds. */
    fun addPaymentCard()

    /** Hands each state the card form reports to [setPaymentCardDetails]. */
    val cardDataChangeObserver: Observer<T>
}
