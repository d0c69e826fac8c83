package com.ralnotra.mcdcoreapp.common.interfaces

/** A screen that loads its data again when the customer taps retry (on the no-connection screen). */
interface IRetryListener {
    fun onRetry()
}
