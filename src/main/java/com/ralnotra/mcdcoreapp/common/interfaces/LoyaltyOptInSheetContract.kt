package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * The host of the loyalty opt-in sheet (LoyaltyOptInSheet): it opens the legal links the sheet
 * shows and hears how joining ended. The sheet calls the short names (open..., onNetworkUnavailable,
 * onLoyaltyTabStateChanged); they lead to the hosts' on...Link / onJoinNow... members.
 */
interface LoyaltyOptInSheetContract {

    fun onOpenPrivacyLink()

    fun onOpenTermsAndConditionLink()

    fun onOpenRewardsTermsNConditionsLink()

    fun onNoticeOfFinancialIncentiveLink()

    fun onOpenCaliforniaNoticeLink()

    /** Joining succeeded (the stored loyalty tab state changed). */
    fun onJoinNowSuccess()

    /** Join now was tapped without a network; the sheet has closed. */
    fun onJoinNowNoNetwork()

    /** Hosts that also show the general terms and privacy policy links open them here. */
    fun openPrivacyPolicyLink() {}

    fun openTermsNConditions() {}

    fun openPrivacyStatement() = onOpenPrivacyLink()

    fun openTermsAndConditions() = onOpenTermsAndConditionLink()

    fun openRewardsTermsAndConditions() = onOpenRewardsTermsNConditionsLink()

    fun openNoticeOfFinancialIncentive() = onNoticeOfFinancialIncentiveLink()

    fun openCaliforniaPrivacyNotice() = onOpenCaliforniaNoticeLink()

    fun onNetworkUnavailable() = onJoinNowNoNetwork()

    fun onLoyaltyTabStateChanged() = onJoinNowSuccess()
}
