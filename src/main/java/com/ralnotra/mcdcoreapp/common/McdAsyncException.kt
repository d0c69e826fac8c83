package com.ralnotra.mcdcoreapp.common

/**
 * The failure of an asynchronous task of the app.
 */
open class McdAsyncException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
