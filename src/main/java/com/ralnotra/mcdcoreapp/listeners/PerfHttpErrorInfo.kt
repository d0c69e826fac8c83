package com.ralnotra.mcdcoreapp.listeners

/**
 * The HTTP error details that an asynchronous call hands to its listener for performance
 * analytics.
 */
open class PerfHttpErrorInfo
