package com.ralnotra.mcdcoreapp.common.interfaces

/** A screen that is told when a retry starts, before it loads its data again (onRetry). */
interface OnRetryStatusListener : IRetryListener {
    fun onRetryStarted()
}
