/*
 * Persists OrderFlowState through JsonDataSaver, passing its class token and using one fixed
 * string as both the preferences name and the key.
 */
package com.ralnotra.domain.flows

import android.content.Context

class OrderFlowStateSaver(context: Context) : JsonDataSaver<OrderFlowState>(context, OrderFlowState::class.java) {

    companion object {
        private const val PREFERENCES_NAME = "Order Flow State"
        private const val KEY = "Order Flow State"
    }

    override val preferencesName = PREFERENCES_NAME

    override val key = KEY
}
