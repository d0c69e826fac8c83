package com.ralnotra.loyalty.dashboard.util

import com.ralnotra.androidsdk.core.McDException

/**
 * Hears how a loyalty call ended: its answer and the name of the call, or the error.
 */
interface ApiListener {
    fun apiSuccess(apiResponseObj: Any, endpointName: String)

    fun apiError(mcDException: McDException?)
}
