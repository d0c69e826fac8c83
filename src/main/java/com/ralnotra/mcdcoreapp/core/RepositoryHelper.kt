package com.ralnotra.mcdcoreapp.core

import android.content.Context

/**
 * Holds the application's context for the app's own data repositories, which read and write
 * their files outside any screen.
 */
object RepositoryHelper {

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context? {
        return context
    }
}
