package com.ralnotra.loyalty.dashboard.presenter

import com.ralnotra.loyalty.dashboard.contract.LoyaltyTutorialValidator
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * Reads the loyalty switches from the app configuration ("loyalty.isXxx"; a missing key is
 * off) each time it is asked.
 */
class LoyaltyValidatorImpl : LoyaltyTutorialValidator {

    override val isLoyaltyEnabled: Boolean
        get() = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isLoyaltyEnabled")

    override val isNewTutorialEnabled: Boolean
        get() = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isNewTutorialEnabled")

    override val isMemberIdentificationEnabled: Boolean
        get() = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isMemberIdentificationEnabled")

    override val isLoyaltyMessageDisplayEnabled: Boolean
        get() = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isLoyaltyMessageDisplayEnabled")

    /** The loyalty tutorial is the new tutorial; it is shown only while loyalty is on. */
    override fun shouldShowLoyaltyTutorial(): Boolean {
        return isLoyaltyEnabled && isNewTutorialEnabled
    }
}
