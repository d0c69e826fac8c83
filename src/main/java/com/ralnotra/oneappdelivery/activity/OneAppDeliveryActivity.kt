package com.ralnotra.oneappdelivery.activity

import android.content.Intent
import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.oneappdelivery.R

/**
 * The delivery order's review-and-pay screen (the "ONE_APP_DELIVERY" route). Its layout hosts the
 * review-and-pay fragment, which opens its web pages in this screen's container; the answer of the
 * screens opened for a result from here (the placing screen's) is handed to it.
 */
class OneAppDeliveryActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.oneAppDeliveryFragmentContainer)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_one_app_delivery

    override fun getFragmentContainerId(): Int = R.id.oneAppDeliveryFragmentContainer

    override fun getNavigationActivity(): String = "ONE_APP_DELIVERY"

    /** The screen's one fragment keeps its own accessibility; nothing is switched. */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
    }
}
