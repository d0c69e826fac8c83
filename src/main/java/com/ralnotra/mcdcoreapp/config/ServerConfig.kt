package com.ralnotra.mcdcoreapp.config

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.WorkerThread
import com.ralnotra.mcdcoreapp.listeners.McDListener

/**
 * The server configuration: feature switches and values that the server decides, read by dotted
 * keys like AppConfigurationManager. It is kept in the server configuration file of the app
 * (R.string.config_server_file); fetchConfig reads that file again and reports when it is loaded.
 */
class ServerConfig private constructor() {

    @Volatile
    private var values: Map<String, Any?> = emptyMap()

    /**
     * Replaces the configuration with the JSON object in json; null or empty text clears it.
     */
    fun update(json: String?) {
        values = if (json.isNullOrBlank()) {
            emptyMap()
        } else {
            Gson().fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
        }
    }

    fun getValueForKey(key: String?): Any? {
        if (key == null) {
            return null
        }
        var current: Any? = values
        for (part in key.split('.')) {
            current = (current as? Map<*, *>)?.get(part) ?: return null
        }
        return current
    }

    fun getBooleanForKey(key: String?): Boolean {
        return when (val value = getValueForKey(key)) {
            is Boolean -> value
            is String -> value.equals("true", ignoreCase = true)
            else -> false
        }
    }

    /** The value as text (a whole number such as 5.0 gives "5"); null when missing. */
    fun getStringForKey(key: String?): String? {
        return when (val value = getValueForKey(key)) {
            null -> null
            is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
            else -> value.toString()
        }
    }

    /** The object at key as JSON (an empty object when the key holds none). */
    fun getJsonObject(key: String?): JsonObject {
        val value = getValueForKey(key) as? Map<*, *> ?: emptyMap<String, Any?>()
        return Gson().toJsonTree(value).asJsonObject
    }

    /**
     * Loads the configuration off the main thread and calls the listener back on the main thread
     * with the loaded values.
     */
    fun fetchConfig(listener: McDListener<Any?>) {
        val worker = WorkerThread()
        worker.post {
            val context = ApplicationContext.getAppContext()
            update(AppCoreUtils.readJsonFromFile(context.getString(R.string.config_server_file)))
            Handler(Looper.getMainLooper()).post { listener.onResponse(values, null, null) }
            worker.clear()
        }
    }

    companion object {
        private val sharedInstance = ServerConfig()

        @JvmStatic
        fun getSharedInstance(): ServerConfig {
            return sharedInstance
        }

        @JvmStatic
        fun getInstance(): ServerConfig {
            return sharedInstance
        }
    }
}
