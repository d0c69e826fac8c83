/*
 * Wraps one private preferences file that holds boolean flags. Reads go straight to the file, and
 * each write goes through one shared editor and is committed synchronously.
 */
package com.ralnotra.justflip.utils

import android.content.Context

class SharedPreferences(context: Context) {
    private val sharedPrefFile = "justflipsharedpreference"
    private val sharedPref: android.content.SharedPreferences = context.getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE)
    private val editor = sharedPref.edit()

    /**
     * A key that is missing reads as false.
     */
    fun getBoolean(key: String): Boolean {
        return sharedPref.getBoolean(key, false)
    }

    fun contains(key: String): Boolean {
        return sharedPref.contains(key);
    }

    fun remove(key: String){
        editor.remove(key).commit();
    }

    fun putBoolean(key: String, value: Boolean){
        editor.putBoolean(key, value).commit();
    }
}
