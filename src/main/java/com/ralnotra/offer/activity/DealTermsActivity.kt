package com.ralnotra.offer.activity

import android.os.Bundle
import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.offer.R
import com.ralnotra.offer.fragment.DealsTermFragment

/**
 * The terms of a deal: shows DealsTermFragment with the intent's extras (the terms text under
 * "TERMS_FRAGMENT" and an optional title under "loyalty_offer_data_key").
 */
open class DealTermsActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = DealsTermFragment()
            fragment.arguments = intent.extras ?: Bundle()
            replaceFragment(fragment, 0, 0, 0, 0)
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_container

    override fun getFragmentContainerId(): Int = R.id.container

    override fun getNavigationActivity(): String = "DEAL_TERMS"

    /** The screen's fragments are read by accessibility services or hidden from them, as asked. */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.container)?.importantForAccessibility = accessibilityImportance
    }
}
