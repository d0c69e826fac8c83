package com.ralnotra.mcdcoreapp.order.sugarlevy

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The sugar tax disclaimers of the market, read from the configuration
 * (user_interface.order.sugarTaxDisclaimers): whether they are shown, and the list of disclaimers.
 */
class SugarDisclaimerManager private constructor() {

    /**
     * The configured disclaimers ("disclaimers"), empty when none are configured.
     */
    val sugarDisclaimerIdModels: List<SugarDisclaimerIdModel>
        get() {
            val value = AppConfigurationManager.getConfiguration().getValueForKey("$CONFIG.disclaimers")
                ?: return emptyList()
            val gson = Gson()
            val type = object : TypeToken<List<SugarDisclaimerIdModel>>() {}.type
            return gson.fromJson<List<SugarDisclaimerIdModel>>(gson.toJson(value), type) ?: emptyList()
        }

    fun isSugarDisclaimerEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration().getBooleanForKey("$CONFIG.isSugarDisclaimerEnabled")
    }

    companion object {
        private const val CONFIG = "user_interface.order.sugarTaxDisclaimers"
        private val instance = SugarDisclaimerManager()

        @JvmStatic
        fun getInstance(): SugarDisclaimerManager = instance
    }
}
