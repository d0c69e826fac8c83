/*
 * Switches the order's fulfillment between pickup and delivery from the deal-to-bag flow, using
 * the delivery and pickup view models handed in through the two setters, which must be called
 * before any switch method. Each switch sets the fulfillment type on the delivery module
 * interactor, records an analytics event, asks the matching view model to run its check and then
 * observes that view model's result with observeForever. Results are forwarded into lazily created
 * LiveData that the UI watches. All observers are kept in fields so onCleared can remove every
 * forever-registration.
 */
package com.ralnotra.order.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.interfaces.FulfillmentSelection
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

class DeliveryDealToBagViewModel(application: Application) : FulFillmentSelectionViewModel(application), FulfillmentSelection {

    /**
     * Kept as a named class holding this view model, so the one instance can be both registered in
     * switchToDeliveryFromDeal and removed in clearObservers.
     */
    var addressAvailableObserver: Observer<Boolean> = AddressAvailableObserver(this)

    fun setDeliveryVM(deliveryVM: ViewModel) {
        // The unchecked cast throws ClassCastException if any other ViewModel type is passed.
        deliveryViewModel = deliveryVM as DeliverySelectionViewModel
    }

    fun setPickupVM(pikupVM: ViewModel) {
        pickupViewModel = pikupVM as PickupRestaurantSelectionViewModel
    }

    var catalogFailureData:MutableLiveData<Boolean>?=null
    override fun onCatalogFailure(): MutableLiveData<Boolean> {
        return getCatalogFailure()
    }

    /**
     * Get LiveData for Catalog Failure
     *
     * @return LiveData for Catalog Failure.
     */
    private fun getCatalogFailure(): MutableLiveData<Boolean> {
        // Created on first access, and the same instance is returned afterwards, so the UI
        // observer and the code that sets the value share one LiveData.
        if (catalogFailureData == null) {
            catalogFailureData = MutableLiveData()
        }
        return catalogFailureData!!
    }

    override fun switchToPickupFromDeal() {
        // The fulfillment type is set before the restaurant check, so the check runs under pickup.
        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(AppCoreConstants.FulfillmentType.PICKUP.toString())
        AnalyticsHelper.getInstance().trackFulfillmentChange()
        pickupViewModel.checkPickupRestaurant()
        pickupViewModel.getRestaurantAvailable().observeForever(restaurantAvailableObserver)
        // The navigate observer feeds its result back into the restaurant-available LiveData
        // observed just above.
        getShouldNavigate().observeForever(navigateObserver)
    }

    override fun getProgressBarForDelivery(): MutableLiveData<Boolean> {
        return deliveryViewModel.getProgressBar()
    }

    override fun onFulfillmentSwitchComplete(): MutableLiveData<Boolean> {
        return super.fetchSwitchCompleteData()
    }

    override fun isPickupRestaurantAvailable(): MutableLiveData<Boolean> {
        return pickupViewModel.getRestaurantAvailable()
    }

    var uberAddressData:MutableLiveData<Boolean>? = null
    override fun openUberAddressSelection(): MutableLiveData<Boolean> {
        if (uberAddressData == null)
            uberAddressData = MutableLiveData()
        return uberAddressData!!
    }
    override fun switchToDeliveryFromDeal(offerName: String?, offerID: Long?) {
        // Records the offer-specific event, then follows the same path as the overload without
        // arguments.
        AnalyticsHelper.getInstance().trackOfferEvent(offerName, offerID, "Switch to McDelivery", "Offer")
        switchToDeliveryFromDeal()
    }

    override fun switchToDeliveryFromDeal() {
        DataSourceHelper.getDeliveryModuleInteractor().setFulfillmentType(AppCoreConstants.FulfillmentType.DELIVERY.toString())
        AnalyticsHelper.getInstance().trackFulfillmentChange()
        deliveryViewModel.checkDeliveryAddress()
        // The address result reaches AddressAvailableObserver, which then registers the selector
        // and catalog-error observers.
        deliveryViewModel.getAddressAvailable().observeForever(addressAvailableObserver)
    }

    override fun getProgressBarForPickup(): MutableLiveData<Boolean> {
        return pickupViewModel.getProgressBar()
    }

    override fun switchToPickupAfterRestaurantSelection() {
        applyPickupSelection()
        // setValue must be called on the main thread.
        onFulfillmentSwitchComplete().setValue(true)
    }

