package com.ralnotra.loyalty.dashboard.activity

import android.os.Bundle
import android.view.View
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDWebFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager

/**
 * The loyalty terms, privacy statement or California privacy notice in a web page. The extras say
 * which: "loyalty.privacy.event" ("notice") or "loyalty.tnc.privacy.event" "ccpa" opens the notice,
 * "loyalty.tnc.privacy.event" "privacy" the privacy statement, anything else the rewards terms.
 */
open class LoyaltyTncPrivacyActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            replaceFragment(McDWebFragment.newInstanceWithBackButton(pageUrl(intent.extras), true, true, true),
                McDWebFragment::class.java.simpleName, McDWebFragment::class.java.simpleName, 0, 0, 0, 0)
        }
    }

    private fun pageUrl(extras: Bundle?): String? {
        val config = AppConfigurationManager.getInstance()
        return when {
            // "ccpa" comes under "loyalty.tnc.privacy.event" (BaseActivity.onPrivacyLinkClick, NotHereYetActivity).
            extras?.getString("loyalty.privacy.event") != null || extras?.getString("loyalty.tnc.privacy.event") == "ccpa" ->
                getString(R.string.california_notice_loyalty_url)
            extras?.getString("loyalty.tnc.privacy.event") == "privacy" -> config.getStringForKey("urls.privacy_policy")
            else -> config.getStringForKey("urls.rewards_terms_and_conditions")
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "LOYALTY_TNC_PRIVACY"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
