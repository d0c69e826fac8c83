/*
 * Holds a campaign reply's success flag, date and errors, and derives a success check and one
 * error message from them. The message comes from the first key of the errors object, else
 * CampaignUtils' default. Subclasses may override pageVariableFields, which is empty here.
 */
package com.ralnotra.app.campaigns.campaignnetworking

import com.google.gson.JsonElement
import com.ralnotra.app.util.CampaignUtils

open class CampaignResponse {
    @JvmField
    var success: String? = null
    @JvmField
    var date: String? = null
    @JvmField
    var errors: JsonElement? = null

    private val defaultError: String
        get() = CampaignUtils.getDefaultError()

    val errorMessage: String
        get() {
            errors?.let {
                if (!it.isJsonNull) {
                    for (value in it.asJsonObject.keySet()) {
                        val jsonElement = it.asJsonObject.get(value)
                        // Only the first key's value is used.
                        return if (jsonElement != null) jsonElement.asString
                        else defaultError
                    }
                    return defaultError
                }
                return defaultError
            } ?: kotlin.run {
                return defaultError
            }
        }

    /**
     * Accepts "ok" in any case or exactly "true"; null or "TRUE" is false.
     */
    val isSuccess: Boolean
        get() = "ok".equals(success, ignoreCase = true)
                || "true" == success

    open fun pageVariableFields(): HashMap<String, String>? {
        return HashMap()
    }

    companion object {
        const val KEY_ERROR = "error"
    }
}
