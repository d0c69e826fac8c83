package com.ralnotra.mcdcoreapp.payment.util

import com.adyen.checkout.core.api.Environment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The payment provider's settings as the market's configuration gives them.
 */
object PaymentProviderUtils {

    /** The configuration key naming the provider's environment ("live" for the live one). */
    const val ENVIRONMENT_KEY = "payment.adyen.environment"

    /** The provider's live environment where the market names it, its test environment otherwise. */
    @JvmStatic
    fun getEnvironmentFromConfig(): Environment =
        if ("live".equals(AppConfigurationManager.getInstance().getValueForKey(ENVIRONMENT_KEY) as? String, ignoreCase = true)) {
            Environment.EUROPE
        } else {
            Environment.TEST
        }
}
