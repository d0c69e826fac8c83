package com.ralnotra.mcdcoreapp.common.util

/**
 * Helpers shared by the app's modules.
 */
object AppCoreUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean {
        return text == null || text.isEmpty()
    }

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun isEmpty(map: Map<*, *>?): Boolean {
        return map == null || map.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean {
        return !isEmpty(text)
    }

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean {
        return !isEmpty(collection)
    }
}
