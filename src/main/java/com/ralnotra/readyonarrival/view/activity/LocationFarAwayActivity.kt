package com.ralnotra.readyonarrival.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.order.R

/**
 * Opened by the order confirmation screen when the customer says "I'm already here" but seems far
 * from the restaurant. Confirming answers RESULT_OK (the order goes on as arrived); back or close
 * leaves the order as it is.
 */
class LocationFarAwayActivity : McDBaseActivity() {

    override fun getContentPageLayoutId(): Int = R.layout.activity_location_far_away

    override fun getFragmentContainerId(): Int = R.id.location_far_away_container

    override fun getNavigationActivity(): String = "ROA_LOCATION_FAR_AWAY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.location_far_away_here_button).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setAccessibilityModeForFragments(accessibilityImportance: Int) {
        findViewById<View>(R.id.location_far_away_container).importantForAccessibility = accessibilityImportance
    }
}
