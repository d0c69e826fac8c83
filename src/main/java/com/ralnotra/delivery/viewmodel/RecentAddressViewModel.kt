/*
 * Re-requests the delivery estimate for a recent address, using the place and location read from
 * placeLiveData and locationLiveData at call time. The request runs on an I/O thread and its
 * result is posted on the main thread. The estimate or the error is set before the state, so an
 * observer of recentAddressStateLiveData can read it. Pending requests are kept in disposables and
 * dropped in onCleared.
 */
package com.ralnotra.delivery.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.delivery.enums.RecentAddressState
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.delivery.model.OneAppEtaFee
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A recent delivery address that the guest picked again: its place and location, and the
 * delivery estimate for it, with the outcome of the estimate in recentAddressStateLiveData.
 */
class RecentAddressViewModel : ViewModel() {

    private val recentAddressState = MutableLiveData<RecentAddressState>()
    private val oneAppEtaFee = MutableLiveData<OneAppEtaFee>()
    private val location = MutableLiveData<Location>()
    private val place = MutableLiveData<McPlace>()
    private val etaFeeError = MutableLiveData<McDException>()
    private val disposables = CompositeDisposable()

    fun recentAddressStateLiveData(): MutableLiveData<RecentAddressState> = recentAddressState

    fun oneAppEtaFeeLiveData(): MutableLiveData<OneAppEtaFee> = oneAppEtaFee

    fun locationLiveData(): MutableLiveData<Location> = location

    fun placeLiveData(): MutableLiveData<McPlace> = place

    fun etaFeeErrorLiveData(): MutableLiveData<McDException> = etaFeeError

    /**
     * Asks again for the estimate of the picked address: NO_PLACE_ID_FOUND without a place id,
     * HANDLE_ETA_API_FAILURE when the request fails, and a valid or invalid estimate as
     * HANDLE_ETA_API_VALIDATION_SUCCESS / _FAILURE. With the second ordering flow
     * (isOrderTwoEnabled) the partner's delivery options give the estimate.
     */
    fun retryEtaFee(isOrderTwoEnabled: Boolean) {
        val placeId = place.value?.placeId
        // Null and empty ids both end here, with no request sent.
        if (placeId.isNullOrEmpty()) {
            recentAddressState.value = RecentAddressState.NO_PLACE_ID_FOUND
            return
        }
        val data = OneAppDeliveryEtaAndFeeData()
        data.setPlaceId(placeId)
        data.setPlaceProvider(DeliveryHelper.getDeliveryPlaceProvider())
        // Without a location, the coordinates are left unset and only the place id is sent.
        location.value?.let {
            data.setLatitude(it.latitude)
            data.setLongitude(it.longitude)
        }
        val estimate = if (isOrderTwoEnabled) {
            val options = DeliveryOptionData()
            options.setPlaceId(placeId)
            options.setPlaceProvider(DeliveryHelper.getDeliveryPlaceProvider())
            location.value?.let {
                options.setLatitude(it.latitude)
                options.setLongitude(it.longitude)
            }
            // secondaryText is read from place when the response arrives, not when the retry
            // starts.
            DeliveryManagerUE.getInstance().fetchDeliveryOptions(options)
                .map { DeliveryHelper.getFlexOneAppEtaFeeModel(it, place.value?.secondaryText, placeId)!! }
        } else {
            // If either helper returns a null model, !! throws inside map, and RxJava routes that
            // to the error branch. It then shows as HANDLE_ETA_API_FAILURE with the generic
            // request-failed exception.
            DeliveryManagerUE.getInstance().getEtaAndFee(DeliveryHelper.getExternalVendorId(), data)
                .map { DeliveryHelper.getOneAppEtaFeeModel(it)!! }
        }
        // Each retry adds a new subscription without disposing earlier ones, so results are posted
        // in the order the requests complete.
        disposables.add(estimate
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fee ->
                oneAppEtaFee.value = fee
                // The estimate is posted even when it fails validation, so observers can still
                // read it.
                recentAddressState.value = if (DeliveryHelper.validateOneAppEtaFeeDataModel(fee)) {
                    RecentAddressState.HANDLE_ETA_API_VALIDATION_SUCCESS
                } else {
                    RecentAddressState.HANDLE_ETA_API_VALIDATION_FAILURE
                }
            }, { error ->
                etaFeeError.value = error as? McDException ?: McDMiddlewareError.getRequestFailedException()
                recentAddressState.value = RecentAddressState.HANDLE_ETA_API_FAILURE
            }))
    }

    /**
     * Disposes outstanding requests, so their callbacks no longer post to this ViewModel's
     * LiveData.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
