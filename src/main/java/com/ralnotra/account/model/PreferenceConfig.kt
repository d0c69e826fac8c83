package com.ralnotra.account.model

/**
 * One customer preference of the market's subscriptions configuration ("preferences" array): its
 * id, the details sent with it, and the widget that shows it.
 */
class PreferenceConfig {
    var preferenceId: Int = 0
    var preferenceDetails: MutableMap<String, Any> = HashMap()
    var widget: String? = null
}
