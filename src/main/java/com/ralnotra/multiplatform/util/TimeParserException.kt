package com.ralnotra.multiplatform.util

/**
 * IllegalArgumentException that also keeps the input text that failed to parse, plus an optional
 * cause.
 */
class TimeParserException(
    val text: String,
    message: String,
    cause: Throwable? = null
) : IllegalArgumentException(message, cause)
