/*
 * Backs a delivery address entry screen: typed street text becomes place suggestions, a chosen
 * place resolves to coordinates, and those coordinates drive a delivery ETA and fee request on one
 * of three paths picked by feature flags. All results go out through LiveData holders that are
 * created lazily by their getters, so the UI should always read them through those getters.
 * mutablePlace (the selected place) and locationLive (its coordinates) are shared state: the flex
 * ETA calls, the ETA success handler, reverse geocoding and address saving all dereference them
 * with !!, so both must hold values first. Saving an address reverse-geocodes the location, builds
 * a CustomerAddress and passes the save result to the caller's observer.
 */
package com.ralnotra.oneappdelivery.viewmodel

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.address.AddressManager
import com.ralnotra.androidsdk.address.network.model.CustomerAddress
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.delivery.factory.DeliveryManager
import com.ralnotra.androidsdk.delivery.network.model.DeliveryEtaAndFee
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptions
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionsRestaurantFee
import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption
import com.ralnotra.androidsdk.delivery.network.model.FlexOptionETAInfo
import com.ralnotra.androidsdk.delivery.network.model.GPSCoordinatesInfo
import com.ralnotra.androidsdk.delivery.network.model.LocationProviderInfo
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.enums.DeliveryBreadCrumbMessageType
import com.ralnotra.delivery.model.EtaFee
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.delivery.model.OneAppEtaFee
import com.ralnotra.delivery.model.OneAppFee
import com.ralnotra.delivery.places.IAddressPrediction
import com.ralnotra.delivery.util.DeliveryAnalyticsUtil
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import java.util.Objects

class FlexAddressEntryViewModel : ViewModel() {

    /**
     * Each nullable LiveData field below stays null until its matching getter first runs; reading
     * a field directly before that returns null.
     */
    @JvmField
    var placeListLive: MutableLiveData<List<McPlace>>? = null

    @JvmField
    var suiteCrossVisible: MutableLiveData<Boolean>? = null

    @JvmField
    var streetCrossVisible: MutableLiveData<Boolean>? = null

    @JvmField
    var businessCrossVisible: MutableLiveData<Boolean>? = null

    /**
     * Filled by getPlaceDetailsById. The ETA success handler, geocodeLocation and addAddress read
     * its value with !!, so a failed lookup (which posts null) makes those calls throw.
     */
    @JvmField
    var locationLive: MutableLiveData<Location>? = null

    @JvmField
    var etaFeeLive: MutableLiveData<EtaFee>? = null

    @JvmField
    var oneAppEtaFeeLive: MutableLiveData<OneAppEtaFee>? = null

    @JvmField
    var oneAppEtaFeeExceptionLive: MutableLiveData<McDException>? = null

    /**
     * The place the user selected. Its placeId, secondaryText, primaryText, appSuiteText,
     * businessName and deliveryType feed the ETA requests and the saved address, and every reader
     * force-unwraps it.
     */
    @JvmField
    var mutablePlace: MutableLiveData<McPlace>? = null

    @JvmField
    var addressLive: MutableLiveData<String>? = null

    /**
     * One list instance is reused for every prediction result. Observers of placeListLive receive
     * this same reference each time, not a new list.
     */
    @JvmField
    val placeList: MutableList<McPlace> = ArrayList()

    @JvmField
    val predictionService: IAddressPrediction = DeliveryHelper.getPlacePredictionWrapper()!!

    /**
     * All getters below share one pattern: create the holder on first call, then return that same
     * instance. This keeps observers attached no matter which caller touches a holder first.
     */
    fun getAddress(): MutableLiveData<String> {
        if (addressLive == null) {
            addressLive = MutableLiveData()
        }
        return addressLive!!
    }

    fun getListMutableLiveData(): MutableLiveData<List<McPlace>> {
        if (placeListLive == null) {
            placeListLive = MutableLiveData()
        }
        return placeListLive!!
    }

    fun getPlaceLocation(): MutableLiveData<Location> {
        if (locationLive == null) {
            locationLive = MutableLiveData()
        }
        return locationLive!!
    }

