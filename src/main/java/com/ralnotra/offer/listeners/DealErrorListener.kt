package com.ralnotra.offer.listeners

import com.ralnotra.androidsdk.core.McDException

/**
 * Told when the deals of a deals section could not be loaded, so its host can show the error.
 */
interface DealErrorListener {
    fun onError(mcDException: McDException)
}
