package com.ralnotra.delivery.viewmodel

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.address.AddressManager
import com.ralnotra.androidsdk.address.network.model.CustomerAddress
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.delivery.model.EtaFee
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.delivery.model.OneAppEtaFee
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The address that the guest enters for a delivery: the place and its location, and the delivery
 * fee and time that the partner gives for it.
 */
class AddressEntryViewModel : ViewModel() {

    private val place = MutableLiveData<McPlace>()
    private val placeLocation = MutableLiveData<Location>()
    private val oneAppEtaFee = MutableLiveData<OneAppEtaFee>()
    private val etaFee = MutableLiveData<EtaFee>()
    private val etaFeeError = MutableLiveData<McDException>()
    private val disposables = CompositeDisposable()

    fun placeLiveData(): MutableLiveData<McPlace> = place

    fun placeLocationLiveData(): MutableLiveData<Location> = placeLocation

    /** The partner's estimate for the address; null when it could not be had. */
    fun oneAppEtaFeeLiveData(): MutableLiveData<OneAppEtaFee> = oneAppEtaFee

    fun etaFeeLiveData(): MutableLiveData<EtaFee> = etaFee

    fun etaFeeErrorLiveData(): MutableLiveData<McDException> = etaFeeError

    /**
     * Asks the delivery partner (vendor) for the fee and time of a delivery to the location and
     * the place. With one-app delivery the estimate, or null on failure, goes to
     * oneAppEtaFeeLiveData; otherwise the fee to etaFeeLiveData and a failure to
     * etaFeeErrorLiveData.
     */
    fun fetchEtaFee(vendorId: String?, location: Location?) {
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
            val data = OneAppDeliveryEtaAndFeeData()
            data.setPlaceId(place.value?.placeId)
            data.setPlaceProvider(DeliveryHelper.getDeliveryPlaceProvider())
            location?.let {
                data.setLatitude(it.latitude)
                data.setLongitude(it.longitude)
            }
            disposables.add(DeliveryManagerUE.getInstance().getEtaAndFee(vendorId, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oneAppEtaFee.value = DeliveryHelper.getOneAppEtaFeeModel(it) }, { oneAppEtaFee.value = null }))
        } else {
            disposables.add(DeliveryManagerUE.getInstance().getEtaAndFee(vendorId, location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ etaFee.value = DeliveryHelper.getEtaFeeModel(it) }, { error ->
                    etaFeeError.value = error as? McDException ?: McDMiddlewareError.getRequestFailedException()
                }))
        }
    }

    /**
     * Saves the entered place, at its location, among the guest's delivery addresses.
     */
    fun addAddress(context: Context?, observer: McDObserver<HashMapResponse>) {
        val address = CustomerAddress()
        address.setAddressType(ADDRESS_TYPE_DELIVERY)
        place.value?.let {
            address.setPlaceId(it.placeId)
            address.setAddressLine1(it.primaryText)
            address.setCity(it.city)
            address.setZipCode(it.zipcode)
            address.setCountry(it.countryCode)
        }
        placeLocation.value?.let {
            address.setLatitude(it.latitude)
            address.setLongitude(it.longitude)
        }
        AddressManager.getInstance().addAddress(address)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun onCleared() {
        disposables.clear()
    }

    private companion object {
        const val ADDRESS_TYPE_DELIVERY = "delivery"
    }
}
