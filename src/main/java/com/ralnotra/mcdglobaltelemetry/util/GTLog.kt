/*
 * Shared logger holding a tag and a loggable flag that its empty methods ignore.
 */
package com.ralnotra.mcdglobaltelemetry.util

object GTLog {

    var defaultTag: String? = null
    var isLoggable: Boolean = false

    // Logging calls are no-ops.
    fun d(message: String?) {
    }

    fun e(message: String?) {
    }

    fun i(message: String?) {
    }
}
