package com.ralnotra.dsl.library.util

/**
 * Receives the DSL's debug, warning and error messages; handed in through DSL.setup.
 * Each level goes through [log] with its [LoggerMode].
 */
interface DSLLogger {
    fun log(mode: LoggerMode, message: String)

    fun debug(message: String) = log(LoggerMode.Debug, message)

    fun warning(message: String) = log(LoggerMode.Warning, message)

    fun error(message: String) = log(LoggerMode.Error, message)
}
