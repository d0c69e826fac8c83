/*
 * Shows one message and one button. The OK button only finishes the activity without setting a
 * result, so the opener receives the default RESULT_CANCELED. No fragment is hosted, so
 * accessibility changes apply to the container view alone.
 */
package com.ralnotra.readyonarrival.view.activity

import android.os.Bundle
import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R

/**
 * Opened by the order confirmation screen when the customer is at another restaurant than the
 * order's: names the order's restaurant ("STORE_NAME" extra).
 */
class WrongLocationActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_wrong_location

    override fun getFragmentContainerId(): Int = R.id.wrong_location_container

    override fun getNavigationActivity(): String = "ROA_WRONG_LOCATION"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<McDTextView>(R.id.wrong_location_description).text =
            getString(R.string.roa_wrong_location_description, intent.getStringExtra("STORE_NAME") ?: "")
        findViewById<View>(R.id.wrong_location_ok_button).setOnClickListener { finish() }
    }

    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.wrong_location_container).importantForAccessibility = accessibilityImportance
    }
}
