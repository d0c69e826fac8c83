package com.ralnotra.mcdcoreapp.common.interfaces

import com.ralnotra.androidsdk.core.McDException

/**
 * Turns a failed request into the text that the screen shows.
 */
interface ErrorLogsManager {
    fun getLocalizedMessage(mcDException: McDException): String
}
