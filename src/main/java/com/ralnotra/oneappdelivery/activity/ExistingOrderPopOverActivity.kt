package com.ralnotra.oneappdelivery.activity

import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.fragment.DealsNotAvailableFragment
import com.ralnotra.oneappdelivery.fragment.FlexExistingOrderPopOverFragment

/**
 * The pop-over for a guest who already has a delivery order in progress. It shows
 * FlexExistingOrderPopOverFragment and closes, sliding down, when the fragment says it was dismissed.
 * Opened by OneAppDeliveryHelper.launchDealsNotAvailableFragment (the one launch that puts
 * NAVIGATION_FROM_DEEPLINK), it shows DealsNotAvailableFragment instead.
 */
class ExistingOrderPopOverActivity : McDBaseActivity(), FlexExistingOrderPopOverFragment.ExistingOrderPopOverCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            if (intent.hasExtra("NAVIGATION_FROM_DEEPLINK")) {
                replaceFragment(DealsNotAvailableFragment(), 0, 0, 0, 0)
            } else {
                replaceFragment(FlexExistingOrderPopOverFragment(), 0, 0, 0, 0)
            }
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_existing_order_pop_over

    override fun getFragmentContainerId(): Int = R.id.existingOrderPopOverFragmentContainer

    override fun getNavigationActivity(): String = "EXISTING_ORDER_POP_OVER"

    /** The screen's one fragment keeps its own accessibility; nothing is switched. */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
    }

    override fun onDismissed() {
        dismissActivityWithPopOverAnimation()
    }
}
