package com.ralnotra.dsl.library.util

/**
 * Mode of logging used in instance of DSLLogger
 */
enum class LoggerMode {
    /**
     * Entries are declared from least to most severe.
     */
    Debug,
    Warning,
    Error
}
