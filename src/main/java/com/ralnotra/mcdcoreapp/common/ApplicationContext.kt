package com.ralnotra.mcdcoreapp.common

import android.content.Context

/**
 * Holds the application context for code that has no context of its own. The Application sets it
 * at the start of onCreate, before anything reads it.
 */
object ApplicationContext {

    private var appContext: Context? = null
    private var debugMode = false

    @JvmStatic
    fun setContext(context: Context, isDebugMode: Boolean) {
        appContext = context.applicationContext ?: context
        debugMode = isDebugMode
    }

    @JvmStatic
    fun getAppContext(): Context {
        return appContext!!
    }

    @JvmStatic
    fun getContext(): Context {
        return getAppContext()
    }

    @JvmStatic
    fun isDebugMode(): Boolean {
        return debugMode
    }
}
