package com.ralnotra.homedashboard.util

/**
 * Start-up values of the home module: the app parameters the Application loads, and whether the
 * optional loyalty opt-in splash is still to be shown.
 */
object HomeHelper {

    private var appParameter: String? = null
    private var showOptionalOptInSplash = true

    @JvmStatic
    fun setAppParameter(parameter: String?) {
        appParameter = parameter
    }

    @JvmStatic
    fun shouldShowOptionalOptInSplash(): Boolean {
        return showOptionalOptInSplash
    }

    @JvmStatic
    fun setShowOptionalOptInSplash(show: Boolean) {
        showOptionalOptInSplash = show
    }
}