    fun getCrossVisibilitySuiteMutableLiveData(): MutableLiveData<Boolean> {
        if (suiteCrossVisible == null) {
            suiteCrossVisible = MutableLiveData()
        }
        return suiteCrossVisible!!
    }

    fun getCrossVisibilityStreetMutableLiveData(): MutableLiveData<Boolean> {
        if (streetCrossVisible == null) {
            streetCrossVisible = MutableLiveData()
        }
        return streetCrossVisible!!
    }

    fun getCrossVisibilityBusinessMutableLiveData(): MutableLiveData<Boolean> {
        if (businessCrossVisible == null) {
            businessCrossVisible = MutableLiveData()
        }
        return businessCrossVisible!!
    }

    fun getEtaFeeLive(): MutableLiveData<EtaFee> {
        if (etaFeeLive == null) {
            etaFeeLive = MutableLiveData()
        }
        return etaFeeLive!!
    }

    fun getOneAppEtaFeeLive(): MutableLiveData<OneAppEtaFee> {
        if (oneAppEtaFeeLive == null) {
            oneAppEtaFeeLive = MutableLiveData()
        }
        return oneAppEtaFeeLive!!
    }

    fun getOneAppEtaFeeExceptionLive(): MutableLiveData<McDException> {
        if (oneAppEtaFeeExceptionLive == null) {
            oneAppEtaFeeExceptionLive = MutableLiveData()
        }
        return oneAppEtaFeeExceptionLive!!
    }

    fun getMutablePlace(): MutableLiveData<McPlace> {
        if (mutablePlace == null) {
            mutablePlace = MutableLiveData()
        }
        return mutablePlace!!
    }

