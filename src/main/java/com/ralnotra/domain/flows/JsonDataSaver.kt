/*
 * Stores one value of type T as Gson JSON text in private SharedPreferences, under the subclass's
 * preferencesName and key. save writes with apply, and load reads the text back as klass.
 */
package com.ralnotra.domain.flows

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class JsonDataSaver<T> (
    val context: Context,
    val klass: Class<T>): DataSaver<T> {
    abstract val preferencesName: String
    abstract val key: String
    val preferences: SharedPreferences? get() {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }
    fun serialize(data: T?): String {
        return (if (data == null) "" else Gson().toJson(data)) as String
    }
    /**
     * Empty text, which serialize writes for null, loads as null. A missing key gives null text,
     * which Gson's fromJson also turns into null.
     */
    fun deserialize(data: String?): T? {
        return if (data == "") {
            null
        } else {
            Gson().fromJson(data, klass)
        }
    }
    override fun save(data: T?) {
        preferences?.edit()?.putString(key, serialize(data))?.apply()
    }
    override fun load(): T? {
        return deserialize(preferences?.getString(key, null))
    }
}
