package com.ralnotra.mcdcoreapp.common.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnotra.common.interactor.AppConfiguration
import java.text.NumberFormat
import java.util.Locale

/**
 * The app's configuration: JSON documents loaded one after another and merged, a later document
 * overriding the keys of an earlier one (nested objects are merged key by key). Values are read by
 * dotted keys, "user_interface.tutorial.newUserEnabled" reading the key newUserEnabled of the
 * object tutorial of the object user_interface. Objects come back as Gson's maps, arrays as lists
 * and numbers as Double.
 */
class AppConfigurationManager private constructor() : AppConfiguration {

    private var configMap: MutableMap<String, Any?> = LinkedHashMap()

    /**
     * Merges the JSON object in json into the configuration. Null or empty text changes nothing.
     */
    @Synchronized
    fun loadConfiguration(json: String?) {
        if (json.isNullOrBlank()) {
            return
        }
        val type = object : TypeToken<MutableMap<String, Any?>>() {}.type
        val loaded: MutableMap<String, Any?>? = Gson().fromJson(json, type)
        if (loaded != null) {
            merge(configMap, loaded)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun merge(target: MutableMap<String, Any?>, source: Map<String, Any?>) {
        for ((key, value) in source) {
            val existing = target[key]
            if (existing is MutableMap<*, *> && value is Map<*, *>) {
                merge(existing as MutableMap<String, Any?>, value as Map<String, Any?>)
            } else {
                target[key] = value
            }
        }
    }

    @Synchronized
    fun getConfigMap(): MutableMap<String, Any?> {
        return configMap
    }

    /**
     * The value at the dotted key, or null when a part of the path is missing.
     */
    @Synchronized
    fun getValueForKey(key: String?): Any? {
        if (key == null) {
            return null
        }
        var current: Any? = configMap
        for (part in key.split('.')) {
            current = (current as? Map<*, *>)?.get(part) ?: return null
        }
        return current
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getValue(groupKey: String): T = getValueForKey(groupKey) as T

    override fun hasKey(key: String): Boolean {
        return getValueForKey(key) != null
    }

    /**
     * True for the JSON value true or the text "true" (in any case); false for anything else,
     * including a missing key.
     */
    fun getBooleanForKey(key: String?): Boolean {
        return when (val value = getValueForKey(key)) {
            is Boolean -> value
            is String -> value.equals("true", ignoreCase = true)
            else -> false
        }
    }

    /**
     * The value as text; a number that is whole, such as 5.0, gives "5". Null when missing.
     */
    fun getStringForKey(key: String?): String? {
        return when (val value = getValueForKey(key)) {
            null -> null
            is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong().toString() else value.toString()
            else -> value.toString()
        }
    }

    /**
     * The value as an int: numbers are truncated, numeric text is parsed, anything else gives 0.
     */
    fun getIntValue(key: String?): Int = getIntForKey(key)

    fun getIntForKey(key: String?): Int {
        return when (val value = getValueForKey(key)) {
            is Number -> value.toInt()
            is String -> value.trim().toDoubleOrNull()?.toInt() ?: 0
            else -> 0
        }
    }

    override fun getBoolean(configName: String): Boolean = getBooleanForKey(configName)

    /**
     * The value as a double: numbers as they are, numeric text parsed, anything else gives 0.
     */
    override fun getDouble(key: String): Double {
        return when (val value = getValueForKey(key)) {
            is Number -> value.toDouble()
            is String -> value.trim().toDoubleOrNull() ?: 0.0
            else -> 0.0
        }
    }

    /**
     * The value as a long, read as getIntForKey reads an int.
     */
    fun getLongForKey(key: String?): Long {
        return when (val value = getValueForKey(key)) {
            is Number -> value.toLong()
            is String -> value.trim().toDoubleOrNull()?.toLong() ?: 0L
            else -> 0L
        }
    }

    /**
     * Formats prices in the currency of the device's locale.
     */
    fun getCurrencyFormatter(): NumberFormat {
        return NumberFormat.getCurrencyInstance(Locale.getDefault())
    }

    override fun getInt(configName: String): Int = getIntForKey(configName)

    override fun getLong(configName: String): Long = getLongForKey(configName)

    override fun getRawString(partialPath: String?): String? = getStringForKey(partialPath)

    override fun getOptionalString(groupKey: String): String? = getStringForKey(groupKey)

    override fun getOptionalConfigString(groupKey: String): String? = getStringForKey(groupKey)

    override fun getConfigString(groupKey: String): String? = getStringForKey(groupKey)

    /** A page address from the configuration (e.g. "urls.terms_and_conditions"). */
    fun getUrlForKey(key: String?): String? = getStringForKey(key)

    /** A text of the configuration under its key (e.g. "urls.privacy_policy"). */
    fun getLocalizedString(key: String?): String = getStringForKey(key) ?: ""

    /** A configuration group as it is stored (a map for an object, a list for an array). */
    fun getObjectForKey(key: String?): Any? = getValueForKey(key)

    override fun getConfigurationMap(): MutableMap<String, Any?> = getConfigMap()

    /** The device's locale, the one prices are formatted in. */
    override fun getLocale(): Locale = Locale.getDefault()

    override fun getCountryCode(): String = getStringForKey("connectors.Middleware.country") ?: ""

    override fun getNumberFormat(): NumberFormat = NumberFormat.getInstance(getLocale())

    /** Merges config into the configuration as loadConfiguration merges a document. */
    @Synchronized
    override fun overrideConfiguration(config: MutableMap<String, Any>) {
        merge(configMap, config)
    }

    /** Removes the value at the dotted key propertyName, if it is there. */
    @Synchronized
    override fun removeConfig(propertyName: String) {
        val parts = propertyName.split('.')
        var current: Any? = configMap
        for (part in parts.dropLast(1)) {
            current = (current as? Map<*, *>)?.get(part) ?: return
        }
        (current as? MutableMap<*, *>)?.remove(parts.last())
    }

    companion object {
        private val instance = AppConfigurationManager()

        @JvmStatic
        fun getInstance(): AppConfigurationManager {
            return instance
        }

        @JvmStatic
        fun getConfiguration(): AppConfigurationManager {
            return instance
        }
    }
}
