package com.ralnotra.offer.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.offer.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The detail screen of a deal, reward or bonus. The deal module starts it by name ("OFFER_REWARD_BONUS");
 * it shows the deal module's detail fragment with the intent's extras.
 */
@AndroidEntryPoint
open class OfferRewardBonusDetailActivity : Hilt_OfferRewardBonusDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = DataSourceHelper.getDealModuleInteractor().dealDetailFragmentForConfig
            fragment.arguments = intent.extras ?: Bundle()
            replaceFragment(fragment, 0, 0, 0, 0)
        }
    }

    /**
     * Screens that the detail fragment starts through the modules (the restaurant search for the
     * order, request 987) are started for a result by this activity: the result goes on to the fragment.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.container)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "OFFER_REWARD_BONUS"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
