package com.ralnotra.oneappdelivery.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.delivery.enums.UpdateState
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
import com.ralnotra.oneappdelivery.util.FlexBottomSheetDialog
import com.ralnotra.oneappdelivery.viewmodel.FlexAddressEntryViewModel
import com.ralnotra.oneappdelivery.viewmodel.FlexDeliveryStateVM
import com.ralnotra.oneappdelivery.viewmodel.FlexDeliveryVM

/**
 * The flex delivery address screen (the "UBER_ADDRESS_ENTRY" route when flex delivery is on). Its
 * layout hosts FlexAddressEntryFragment; the fragment's dialogs call back here to switch to pickup
 * or to go on with the delivery estimate they have.
 *
 * The fragment and this screen share the activity's view models: the place that Continue looks up
 * is asked for its delivery estimate here; an estimate goes on with the delivery, and a place or
 * estimate that can't be had shows the outside-the-area sheet (edit the address or switch to
 * pickup).
 */
class FlexUberAddressActivity : McDBaseActivity() {

    private lateinit var addressViewModel: FlexAddressEntryViewModel
    private lateinit var deliveryViewModel: FlexDeliveryVM

    override fun onCreate(savedInstanceState: Bundle?) {
        deliveryViewModel = ViewModelProvider(this).get(FlexDeliveryVM::class.java)
        deliveryViewModel.readIntentData(intent)
        addressViewModel = ViewModelProvider(this).get(FlexAddressEntryViewModel::class.java)
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        addressViewModel.getPlaceLocation().observe(this) { location ->
            if (location != null) {
                addressViewModel.getEtaFee(DeliveryHelper.getExternalVendorId(), location)
            } else {
                showOutsideDeliveryArea()
            }
        }
        addressViewModel.getOneAppEtaFeeLive().observe(this) { etaFee -> proceedWithEtaFee(etaFee) }
        addressViewModel.getOneAppEtaFeeExceptionLive().observe(this) { showOutsideDeliveryArea() }
        ViewModelProvider(this).get(FlexDeliveryStateVM::class.java).getLocationCardState().observe(this) { state ->
            if (state.currentLocationState == UpdateState.LAUNCH_IN_APP_NOTHING_FOUND) {
                showOutsideDeliveryArea()
            }
        }
    }

    private fun showOutsideDeliveryArea() {
        AppDialogUtilsExtended.stopActivityIndicator()
        FlexBottomSheetDialog(this, R.style.Theme_McD_Transparent_bottomSheet, deliveryViewModel).show()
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
        // The address is kept among the customer's addresses, as the delivery screen's address
        // entry does with a valid estimate (DeliveryActivity: addAddress); its answer changes nothing.
        addressViewModel.saveAddress(this, object : McDObserver<HashMapResponse>() {})
        DeliveryHelper.persistDeliveryDetailFulfillmentData(EtaFeeFragment.toFulfillmentData(etaFee,
            addressViewModel.getMutablePlace().value, addressViewModel.getPlaceLocation().value))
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
