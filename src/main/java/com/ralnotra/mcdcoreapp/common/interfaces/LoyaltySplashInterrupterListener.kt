package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * The host of the loyalty splash interrupter (LoyaltySplashInterrupterFragment): it opens the legal
 * links the interrupter's statement shows and hears how the interrupter closed.
 */
interface LoyaltySplashInterrupterListener {

    fun onOpenPrivacyLink()

    fun onOpenClickHereLink()

    fun onOpenTermsAndConditionLink()

    fun onOpenTnCLink()

    fun onOpenCaliforniaNoticeLink()

    fun onOpenRewardsTermsLink()

    fun onOpenRewardsTermsNConditionsLink()

    fun onNoticeOfFinancialIncentiveLink()

    /** The interrupter closed; isOpted tells whether the user joined. */
    fun interrupterClosedAndProceed(isOpted: Boolean, isOptOutToDealsEnabled: Boolean)
}
