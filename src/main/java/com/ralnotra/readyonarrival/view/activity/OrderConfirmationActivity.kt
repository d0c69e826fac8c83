package com.ralnotra.readyonarrival.view.activity

import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.activity.McDSiftBaseActivity
import com.ralnotra.order.R
import com.ralnotra.readyonarrival.view.fragment.OrderConfirmationFragment

/**
 * The ready-on-arrival order confirmation (order tracker) screen, opened through the order module
 * as "ROA_ORDER_CONFIRMATION" and by the check-in, cancellation, fulfillment and order tracker
 * flows. It hosts OrderConfirmationFragment, which reads the intent's extras (IS_ROA_ON_PREMISE,
 * CHECKIN_LOCATION_NUMBER, IS_FROM_ROA_ORDER_TRACKER, ...) as its arguments.
 */
class OrderConfirmationActivity : McDSiftBaseActivity() {

    /** The screen's fragment opens the order view when asked to. */
    interface OnRoaViewOrderClick {
        fun onRoaViewOrderClick()
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_confirmation

    override fun getFragmentContainerId(): Int = R.id.order_confirmation_container

    override fun getNavigationActivity(): String = "ROA_ORDER_CONFIRMATION"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a re-creation the fragment manager restores the fragment with its arguments.
        if (savedInstanceState == null) {
            val fragment = OrderConfirmationFragment()
            fragment.arguments = intent.extras
            replaceFragmentWithoutAnimation(fragment, null)
        }
    }

    /** Shows the order tracker header: its title and the close button. */
    fun refreshHeader() {
        showRoaToolBarTitle(getString(R.string.roa_order_tracker))
        setToolBarLeftIcon(R.drawable.close_black)
    }

    /** Turns the accessibility of the hosted fragment's views on or off (e.g. under a dialog). */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }
}
