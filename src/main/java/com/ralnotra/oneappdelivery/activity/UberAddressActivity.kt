package com.ralnotra.oneappdelivery.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.fragment.UberAddressFragment
import com.ralnotra.oneappdelivery.interfaces.UberAddressLaunchHandler
import com.ralnotra.oneappdelivery.util.OneAppDeliveryHelper

/**
 * The delivery partner's address screen (the "UBER_ADDRESS_ENTRY" route when flex delivery is off).
 * It hosts UberAddressFragment on the configured address page; the fragment reports back through
 * UberAddressLaunchHandler.
 */
class UberAddressActivity : McDBaseActivity(), UberAddressLaunchHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.uberAddressFragmentContainer,
                UberAddressFragment.newInstance(OneAppDeliveryHelper.getUberWebViewAddressUrl(), false)).commitNow()
        }
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_uber_address

    override fun getFragmentContainerId(): Int = R.id.uberAddressFragmentContainer

    override fun getNavigationActivity(): String = "UBER_ADDRESS_ENTRY"

    /** The screen's one fragment keeps its own accessibility; nothing is switched. */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
    }

    override fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun proceedToMenu(isNewOrder: Boolean, isReload: Boolean) {
        finish()
        launchOrderActivity(isNewOrder, isReload, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
    }

    override fun onDeliveryResult(isDeliverySet: Boolean) {
        finishWithResult(if (isDeliverySet) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }

    /** The two flags travel back to the fulfillment selector as extras with RESULT_OK. */
    override fun proceedToCheckout(isUberAddressSelected: Boolean, isPickupCatalogAvailable: Boolean) {
        val intent = Intent()
        intent.putExtra("IS_FULFILLMENT_SELECTOR_UBER_ADDRESS_SELECTED", isUberAddressSelected)
        intent.putExtra("IS_FULFILLMENT_SELECTOR_PICKUP_CATALOG_AVAILABLE", isPickupCatalogAvailable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun finishFlow() {
        finish()
    }
}
