package com.ralnotra.oneappdelivery.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralnotra.delivery.enums.FulfillmentType
import com.ralnotra.delivery.fragment.EtaFeeFragment
import com.ralnotra.delivery.model.OneAppEtaFee
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.oneappdelivery.R

/**
 * The flex delivery address screen (the "UBER_ADDRESS_ENTRY" route when flex delivery is on). Its
 * layout hosts FlexAddressEntryFragment; the fragment's dialogs call back here to switch to pickup
 * or to go on with the delivery estimate they have.
 */
class FlexUberAddressActivity : McDBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
    }

    override fun getContentPageLayoutId(): Int = R.layout.activity_flex_uber_address

    override fun getFragmentContainerId(): Int = R.id.flexUberAddressFragmentContainer

    override fun getNavigationActivity(): String = "UBER_ADDRESS_ENTRY"

    /** The screen's one fragment keeps its own accessibility; nothing is switched. */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
    }

    /**
     * Pickup instead of delivery, from the fulfillment selector: the pickup restaurant's catalog is
     * checked, and the selector gets the answer with RESULT_OK.
     */
    fun handleSwitchToPickup() {
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        FulfillmentSelectionRouter.validateCatalogUpdateRequired(true) { isPickupCatalogAvailable ->
            AppDialogUtilsExtended.stopActivityIndicator()
            returnToFulfillmentSelector(false, isPickupCatalogAvailable)
        }
    }

    /**
     * Goes on with the delivery the estimate gives: it is kept as the order's delivery, and the
     * screen returns to where it was opened from (the fulfillment selector, a caller that waits for
     * RESULT_OK, or else the menu).
     */
    fun proceedWithEtaFee(etaFee: OneAppEtaFee) {
        DeliveryHelper.persistDeliveryDetailFulfillmentData(EtaFeeFragment.toFulfillmentData(etaFee, null, null))
        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(FulfillmentType.DELIVERY.toString())
        AppDialogUtilsExtended.stopActivityIndicator()
        when (intent.getIntExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 0)) {
            7008 -> returnToFulfillmentSelector(true, false)
            7011 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            else -> {
                finish()
                launchOrderActivity(true, false, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
            }
        }
    }

    private fun returnToFulfillmentSelector(isUberAddressSelected: Boolean, isPickupCatalogAvailable: Boolean) {
        val result = Intent()
        result.putExtra("IS_FULFILLMENT_SELECTOR_UBER_ADDRESS_SELECTED", isUberAddressSelected)
        result.putExtra("IS_FULFILLMENT_SELECTOR_PICKUP_CATALOG_AVAILABLE", isPickupCatalogAvailable)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
