package com.ralnotra.offer.restaurantpicker.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.observer.OfferObserver
import com.ralnotra.offer.restaurantpicker.service.RestaurantAPIService
import com.ralnotra.offer.util.DealItemContentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The deal's restaurant picker (IdAtCODRestaurantPickerFragment, shown in IDAtCODQRCodeActivity):
 * the restaurants near the device, the one picked, and the deal added to the deal stack there.
 */
class IdAtCODRestaurantPickerViewModel : ViewModel() {

    /** The restaurants near the device, nearest first. */
    val restaurantList = MutableLiveData<List<Restaurant>>()

    /** The search failed before reaching the server (no restaurant module, no location fix). */
    val genericError = MutableLiveData<McDException>()

    /** The server refused the search. */
    val exceptionData = MutableLiveData<McDException>()

    /** The device's location is off or not permitted, so nothing is searched. */
    val locationError = MutableLiveData<Boolean>()

    /** The search could not reach the server. */
    val networkError = MutableLiveData<Event<Boolean>>()

    /** The deal stack after the deal was added at the picked restaurant. */
    val dealStack = MutableLiveData<McdDealStack>()

    val isShowLoader = MutableLiveData<Boolean>()

    // The deal stack's own checks of duplicate deals and of the number of deals; posted by none of
    // the picker's steps.
    val duplicateTypeError = MutableLiveData<Boolean>()

    val maxLimitError = MutableLiveData<Boolean>()

    /** The deal could not be added to the deal stack. */
    val dealStackException = MutableLiveData<McDException>()

    val currentSelectedRestaurant = MutableLiveData<Restaurant>()

    /** True once the picker goes on to the pass. */
    var isArchPassNavigation = false
        private set

    private var offerId = 0L
    private var propositionId = 0

    private val disposables = CompositeDisposable()

    /**
     * The deal that the picker is for ("OFFER_ID", "OFFER_PROPOSITION_ID"); then the restaurants
     * near the device are searched.
     */
    fun setArguments(bundle: Bundle) {
        offerId = bundle.getLong("OFFER_ID")
        propositionId = bundle.getInt("OFFER_PROPOSITION_ID")
        if (!LocationUtil.isLocationEnabled()) {
            locationError.value = true
            return
        }
        RestaurantAPIService().getNearByRestaurantInfo(OfferObserver({ restaurantList.value = it }, { onSearchError(it) }))
    }

    private fun onSearchError(exception: McDException) {
        when (exception.genericErrorCode) {
            -10020, -10037 -> networkError.value = Event(true)
            0 -> genericError.value = exception
            else -> exceptionData.value = exception
        }
    }

    /** Adds the deal to the deal stack at the picked restaurant. */
    fun addToDealStack() {
        val restaurant = currentSelectedRestaurant.value ?: return
        isShowLoader.value = true
        DataSourceHelper.getDealModuleInteractor().addToDealStack(offerId, propositionId, restaurant.id.toString(), null,
            false, true, DealItemContentType.OFFER, IDAtCoDUtil.getDealStackRequestId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(OfferObserver({ dealStack.value = it }, { dealStackException.value = it }))
    }

    fun handleAnalyticsForHalfSheetCTA(offerBucketMaxLimitError: Boolean, ctaName: String, section: String, beaconId: String) {
        AnalyticsHelper.getInstance().trackBeacon(ctaName, halfSheetName(offerBucketMaxLimitError), section, beaconId)
    }

    fun handleHalfSheetViewAnalytics(offerBucketMaxLimitError: Boolean) {
        AnalyticsHelper.getInstance().trackView(halfSheetName(offerBucketMaxLimitError), "Offers > Deal Control")
    }

    private fun halfSheetName(offerBucketMaxLimitError: Boolean): String =
        if (offerBucketMaxLimitError) "Offers > Deal Control > Max Limit" else "Offers > Deal Control > Error"

    fun updateArchPassNavigation(navigating: Boolean) {
        isArchPassNavigation = navigating
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
