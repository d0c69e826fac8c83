/*
 * Base for Lipton server replies filled by Gson; the computed properties turn the raw success text
 * and errors JSON into a flag, a message and a key.
 */
package com.ralnotra.app.campaigns.lipton

import com.google.gson.JsonElement
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext

/**
 * The default generic class that contains the result state
 */
open class LiptonResponse {

    @JvmField
    var date: String? = null
    @JvmField
    var success: String? = null
    @JvmField
    var errors: JsonElement? = null

    /**
     * Only the exact text "true" counts; null or "TRUE" do not.
     */
    val isSuccess: Boolean
        get() = "true".equals(success)

    /**
     * Returns the string value of the first entry of the errors object, so {"code":"Invalid code"}
     * gives "Invalid code". Absent, JSON-null or empty errors fall back to defaultError.
     */
    val errorMessage: String
        get() {
            var message: String? = null
            if (errors != null && !errors!!.isJsonNull) {
                val jsonObject = errors!!.asJsonObject
                for (key in jsonObject.keySet()) {
                    return jsonObject.get(key).asString
                }
            }

            if (message == null) {
                message = defaultError()
            }

            return message
        }

    /**
     * Gives the first key of the same object, "code" above, or null when there is none.
     */
    val errorKey: String?
        get() {
            var message: String? = null
            if (errors != null && !errors!!.isJsonNull) {
                val jsonObject = errors!!.asJsonObject
                for (key in jsonObject.keySet()) {
                    return key
                }
            }

            return message
        }

    companion object {
        @JvmStatic
        fun defaultError(): String {
            return ApplicationContext.getContext()
                .getString(R.string.campaign_error_generic)
        }
    }
}
