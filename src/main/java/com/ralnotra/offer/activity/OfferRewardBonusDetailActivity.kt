package com.ralnotra.offer.activity

import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.offer.R

/**
 * The detail screen of a deal, reward or bonus. The deal module starts it by name ("OFFER_REWARD_BONUS"); it is a plain container screen.
 */
open class OfferRewardBonusDetailActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "OFFER_REWARD_BONUS"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
