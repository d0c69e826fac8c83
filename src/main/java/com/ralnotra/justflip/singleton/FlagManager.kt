/*
 * Stores boolean feature flags in a preferences wrapper keyed by string. The constructor is
 * private, so instances come from the companion's SingletonHolder, which is given the constructor
 * reference. allFlags reads the current value of every key in FlagManagerKey.allKeys.
 */
package com.ralnotra.justflip.singleton

import android.content.Context
import com.ralnotra.justflip.model.FlagManagerKey
import com.ralnotra.justflip.utils.SharedPreferences
import com.ralnotra.justflip.utils.SingletonHolder

class FlagManager private constructor(context: Context) {

    companion object: SingletonHolder<FlagManager, Context>(::FlagManager)

    /**
     * Rebuilt on each read; flags stored under keys missing from allKeys never appear here.
     */
    val allFlags: HashMap<String, Boolean>
        get()  {
            val flags: HashMap<String, Boolean> = hashMapOf()

            for (key in FlagManagerKey.allKeys) {
                flags[key] = this.isFlagEnabled(key)
            }

            return flags
        }

    private val preferences = SharedPreferences(context)

    fun isFlagEnabled(key: String) = preferences.getBoolean(key)

    fun hasFlag(key: String)= preferences.contains(key)

    fun removeFlag(key: String) = preferences.remove(key)

    fun setFlag(key:String, value: Boolean) = preferences.putBoolean(key, value)
}
