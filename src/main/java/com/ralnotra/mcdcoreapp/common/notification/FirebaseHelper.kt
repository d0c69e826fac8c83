package com.ralnotra.mcdcoreapp.common.notification

import com.google.firebase.iid.FirebaseInstanceId

/**
 * Fetches the device's push token from Firebase and hands it to the caller; a failed request
 * hands null.
 */
class FirebaseHelper private constructor() {

    fun interface TokenListener {
        fun onToken(token: String?)
    }

    fun fetchToken(listener: TokenListener) {
        FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { listener.onToken(it.token) }
                .addOnFailureListener { listener.onToken(null) }
    }

    companion object {
        private val instance = FirebaseHelper()

        @JvmStatic
        fun getInstance(): FirebaseHelper {
            return instance
        }
    }
}
