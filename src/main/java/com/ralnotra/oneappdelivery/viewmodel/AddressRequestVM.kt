package com.ralnotra.oneappdelivery.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.delivery.network.model.DeliveryEtaAndFee
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.delivery.places.IAddressPrediction
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Backs the delivery partner's address page (UberAddressFragment): the address the page hands over
 * is looked up as a place (googleApi, then placeId while its coordinates are fetched), the
 * coordinates get the delivery ETA and fee, and the result is stored as the delivery fulfillment.
 * A page address that finds no place reports addressNotFound; an ETA answer without a restaurant
 * reports outsideDeliveryArea; a failed ETA call goes to error. After a stored fee/ETA, deliverySwitch
 * tells whether a basket is open (the fragment then clears it) and fieldUpdated ends the flow.
 */
class AddressRequestVM : ViewModel() {

    /** The places lookup the delivery module loads by name; without it no address can be found. */
    private val predictionService: IAddressPrediction? = DeliveryHelper.getPlacePredictionWrapper()
    private val disposables = CompositeDisposable()

    private var requestCode: Int = 0
    private var address: String? = null
    private var place: McPlace? = null
    private var location: Location? = null

    private val outsideDeliveryArea = MutableLiveData<Boolean>()
    private val error = MutableLiveData<McDException>()
    private val fieldUpdated = MutableLiveData<Boolean>()
    private val deliverySwitch = MutableLiveData<Boolean>()
    private val feeEta = MutableLiveData<Boolean>()
    private val placeIdCall = MutableLiveData<Boolean>()
    private val googleApiCall = MutableLiveData<Boolean>()
    private val addressNotFound = MutableLiveData<Boolean>()

    fun getOutsideDeliveryAreaLiveData(): MutableLiveData<Boolean> = outsideDeliveryArea

    fun getErrorLiveData(): MutableLiveData<McDException> = error

    fun getFieldUpdatedLiveData(): MutableLiveData<Boolean> = fieldUpdated

    fun getDeliverySwitchLiveData(): MutableLiveData<Boolean> = deliverySwitch

    fun getFeeEtaLiveData(): MutableLiveData<Boolean> = feeEta

    fun getPlaceIdLiveData(): MutableLiveData<Boolean> = placeIdCall

    fun getGoogleApiLiveData(): MutableLiveData<Boolean> = googleApiCall

    fun getAddressNotFoundLiveData(): MutableLiveData<Boolean> = addressNotFound

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    /** Starts from the delivery address stored last, if any. */
    fun loadAddress() {
        address = McDelivery.getInstance().getPersistedDeliveryDetailFulfillmentData()?.address
    }

    fun updateAddress(address: String) {
        this.address = address
        place = null
        location = null
    }

    /** Looks the address up as a place, then fetches the place's coordinates and its ETA and fee. */
    fun submitAddress() {
        val service = predictionService
        if (service == null) {
            addressNotFound.value = true
            return
        }
        googleApiCall.postValue(true)
        service.getPlacePredictions(address) { response, _, _ ->
            val found = response?.firstOrNull()
            if (found == null) {
                addressNotFound.postValue(true)
            } else {
                place = found
                fetchPlaceLocation(found)
            }
        }
    }

    fun retryAddress() {
        submitAddress()
    }

    /** Asks again for the ETA and fee of the place found last; without one the address is looked up anew. */
    fun refreshAddress() {
        val lastLocation = location
        if (lastLocation == null) {
            submitAddress()
        } else {
            fetchEtaFee(lastLocation)
        }
    }

    private fun fetchPlaceLocation(found: McPlace) {
        placeIdCall.postValue(true)
        predictionService!!.getLatLngByPlaceId(found.placeId) { response, _, _ ->
            if (response == null) {
                addressNotFound.postValue(true)
            } else {
                val placeLocation = Location("")
                placeLocation.latitude = response.latitude
                placeLocation.longitude = response.longitude
                location = placeLocation
                fetchEtaFee(placeLocation)
            }
        }
    }

    private fun fetchEtaFee(placeLocation: Location) {
        disposables.add(DeliveryManagerUE.getInstance().getEtaAndFee(null, placeLocation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : McDObserver<DeliveryEtaAndFee>() {
                override fun onResponse(response: DeliveryEtaAndFee) {
                    onEtaFee(response)
                }

                override fun onError(exception: McDException) {
                    error.value = exception
                }
            }))
    }

    /**
     * The new address is stored first, then the ETA's restaurant, fee and ETA are written into it
     * (DeliveryHelper.prepareRestaurantValidationData) and delivery becomes the fulfillment type.
     */
    private fun onEtaFee(response: DeliveryEtaAndFee) {
        if (response.getRestaurantId() == null) {
            outsideDeliveryArea.value = true
            return
        }
        val fulfillmentData = DeliveryDetailFulfillmentDataModel()
        fulfillmentData.address = address
        fulfillmentData.placeId = place?.placeId
        fulfillmentData.placeProvider = "google_places"
        McDelivery.getInstance().persistDeliveryDetailFulfillmentData(fulfillmentData)
        DeliveryHelper.prepareRestaurantValidationData(response)
        DeliveryHelper.setFulfillmentType(AppCoreConstants.FulfillmentType.DELIVERY.toString())
        feeEta.value = true
        disposables.add(DataSourceHelper.getOrderModuleInteractor().switchToDeliveryBasket()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : McDObserver<Boolean>() {
                override fun onResponse(response: Boolean) {
                    if (response) {
                        deliverySwitch.value = true
                    } else {
                        fieldUpdated.value = true
                    }
                }

                override fun onError(exception: McDException) {
                    fieldUpdated.value = true
                }
            }))
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
