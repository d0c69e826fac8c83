package com.ralnotra.loyalty.dashboard.contract

/**
 * The loyalty feature switches that the loyalty module answers for.
 */
interface LoyaltyTutorialValidator {

    val isLoyaltyEnabled: Boolean

    val isNewTutorialEnabled: Boolean

    val isMemberIdentificationEnabled: Boolean

    val isLoyaltyMessageDisplayEnabled: Boolean

    fun shouldShowLoyaltyTutorial(): Boolean
}