    fun getPlaceList(): MutableList<McPlace> {
        return placeList
    }

    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Predictions are only requested once more than two characters are typed
        if (s.length > 2) {
            // The callback clears and refills the shared list before publishing it, so a null
            // response (for example on error) publishes an empty list rather than stale
            // suggestions.
            predictionService.getPlacePredictions(s.toString()) { response, exception, telemetryData ->
                getPlaceList().clear()
                if (response != null) {
                    getPlaceList().addAll(response)
                }
                getListMutableLiveData().value = getPlaceList()
            }
            // The street clear button is shown at once, without waiting for the prediction
            // callback.
            getCrossVisibilityStreetMutableLiveData().value = true
        } else {
            // With two or fewer characters the suggestion list is set to null rather than emptied.
            // For "ab" the clear button stays visible; for "" it is hidden.
            getListMutableLiveData().value = null
            setStreetCrossVisibilityValue(s.length > 0)
        }
    }

    fun setStreetCrossVisibilityValue(value: Boolean) {
        getCrossVisibilityStreetMutableLiveData().value = value
    }

    /**
     * Shows the business-name clear button only while the field holds at least one character.
     */
    fun onBusinessTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        getCrossVisibilityBusinessMutableLiveData().value = s.length > 0
    }

    fun onAppSuiteTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        getCrossVisibilitySuiteMutableLiveData().value = s.length > 0
    }

    /**
     * Resolves a place id to coordinates and publishes them through getPlaceLocation(). The id is
     * passed through unchecked, even when it is null.
     */
    fun getPlaceDetailsById(placeId: String?) {
        predictionService.getLatLngByPlaceId(placeId) { response, exception, telemetryData ->
            if (response != null) {
                // The Location has an empty provider name and only latitude and longitude set; no
                // accuracy or time is filled in.
                val location = Location("")
                location.latitude = response.latitude
                location.longitude = response.longitude
                getPlaceLocation().value = location
            } else {
                DeliveryAnalyticsUtil.captureAddressEntryBreadCrumbInfo(
                    "getLocationFromPlaceID",
                    DeliveryBreadCrumbMessageType.SHOW_OUTSIDE_MCDELIVERY_DIALOG,
                    exception,
                    null
                )
                // Null is posted so that observers can treat the lookup as failed; note that later
                // readers of locationLive force-unwrap this value.
                getPlaceLocation().value = null
            }
        }
    }

    /**
     * Picks the ETA source. If flex delivery is off, DeliveryManagerUE is used with
     * externalVendorId. If flex is on, the order-two flag chooses getFlexV2OneAppETA or
     * getFlexOneAppETA, and externalVendorId is ignored. All three paths report failures to the
     * same exception LiveData.
     */
    fun getEtaFee(externalVendorId: String?, location: Location) {
        val manager: DeliveryManager = DeliveryManagerUE.getInstance()
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOrderTwoEnabled()) {
                getFlexV2OneAppETA(location)
            } else {
                getFlexOneAppETA(location)
            }
        } else {
            manager.getEtaAndFee(externalVendorId, location)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getEtaFeeObserver())
        }
    }

    /**
     * Requires mutablePlace to hold a value. The market id comes from configuration and may be
     * null, which would leave a null element in the accepted-markets array.
     */
    fun getFlexV2OneAppETA(location: Location) {
        val etaInfo = FlexOptionETAInfo()
        val coordinates = GPSCoordinatesInfo()
        coordinates.setLatitude(location.latitude)
        coordinates.setLongitude(location.longitude)
        etaInfo.setGpsCoordinates(coordinates)
        val providerInfo = LocationProviderInfo()
        providerInfo.setLocationID(mutablePlace!!.value!!.placeId)
        providerInfo.setProviderID("google_places")
        etaInfo.setLocationProviderData(providerInfo)
        etaInfo.setAcceptedMarketIDs(
            arrayOf(
                AppConfigurationManager.getConfiguration()
                    .getValueForKey("connectors.Middleware.marketId") as String?
            )
        )
        // secondaryText and placeId are read now and captured by the observer, so changing
        // mutablePlace while the request is in flight does not alter what the success handler
        // stores.
        DataSourceHelper.getOneApDeliveryModuleInteractor().getDeliveryOption(etaInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getOTwoEtaFeeObserver(mutablePlace!!.value!!.secondaryText, mutablePlace!!.value!!.placeId))
    }

    /**
     * Sends the place id, the fixed provider "google_places" and the coordinates. A breadcrumb
     * marks the start of the request, and handleOneAppFeeETASuccess marks its success.
     */
    fun getFlexOneAppETA(location: Location) {
        BreadcrumbUtils.reportBasketOrderEvent("deliveryFeeETAApiStart", null)
        val optionData = DeliveryOptionData()
        optionData.setPlaceId(Objects.requireNonNull(mutablePlace!!.value)!!.placeId)
        optionData.setPlaceProvider("google_places")
        optionData.setLatitude(location.latitude)
        optionData.setLongitude(location.longitude)
        DataSourceHelper.getOneApDeliveryModuleInteractor().getDeliveryOptions(optionData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(getOneAppEtaFeeObserver(mutablePlace!!.value!!.secondaryText, mutablePlace!!.value!!.placeId))
    }

    /**
     * Used only on the non-flex path. On success it publishes an EtaFee wrapper to etaFeeLive, not
     * to oneAppEtaFeeLive.
     */
    fun getEtaFeeObserver(): McDObserver<DeliveryEtaAndFee> {
        return object : McDObserver<DeliveryEtaAndFee>() {
            override fun onResponse(response: DeliveryEtaAndFee) {
                getEtaFeeLive().value = EtaFee(response)
            }

            override fun onError(exception: McDException) {
                getOneAppEtaFeeExceptionLive().value = exception
            }
        }
    }

    /**
     * Hands the captured address line and place id to handleOneAppFeeETASuccess. Errors share
     * oneAppEtaFeeExceptionLive with the other two paths.
     */
    fun getOneAppEtaFeeObserver(addressLine2: String?, placeID: String?): McDObserver<DeliveryOptions> {
        return object : McDObserver<DeliveryOptions>() {
            override fun onResponse(response: DeliveryOptions) {
                handleOneAppFeeETASuccess(response, addressLine2, placeID)
            }

            override fun onError(exception: McDException) {
                getOneAppEtaFeeExceptionLive().value = exception
            }
        }
    }

    /**
     * Same role as getOneAppEtaFeeObserver, but for the order-two response type.
     */
    fun getOTwoEtaFeeObserver(addressLine2: String?, placeID: String?): McDObserver<FlexDeliveryOption> {
        return object : McDObserver<FlexDeliveryOption>() {
            override fun onResponse(response: FlexDeliveryOption) {
                handleOTwoOneAppFeeETASuccess(response, addressLine2, placeID)
            }

            override fun onError(exception: McDException) {
                getOneAppEtaFeeExceptionLive().value = exception
            }
        }
    }

    /**
     * Every pass writes into the same OneAppEtaFee, so only the last deliveryData entry's values
     * reach the LiveData. With two entries, the second wins. With none, a model holding only
     * default values is published.
     */
    fun handleOneAppFeeETASuccess(deliveryEtaAndFee: DeliveryOptions, addressLine2: String?, placeID: String?) {
        BreadcrumbUtils.reportBasketOrderEvent("deliveryFeeETAApiSuccess", null)
        val oneAppModel = OneAppEtaFee()
        for (i in deliveryEtaAndFee.deliveryData.indices) {
            oneAppModel.vendorStoreId = Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).dspId
            oneAppModel.restaurantId =
                Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).store.mcdStoreId
            oneAppModel.estimateId = Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).estimateId
            oneAppModel.estimatedAt = DateUtil.getMilliseconds(
                Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).expiresAt
            )
            oneAppModel.expiresAt = DateUtil.getMilliseconds(
                Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).expiresAt
            )
            oneAppModel.deliveryEta =
                Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).estimatedDeliveryTimeMinutes.toInt()
            // The fee list is converted through getOneAppFeeModel, which keeps the entries in
            // their original order.
            oneAppModel.oneAppEtaFees =
                getOneAppFeeModel(Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).fees)
            oneAppModel.addressLine2 = addressLine2
            oneAppModel.placeId = placeID
            // Called once per entry and needs locationLive to hold a value, or the !! throws
            // inside the success callback.
            DataSourceHelper.getOneApDeliveryModuleInteractor()
                .getIfDistanceExceedTheConfiguredValue(
                    locationLive!!.value!!.latitude,
                    locationLive!!.value!!.longitude
                )
        }

        getOneAppEtaFeeLive().value = oneAppModel
    }

    /**
     * Unlike the v1 handler, this one takes restaurantId from store.toString(), stores
     * estimatedCost instead of a fee list, and makes no distance check. The last entry still
     * overwrites earlier ones.
     */
    fun handleOTwoOneAppFeeETASuccess(deliveryEtaAndFee: FlexDeliveryOption, addressLine2: String?, placeID: String?) {
        BreadcrumbUtils.reportBasketOrderEvent("deliveryFeeETAApiSuccess", null)

        val oneAppModel = OneAppEtaFee()
        for (i in deliveryEtaAndFee.deliveryData.indices) {
            oneAppModel.vendorStoreId = Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).dspId
            oneAppModel.restaurantId =
                Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).store.toString()
            oneAppModel.estimateId = Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).estimateId
            oneAppModel.estimatedAt = DateUtil.getMilliseconds(
                Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).expiresAt
            )
            oneAppModel.expiresAt = DateUtil.getMilliseconds(
                Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).expiresAt
            )
            oneAppModel.deliveryEta =
                Objects.requireNonNull(deliveryEtaAndFee.deliveryData[i]).estimatedDeliveryTimeMinutes.toInt()
            oneAppModel.estimatedCost =
                deliveryEtaAndFee.deliveryData[i].estimatedCost
            oneAppModel.addressLine2 = addressLine2
            oneAppModel.placeId = placeID
        }

        getOneAppEtaFeeLive().value = oneAppModel
    }

    /**
     * Delegates directly to the McDelivery singleton's persisted fulfillment data.
     */
    fun getPersistedDeliveryNewFulfillmentData(): DeliveryDetailFulfillmentDataModel? {
        return McDelivery.getInstance().getPersistedDeliveryDetailFulfillmentData()
    }

    /**
     * The callable runs on whatever scheduler the subscriber chooses. Because RxJava 2 does not
     * emit null items, a null from geocodeLocation reaches the subscriber as an error, not as an
     * item.
     */
    fun fetchAddressFromLocation(context: Context): Observable<Address> {
        return Observable.fromCallable { geocodeLocation(context) }
    }

    /**
     * Asks the platform Geocoder for at most one result for locationLive's coordinates. An
     * IOException is logged and ends in null, as does an empty result list.
     */
    private fun geocodeLocation(context: Context): Address? {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addressList = geocoder.getFromLocation(
                Objects.requireNonNull(locationLive!!.value)!!.latitude,
                locationLive!!.value!!.longitude,
                1
            )
            if (AppCoreUtils.isNotEmpty(addressList)) {
                return addressList[0]
            }
        } catch (e: IOException) {
            McDLog.d(e)
        }
        return null
    }

    /**
     * Runs in this order: reverse-geocode on the Schedulers.io() scheduler, switch to the main
     * thread, then addAddress, whose save result goes to mcDObserver. Geocoding errors are
     * forwarded to mcDObserver unchanged, so the caller sees a single error channel.
     */
    fun saveAddress(context: Context, mcDObserver: McDObserver<HashMapResponse>) {
        fetchAddressFromLocation(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<Address>() {
                override fun onResponse(response: Address) {
                    addAddress(mcDObserver, response, context)
                }

                override fun onError(exception: McDException) {
                    mcDObserver.onError(exception)
                }
            })
    }

    /**
     * The one-app delivery flag selects addCustomerAddress, which filters text, trims coordinates
     * and adds the phone number. Otherwise the fields are copied raw from the place and the
     * geocoded Address.
     */
    fun addAddress(mcDObserver: McDObserver<HashMapResponse>, address: Address, context: Context) {
        val manager = AddressManager.getInstance()
        val customerAddress = CustomerAddress()
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
            addCustomerAddress(address, customerAddress)
        } else {
            customerAddress.setAddressLine1(Objects.requireNonNull(mutablePlace!!.value)!!.primaryText)
            // trim { it <= ' ' } drops leading and trailing spaces and control characters, so a
            // suite typed as "   " becomes empty and no building is set.
            if (!AppCoreUtils.isEmpty(mutablePlace!!.value!!.appSuiteText.orEmpty().trim { it <= ' ' })) {
                customerAddress.setBuilding(mutablePlace!!.value!!.appSuiteText)
            }
            if (!AppCoreUtils.isEmpty(mutablePlace!!.value!!.businessName.orEmpty().trim { it <= ' ' })) {
                customerAddress.setBusinessName(mutablePlace!!.value!!.businessName)
            }
            // A null deliveryType falls back to "10".
            customerAddress.setDeliveryType(mutablePlace!!.value!!.deliveryType ?: "10")
            customerAddress.setZipCode(address.postalCode)
            customerAddress.setCity(address.locality)
            customerAddress.setCountry(address.countryName)
            customerAddress.setState(address.adminArea)
            // Coordinates are stored as they are (the address takes numbers), without the trimming
            // done on the one-app path.
            customerAddress.setLatitude(Objects.requireNonNull(locationLive!!.value)!!.latitude)
            customerAddress.setLongitude(locationLive!!.value!!.longitude)
        }
        // Starts a separate asynchronous request for the place id. The save below does not wait
        // for it.
        if (Objects.requireNonNull(mutablePlace!!.value)!!.placeId != null) {
            getAddressDetail(mutablePlace!!.value!!.placeId!!, customerAddress)
        }
        customerAddress.setPlaceId(mutablePlace!!.value!!.placeId)
        // Builds a language-country tag, for example "en" and "US" give "en-US". When the locale
        // is null, no locale is set.
        val locale = context.resources.configuration.locale
        if (locale != null) {
            customerAddress.setAddressLocale(locale.language + "-" + locale.country)
        }
        // A missing configuration value is stored as an empty string rather than null.
        val addressType = AppConfigurationManager.getConfiguration().getValueForKey("delivery.address_type") as String?
        customerAddress.setAddressType(addressType ?: "")
        // Saves on the Schedulers.io() scheduler and delivers the result or error to the caller's
        // observer on the main thread.
        manager.addAddress(customerAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mcDObserver)
    }

    /**
     * Fills the one-app variant of the address. Every text field goes through
     * filterCustomerAddressText, and the suite and business fields are set only when non-blank
     * after trimming.
     */
    fun addCustomerAddress(address: Address, customerAddress: CustomerAddress) {
        customerAddress.addressLine1 =
            AppCoreUtils.filterCustomerAddressText(Objects.requireNonNull(mutablePlace!!.value)!!.primaryText)
        if (!AppCoreUtils.isEmpty(mutablePlace!!.value!!.appSuiteText.orEmpty().trim { it <= ' ' })) customerAddress.setBuilding(
            AppCoreUtils.filterCustomerAddressText(mutablePlace!!.value!!.appSuiteText)
        )
        if (!AppCoreUtils.isEmpty(mutablePlace!!.value!!.businessName.orEmpty().trim { it <= ' ' })) customerAddress.setBusinessName(
            AppCoreUtils.filterCustomerAddressText(mutablePlace!!.value!!.businessName)
        )
        customerAddress.setDeliveryType(mutablePlace!!.value!!.deliveryType ?: "10")

        customerAddress.setZipCode(AppCoreUtils.filterCustomerAddressText(address.postalCode))
        customerAddress.setCity(AppCoreUtils.filterCustomerAddressText(address.locality))
        customerAddress.setCountry(AppCoreUtils.filterCustomerAddressText(address.countryName))
        customerAddress.setState(AppCoreUtils.filterCustomerAddressText(address.adminArea))
        // Coordinates are written only when a location value exists. This is the one place here
        // that checks locationLive instead of force-unwrapping it.
        val placeLocation: LiveData<Location>? = locationLive
        if (placeLocation != null && placeLocation.value != null) {
            // trimLatLongToLimit shortens each coordinate before it is stored.
            customerAddress.setLatitude(
                (
                    AppCoreUtils.trimLatLongToLimit(
                        locationLive!!.value!!
                            .latitude
                    )
                )
            )
            customerAddress.setLongitude(
                (
                    AppCoreUtils.trimLatLongToLimit(
                        locationLive!!.value!!
                            .longitude
                    )
                )
            )
        }
        // The phone number is set only when both parts are non-empty. For example, dial code "1"
        // and number "2345" give "1-2345"; if either is empty, the phone number stays unset.
        val countryCode = DataSourceHelper.getOneApDeliveryModuleInteractor().phoneNumberDialCode
        val phone_number =
            DataSourceHelper.getOneApDeliveryModuleInteractor().persistedDeliveryPhoneNumber
        if (AppCoreUtils.isNotEmpty(countryCode) && AppCoreUtils.isNotEmpty(phone_number)) {
            val deliveryPhone = "$countryCode-$phone_number"
            customerAddress.phoneNumber = deliveryPhone
        }
    }

    /**
     * Errors are only logged. They never reach the caller of addAddress and do not block the save.
     */
    fun getAddressDetail(placeId: String, address: CustomerAddress) {
        DataSourceHelper.getOneApDeliveryModuleInteractor()
            .getCustomerAddress(placeId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<Any>() {
                override fun onResponse(response: Any) {
                }

                override fun onError(exception: McDException) {
                    McDLog.d(exception)
                }
            })
    }

    companion object {
        /**
         * Copies code, title, value and plu from each restaurant fee into a new OneAppFee, keeping
         * the input order. An empty input returns an empty list.
         */
        @JvmStatic
        fun getOneAppFeeModel(deliveryEtaAndFee: List<DeliveryOptionsRestaurantFee>): List<OneAppFee> {
            val oneAppFees: MutableList<OneAppFee> = ArrayList()
            for (restaurantFee in deliveryEtaAndFee) {
                val oneAppFee = OneAppFee()
                oneAppFee.code = restaurantFee.code
                oneAppFee.title = restaurantFee.title
                oneAppFee.value = restaurantFee.value
                oneAppFee.plu = restaurantFee.plu
                oneAppFees.add(oneAppFee)
            }
            return oneAppFees
        }
    }
}
