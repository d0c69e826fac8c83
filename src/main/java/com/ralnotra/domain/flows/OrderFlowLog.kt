package com.ralnotra.domain.flows

import android.util.Log

/**
 * Debug log of the order flow.
 */
internal fun logd(message: String) {
    Log.d("OrderFlowDomain", message)
}
