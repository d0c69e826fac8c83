package com.ralnotra.androidsdk.order_2_0.util

import android.content.Context
import android.content.SharedPreferences

import com.ralnotra.androidsdk.core.internal.CoreManager

internal object IdempotencyPreferencesUtil {

    private val prefs: SharedPreferences
        get() = CoreManager.getContext().getSharedPreferences("Idempotency_Util_Preference", Context.MODE_PRIVATE)

    /**
     * This function retrieves the IdempotencyKey
     * @return String current idempotency key
     */
    /**
     * This function stores the IdempotencyKey
     * @param idempotencyKey idempotency key to store
     */
    var currentIdempotencyKey: String?
        get() = prefs.getString("currentIdempotencyKey", null)
        set(idempotencyKey) {
            val editor = prefs.edit()
            // Passing null removes the key, so the getter then returns null.
            editor.putString("currentIdempotencyKey", idempotencyKey)
            // commit writes synchronously on the calling thread, and its success flag is ignored.
            editor.commit()
        }
}
