package com.ralnotra.oneappdelivery.activity

import android.os.Bundle
import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.oneappdelivery.R

/**
 * The delivery error screen (the "ONE_APP_DELIVERY_ERROR" route): it says that delivery cannot go
 * on, and its button closes it.
 */
class ErrorStateActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        findViewById<View>(R.id.oneAppDeliveryErrorClose).setOnClickListener { finish() }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_one_app_delivery_error

    override fun getFragmentContainerId(): Int = R.id.oneAppDeliveryErrorRoot

    override fun getNavigationActivity(): String = "ONE_APP_DELIVERY_ERROR"

    /** The screen's one fragment keeps its own accessibility; nothing is switched. */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
    }
}
