/*
 * Chooses a strings file name from the device language and reads a JSON file from disk into a
 * JSONObject. Read or parse failures are reported to AETEngagementTracker for the given campaign
 * and logged, and the caller gets an empty JSONObject instead of an exception.
 */
package com.ralnotra.app.aet.util

import com.ralnotra.androidsdk.core.logger.McDLog
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale

class LocalJsonHandler {

    fun getLanguage(): String {
        val language = Locale.getDefault().language
        // Only the language code "es" selects the Spanish file; every other language falls back to
        // the English file.
        return if (language == "es")
            "strings-es-US.json"
        else
            "strings-en-US.json"
    }

    fun loadLocalizedJson(path: String, campaign: String?): JSONObject {
        var localizedJson: JSONObject = JSONObject()
        var json: String? = null
        try {
            val file = File(path)
            val fileInputStream = FileInputStream(file)
            val buffer = ByteArray(fileInputStream.available())
            fileInputStream.read(buffer)
            fileInputStream.close()
            json = String(buffer, charset("UTF-8"))
        } catch (exception: IOException) {
            AETEngagementTracker.trackCampaignData(campaign,
                    "The playlist is invalid because the string/analytics/playlist file is not present in the cache directory: $exception")
            McDLog.e(TAG, "loadLocalizedJSON: $exception", exception)
        }

        try {
            json?.let {
                localizedJson = JSONObject(it)
            }
        } catch (exception: JSONException) {
            AETEngagementTracker.trackCampaignData(campaign,
                    "Parsing the $path file has failed: The data couldn’t be read because it isn’t in the correct format.")
            McDLog.e(TAG, "loadLocalizedJSON: $exception", exception)
        }
        return localizedJson
    }

    companion object {
        private val TAG = LocalJsonHandler::class.java.simpleName
    }
}
