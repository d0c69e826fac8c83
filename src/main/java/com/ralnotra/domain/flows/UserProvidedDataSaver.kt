/*
 * Persists UserProvidedData through JsonDataSaver, passing its class token and using one fixed
 * string as both the preferences name and the key.
 */
package com.ralnotra.domain.flows

import android.content.Context

class UserProvidedDataSaver(context: Context) : JsonDataSaver<UserProvidedData>(context, UserProvidedData::class.java) {

    companion object {
        private const val PREFERENCES_NAME = "User Provided Data"
        private const val KEY = "User Provided Data"
    }

    override val preferencesName = PREFERENCES_NAME

    override val key = KEY
}