    var dataConsentData: MutableLiveData<Boolean>? = null
    override fun getOnDataConsentRequired(): MutableLiveData<Boolean> {
        if (dataConsentData == null)
            dataConsentData = MutableLiveData()
        return dataConsentData!!
    }

    override fun onCleared() {
        super.onCleared()
        // Registrations made with observeForever are not tied to a lifecycle, so without this
        // removal they would keep this view model referenced after it is cleared.
        clearObservers()
    }

    /**
     * These observers are fields rather than inline lambdas so that clearObservers can remove the
     * exact instances that were registered.
     */
    var catalogErrorObserver: Observer<Boolean> = Observer<Boolean> { isCatalogError -> onCatalogErrorChanged(isCatalogError) }
    var deliverySelectorObserver: Observer<FulFillmentSelectionViewModel.DeliveryFulfillmentSelector> = Observer<FulFillmentSelectionViewModel.DeliveryFulfillmentSelector> { deliveryFulfillmentSelector -> onDeliverySelectorChanged(deliveryFulfillmentSelector) }
    var navigateObserver: Observer<Boolean> = Observer<Boolean> { shouldNavigate -> onShouldNavigateChanged(shouldNavigate) }
    var restaurantAvailableObserver: Observer<Boolean> = Observer<Boolean> { isRestaurantAvailable -> onRestaurantAvailableChanged(isRestaurantAvailable) }

    private fun onCatalogErrorChanged(isCatalogError: Boolean) {
        // A false value is ignored; only an error resets the fulfillment settings before the UI is
        // signalled.
        if (isCatalogError) {
            DataSourceHelper.getOrderModuleInteractor().resetFulfillmentSettings()
            onCatalogFailure().setValue(true)
        }
    }

    private fun onDeliverySelectorChanged(deliveryFulfillmentSelector: FulFillmentSelectionViewModel.DeliveryFulfillmentSelector?) {
        // Maps each selector value to one UI signal; for example, UBER_ADDRESS_WEBVIEW sets
        // uberAddressData to true, while null or an unlisted value throws.
        when (deliveryFulfillmentSelector) {
            FulFillmentSelectionViewModel.DeliveryFulfillmentSelector.DATA_CONSENT_VIEW -> getOnDataConsentRequired().setValue(true)
            FulFillmentSelectionViewModel.DeliveryFulfillmentSelector.UBER_ADDRESS_WEBVIEW -> openUberAddressSelection().setValue(true)
            FulFillmentSelectionViewModel.DeliveryFulfillmentSelector.RECENT_AND_FAV_VIEW -> openRecentAndFavView(false)
            else -> throw IllegalArgumentException("Please update live data with correct value from DeliveryFulfillmentSelector enum")
        }
    }

    private fun onShouldNavigateChanged(shouldNavigate: Boolean) {
        // Inverts the flag. If shouldNavigate is true, the restaurant-available LiveData is set to
        // false and restaurantAvailableObserver skips proceedWithPickup. If it is false, that
        // LiveData is set to true and pickup proceeds.
        isPickupRestaurantAvailable().setValue(!shouldNavigate)
    }

    private fun onRestaurantAvailableChanged(isRestaurantAvailable: Boolean) {
        // If available, switches to pickup from Dealbag flow
        if (isRestaurantAvailable) {
            proceedWithPickup()
        }
    }

    private fun clearObservers() {
        pickupViewModel.getRestaurantAvailable().removeObserver(restaurantAvailableObserver)
        getShouldNavigate().removeObserver(navigateObserver)
        getDeliveryFulfillmentSelector().removeObserver(deliverySelectorObserver)
        deliveryViewModel.getAddressAvailable().removeObserver(addressAvailableObserver)
        getCatalogError().removeObserver(catalogErrorObserver)
    }

    private class AddressAvailableObserver internal constructor(val viewModel: DeliveryDealToBagViewModel) : Observer<Boolean> {
        override fun onChanged(isAddressAvailable: Boolean) {
            // The selector observer is registered on every address result, but the catalog-error
            // observer only when an address is available.
            viewModel.getDeliveryFulfillmentSelector().observeForever(viewModel.deliverySelectorObserver)
            if (isAddressAvailable) {
                viewModel.getCatalogError().observeForever(viewModel.catalogErrorObserver)
            }

            viewModel.updateAddressAvailability(true)
        }
    }
}
