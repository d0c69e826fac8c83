/*
 * Answers both disclaimer checks by reading a boolean key from the shared AppConfigurationManager
 * instance.
 */
package com.ralnotra.domain

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

class AppConfigurationDomainImpl : AppConfigurationDomain {

    override fun isAllergenDisclaimerEnabled(): Boolean {
        // There is no caching here, so each call reflects the configuration current at that
        // moment.
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.isAllergenDisclaimerToBeShown")
    }

    override fun isNutritionDisclaimerEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface_build.nutritionDisclaimer.enabled")
    }
}
