package com.ralnotra.app.aet.common

/**
 * Start-up values of the app's engagement screens: the app parameters the Application loads.
 */
object AppConstants {

    private var appParameter: String? = null

    @JvmStatic
    fun setAppParameter(parameter: String?) {
        appParameter = parameter
    }

    @JvmStatic
    fun getAppParameter(): String? = appParameter
}
