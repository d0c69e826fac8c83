package com.ralnotra.order.activity

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.order.R

/**
 * The order screen, opened through the order module and the activity factory as "ORDER". Its
 * content goes in its fragment container.
 */
class OrderActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_order_screen

    override fun getFragmentContainerId(): Int = R.id.order_screen_container

    override fun getNavigationActivity(): String = "ORDER"

    /** Turns the accessibility of the hosted fragments' views on or off (e.g. under a dialog). */
    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        for (fragment in supportFragmentManager.fragments) {
            fragment.view?.importantForAccessibility = accessibilityImportance
        }
    }

    /**
     * Once the order is checked out it can't be changed here any more: the screen then keeps only
     * what shows the order (restrictUI).
     */
    fun restrictUIIfRequired() {
        if (DataSourceHelper.getFoundationalOrderManagerHelper().currentCheckedOutOrder != null) {
            restrictUI()
        }
    }
}
