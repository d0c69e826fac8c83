/*
 * Gathers the delivery-ordering helpers that connect app configuration, the locally persisted
 * delivery state kept by McDelivery, and the partner calls exposed by DeliveryManagerUE. ETA and
 * fee responses become EtaFee or OneAppEtaFee view models and DeliveryDetailFulfillmentDataModel
 * records, and the storeChanged helpers write changes back into the single persisted fulfillment
 * record. Order tracking takes the first order the partner returns and classifies its raw status
 * string against four fixed status arrays. It also clears the cached status info when an order
 * expires or is deleted. Address helpers turn Android Address and CustomerAddress values into
 * display cards and McPlace objects by joining their non-null parts with commas. getEtaFee,
 * getRecentAddresses and updateRecentAddress subscribe on the io scheduler and deliver on the main
 * thread, while getOrderStatus and placeOrder leave threading to the caller.
 */
package com.ralnotra.delivery.util

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.address.AddressManager
import com.ralnotra.androidsdk.address.network.model.CustomerAddress
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.delivery.network.model.DeliveryEtaAndFee
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptions
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionsList
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionsRestaurantFee
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrder
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus
import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFee
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryRestaurantFee
import com.ralnotra.androidsdk.delivery.network.model.request.DeliveryAddress
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.model.CurrentLocationCardInfo
import com.ralnotra.delivery.model.EtaFee
import com.ralnotra.delivery.model.McPlace
import com.ralnotra.delivery.model.OneAppEtaFee
import com.ralnotra.delivery.model.OneAppFee
import com.ralnotra.delivery.model.RecentLocationCardInfo
import com.ralnotra.delivery.places.IAddressPrediction
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.delivery.DeliveryPartnerConnector
import com.ralnotra.mcdcoreapp.delivery.DeliveryPartnerCredentials
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.model.DeliveryFulfillmentDataModel
import com.ralnotra.mcdcoreapp.model.DeliveryPlaceOrder
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import java.util.concurrent.TimeUnit

object DeliveryHelper {
    /**
     * Raw partner status strings grouped into the four outcomes that getDeliveryOrderStatus
     * reports. isStatusMatching compares them exactly and case-sensitively, so a string in none of
     * the arrays, such as "DELIVERED", ends as NOT_APPLICABLE. "CREATED" counts as pending only
     * while the vendor order id is empty, and as in progress once an id exists.
     */
    private val PENDING_ORDER_STATUS = arrayOf("CREATED")
    private val PROGRESS_ORDER_STATUS = arrayOf("ORDERED", "OFFERED", "SCHEDULED", "ACCEPTED", "EN_ROUTE")
    private val CANCELLED_ORDER_STATUS = arrayOf("NOT_ACCEPTED_BY_RESTAURANT", "CANCELED_BY_EATER", "CANCELED_BY_RESTAURANT", "DELIVERY_FAILED", "UNKNOWN")
    private val COMPLETED_ORDER_STATUS = arrayOf("FINISHED")

    @JvmStatic
    fun clearOrderStatusInfo() {
        deleteOrderStatusInfo()
    }

    @JvmStatic
    fun deleteDeliveryFulfillmentData() {
        McDelivery.getInstance().deleteDeliveryFulfillmentData()
    }

    @JvmStatic
    private fun deleteOrderStatusInfo() {
        McDelivery.getInstance().deleteDeliveryOrderStatusInfo()
    }

    @JvmStatic
    fun deleteRecentCachedDeliveryOrder() {
        if (DeliveryHelper.isDeliveryEnabled()) {
            // When the list is empty, fetchRecentDeliveryOrder yields a blank DeliveryOrderStatus,
            // and that blank object is still passed to deleteOrder.
            DeliveryHelper.fetchRecentDeliveryOrder().flatMap(DeliveryManagerUE.getInstance()::deleteOrder)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                    object : SingleObserver<Boolean> {
                        // The parameter holds the Boolean emitted by deleteOrder; only true clears
                        // the local status info.
                        override fun onSuccess(simulateCartResponse: Boolean) {
                            if (simulateCartResponse) {
                                deleteOrderStatusInfo()
                            }
                        }

                        override fun onSubscribe(disposable: Disposable) {
                        }

                        // Errors from either the fetch or the delete end up here, and they still
                        // clear the local status info.
                        override fun onError(throwable: Throwable) {
                            deleteOrderStatusInfo()
                        }
                    }
                )
        }
    }

    @JvmStatic
    private fun fetchRecentDeliveryOrder(): Single<DeliveryOrderStatus> {
        return DeliveryManagerUE.getInstance().getDeliveryOrders(null).map { deliveryOrderStatuses: List<DeliveryOrderStatus> ->
            if (deliveryOrderStatuses.size > 0) deliveryOrderStatuses[0] else DeliveryOrderStatus()
        }
    }

    @JvmStatic
    fun geETAandFeeFromDeliveryFulfillmentDataModel(deliveryDetailFulfillmentDataModel: DeliveryDetailFulfillmentDataModel?): EtaFee? {
        if (deliveryDetailFulfillmentDataModel != null) {
            val etaFee = EtaFee()
            etaFee.setRestaurantId(deliveryDetailFulfillmentDataModel.getRestaurantId())
            etaFee.setVendorStoreId(deliveryDetailFulfillmentDataModel.getVendorId())
            etaFee.setName(deliveryDetailFulfillmentDataModel.getName())
            etaFee.setMinEta(deliveryDetailFulfillmentDataModel.getMinEta())
            etaFee.setMaxEta(deliveryDetailFulfillmentDataModel.getMaxEta())
            etaFee.setCurrencyCode(deliveryDetailFulfillmentDataModel.getCurrencyCode())
            etaFee.setFormattedPrice(deliveryDetailFulfillmentDataModel.getFormattedPrice())
            etaFee.setAdjustedFee(deliveryDetailFulfillmentDataModel.isAdjustedFee())
            return etaFee
        }
        return null
    }

    @JvmStatic
    fun getAddressFormatRule(): String {
        return "^[#.0-9a-zA-Z\\s,-/&]+$"
    }

    @JvmStatic
    fun getCategoryExcludedList(): ArrayList<Int?>? {
        // This returns null when the key is absent. The cast to ArrayList<Int?> is unchecked.
        return AppConfigurationManager.getInstance().getValueForKey(
            "ordering.delivery.categoryExclusion.excludedCategories"
        ) as ArrayList<Int?>?
    }

    @JvmStatic
    fun getCountryInfo(customerAddress: CustomerAddress): String? {
        val addressParams: ArrayList<String?> = ArrayList()
        addressParams.add(customerAddress.getCity())
        addressParams.add(customerAddress.getState())
        addressParams.add(customerAddress.getZipCode())
        addressParams.add(customerAddress.getCountry())
        val stringBuilder = StringBuilder()
        for (address in addressParams) {
            if (address != null) {
                stringBuilder.append(address).append(",").append(" ")
            }
        }
        return if (stringBuilder.length > 0) stringBuilder.substring(0, stringBuilder.length - 2) else ""
    }

    @JvmStatic
    fun getCurrentPODType(): Int {
        return if (AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.enabled") && isFulfillmentTypeDelivery()) 1 else 11
    }

    @JvmStatic
    fun getDeliveryCheckoutDeepLink(): String? {
        val deepLink = AppConfigurationManager.getInstance()
            .getValueForKey("delivery.deliveryPartner.ubereats_checkout_deeplink") as String?

        return deepLink ?: ""
    }

    @JvmStatic
    fun getDeliveryOrderStatus(deliveryOrderStatus: DeliveryOrderStatus?): String? {
        if (isDeliveryOrderPending(deliveryOrderStatus)) {
            return AppCoreConstants.DELIVERY_ORDER_STATUS.ORDER_PENDING.name
        }
        if (isDeliveryOrderInProgress(deliveryOrderStatus)) {
            return AppCoreConstants.DELIVERY_ORDER_STATUS.ORDER_IN_PROGRESS.name
        }
        if (isDeliveryOrderCancelled(deliveryOrderStatus)) {
            return AppCoreConstants.DELIVERY_ORDER_STATUS.CANCELLED.name
        }
        if (isDeliveryOrderCompleted(deliveryOrderStatus)) {
            return AppCoreConstants.DELIVERY_ORDER_STATUS.COMPLETED.name
        }
        return AppCoreConstants.DELIVERY_ORDER_STATUS.NOT_APPLICABLE.name
    }

    @JvmStatic
    fun getDeliveryOrderStatusDeepLink(): String? {
        val deepLink: String? = if (DataSourceHelper.getOrderModuleInteractor()
                .getDeliveryStatusInfo() != null && DataSourceHelper.getOrderModuleInteractor()
                .getDeliveryStatusInfo().getOrderStatus() ==
                    AppCoreConstants.DELIVERY_ORDER_STATUS.ORDER_PENDING.name
        ) {
            AppConfigurationManager.getInstance()
                .getValueForKey("delivery.deliveryPartner.ubereats_checkout_deeplink") as String?
        } else {
            AppConfigurationManager.getInstance()
                .getValueForKey("delivery.deliveryPartner.ubereats_order_deeplink") as String?
        }

        return deepLink ?: ""
    }

    @JvmStatic
    fun getDeliveryPartner(activity: Activity?): DeliveryPartnerConnector? {
        val deliveryPartnerConnector: DeliveryPartnerConnector? = AppCoreUtils.getClassInstance(
            "com.ralnotra.delivery.partner.DeliveryUberSdkWrapper"
        ) as DeliveryPartnerConnector?
        val deliveryPartnerCredentials = DeliveryPartnerCredentials()
        deliveryPartnerCredentials.setClientId(AppConfigurationManager.getInstance().getValueForKey("uberClientId") as String?)
        deliveryPartnerCredentials.setAuthorizationUri(AppConfigurationManager.getInstance().getValueForKey("ordering.delivery.uberAuthorizationURI") as String?)
        if (deliveryPartnerConnector != null) {
            deliveryPartnerConnector.initialize(activity, deliveryPartnerCredentials)
        }
        return deliveryPartnerConnector
    }

    @JvmStatic
    fun getDeliveryPartnerDeepLinkURI(): String? {
        val deepLink = AppConfigurationManager.getInstance()
            .getValueForKey("delivery.deliveryPartner.ubereats_market_deeplink_uri") as String?
        return deepLink ?: ""
    }

    @JvmStatic
    fun getDeliveryPartnerPackageName(): String? {
        val deepLink = AppConfigurationManager.getInstance()
            .getValueForKey("delivery.deliveryPartner.ubereats_package_name") as String?
        return deepLink ?: ""
    }

    @JvmStatic
    fun getDeliveryPartnerPlayStorePackageName(): String? {
        val deepLink = AppConfigurationManager.getInstance()
            .getValueForKey("delivery.deliveryPartner.ubereats_playstore_package_name") as String?
        return deepLink ?: ""
    }

    @JvmStatic
    fun getDeliveryPlaceProvider(): String? {
        val sAPlaceProvider =
            AppConfigurationManager.getInstance().getStringForKey("ordering.delivery.order_creation_placeProvider")
        return if (sAPlaceProvider != null) sAPlaceProvider else ""
    }

    @JvmStatic
    fun getDeliveryRestaurantId(): Long {
        val deliveryDetailFulfillmentDataModel = getPersistedDeliveryDetailFulfillmentData()
        return if (deliveryDetailFulfillmentDataModel != null && AppCoreUtils.isNotEmpty(
                deliveryDetailFulfillmentDataModel.restaurantId
            )
        ) {
            (deliveryDetailFulfillmentDataModel.restaurantId).toLong()
        } else 0L
    }

    @JvmStatic
    fun getDeliveryStatusInfo(): DeliveryStatusInfo? {
        return McDelivery.getInstance().getPersistedDeliveryOrderStatusInfo()
    }

    @JvmStatic
    fun getEtaFee(
        vendorId: String?,
        location: Location?
    ): Single<DeliveryEtaAndFee?>? {
        // Requests the ETA and fee for one vendor and location. Nothing runs until the caller
        // subscribes; the request then runs on the io scheduler and the result arrives on the main
        // thread.
        return DeliveryManagerUE.getInstance().getEtaAndFee(vendorId, location).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun getEtaFeeModel(deliveryEtaAndFee: DeliveryEtaAndFee): EtaFee? {
        val etaFee = EtaFee()
        etaFee.setName(deliveryEtaAndFee.getName())
        etaFee.setRestaurantId(deliveryEtaAndFee.getRestaurantId())
        etaFee.setVendorStoreId(deliveryEtaAndFee.getVendorStoreId())
        etaFee.setMinEta(deliveryEtaAndFee.eta!!.min)
        etaFee.setMaxEta(deliveryEtaAndFee.eta!!.max)
        etaFee.setAdjustedFee(deliveryEtaAndFee.fee!!.adjustedFee)
        etaFee.setCurrencyCode(deliveryEtaAndFee.fee!!.currencyCode)
        etaFee.setFormattedPrice(deliveryEtaAndFee.fee!!.formattedPrice)
        return etaFee
    }

    @JvmStatic
    fun getExternalVendorId(): String {
        val externalVendorId = AppConfigurationManager.getInstance()
            .getStringForKey("ordering.delivery.externalVendorId")

        return externalVendorId ?: ""
    }

    @JvmStatic
    fun getFlexOneAppEtaFeeModel(
        deliveryOptions: DeliveryOptions,
        addressLine2: String?,
        placeId: String?
    ): OneAppEtaFee? {
        val oneAppEtaFee = OneAppEtaFee()
        for (deliveryData in deliveryOptions.deliveryData!!) {
            oneAppEtaFee.vendorStoreId = deliveryData.dspId
            oneAppEtaFee.restaurantId = deliveryData.store!!.mcdStoreId
            oneAppEtaFee.estimateId = deliveryData.estimateId
            oneAppEtaFee.estimatedAt = DateUtil.getMilliseconds(deliveryData.expiresAt)
            oneAppEtaFee.expiresAt = DateUtil.getMilliseconds(deliveryData.expiresAt)
            oneAppEtaFee.deliveryEta = deliveryData.estimatedDeliveryTimeMinutes.toInt()
            oneAppEtaFee.oneAppEtaFees = getOneAppFlexFeeModel(deliveryData.fees)
            oneAppEtaFee.addressLine2 = addressLine2
            oneAppEtaFee.placeId = placeId
        }
        return oneAppEtaFee
    }


    @JvmStatic
    fun getFulfillmentType(): String? {
        return McDelivery.getInstance().getFulfillmentType()
    }

    @JvmStatic
    fun getLocationCardInfo(address: Address?): CurrentLocationCardInfo {
        val currentLocationCardInfo = CurrentLocationCardInfo()
        if (address != null) {
            val addressLine = address.getAddressLine(0)
            if (addressLine != null) {
                currentLocationCardInfo.setAddressInfo(addressLine)
            }
            if (address.getCountryName() != null && address.getAdminArea() != null && address.getPostalCode() != null) {
                currentLocationCardInfo.setCountryInfo(
                    address.getCountryName().toString() + ", " + address.getAdminArea()
                        .toString() + " " + address.getPostalCode().toString()
                )
            }
            // The postal code is copied even when it is null, unlike countryInfo, which needs all
            // three parts.
            currentLocationCardInfo.setPostalCode(address.getPostalCode())
        }
        return currentLocationCardInfo
    }

    /**
     * The place that a geocoded address names: its first line as the primary and full text, with
     * the city, country and postal code that updateSecondaryAddress reads from it. It has no place id.
     */
    @JvmStatic
    fun getMcPlaceFromAddress(address: Address): McPlace {
        val place = McPlace()
        // Android reports -1 for an Address with no lines. In that case primaryText and fullText
        // stay unset, while updateSecondaryAddress still fills the secondary fields.
        if (address.maxAddressLineIndex >= 0) {
            place.primaryText = address.getAddressLine(0)
            place.fullText = address.getAddressLine(0)
        }
        updateSecondaryAddress(place, address)
        return place
    }

    @JvmStatic
    fun getMcPlaceFromDeliveryFulfillmentDataModel(
        deliveryDetailFulfillmentDataModel: DeliveryDetailFulfillmentDataModel?
    ): McPlace? {
        if (deliveryDetailFulfillmentDataModel != null) {
            val place = McPlace()
            place.placeId = deliveryDetailFulfillmentDataModel.placeId
            place.primaryText = if (AppCoreUtils.isNotEmpty(deliveryDetailFulfillmentDataModel.addressLineOne)) deliveryDetailFulfillmentDataModel.addressLineOne else null
            place.secondaryText = if (AppCoreUtils.isNotEmpty(deliveryDetailFulfillmentDataModel.addressLineTwo)) deliveryDetailFulfillmentDataModel.addressLineTwo else null
            place.fullText = deliveryDetailFulfillmentDataModel.address
            place.appSuiteText = if (AppCoreUtils.isNotEmpty(deliveryDetailFulfillmentDataModel.aptSuite)) deliveryDetailFulfillmentDataModel.aptSuite else null
            return place
        }
        return null
    }

    @JvmStatic
    fun getO2OneAppEtaFeeModel(
        flexDeliveryOption: FlexDeliveryOption,
        addressLine2: String?,
        placeId: String?
    ): OneAppEtaFee? {
        val oneAppEtaFee = OneAppEtaFee()
        for (flexOptionData in flexDeliveryOption.deliveryData!!) {
            oneAppEtaFee.vendorStoreId = flexOptionData.dspId
            oneAppEtaFee.restaurantId = flexOptionData.store.toString()
            oneAppEtaFee.estimateId = flexOptionData.estimateId
            oneAppEtaFee.estimatedAt = DateUtil.getMilliseconds(flexOptionData.expiresAt)
            oneAppEtaFee.expiresAt = DateUtil.getMilliseconds(flexOptionData.expiresAt)
            oneAppEtaFee.deliveryEta = flexOptionData.estimatedDeliveryTimeMinutes.toInt()
            oneAppEtaFee.oneAppEtaFees = getOneAppFlexFeeModel(flexOptionData.fees)
            oneAppEtaFee.addressLine2 = addressLine2
            oneAppEtaFee.placeId = placeId
        }
        return oneAppEtaFee
    }

    @JvmStatic
    fun getOneAppETAandFeeFromDeliveryFulfillmentDataModel(
        deliveryDetailFulfillmentDataModel: DeliveryDetailFulfillmentDataModel?
    ): OneAppEtaFee? {
        if (deliveryDetailFulfillmentDataModel != null) {
            val oneAppEtaFee = OneAppEtaFee()
            oneAppEtaFee.restaurantId = deliveryDetailFulfillmentDataModel.restaurantId
            oneAppEtaFee.vendorStoreId = deliveryDetailFulfillmentDataModel.vendorId
            oneAppEtaFee.estimateId = deliveryDetailFulfillmentDataModel.estimateId
            oneAppEtaFee.estimatedAt = deliveryDetailFulfillmentDataModel.estimatedAt
            oneAppEtaFee.placeId = deliveryDetailFulfillmentDataModel.placeId
            oneAppEtaFee.addressLine2 = deliveryDetailFulfillmentDataModel.addressLineTwo
            oneAppEtaFee.expiresAt = deliveryDetailFulfillmentDataModel.expiresAt
            oneAppEtaFee.deliveryEta = deliveryDetailFulfillmentDataModel.deliveryEta
            oneAppEtaFee.oneAppEtaFees = getOneAppFeeModel(deliveryDetailFulfillmentDataModel.fees)
            return oneAppEtaFee
        }
        return null
    }

    @JvmStatic
    fun getOneAppEtaFeeModel(oneAppDeliveryEtaAndFee: OneAppDeliveryEtaAndFee): OneAppEtaFee? {
        val oneAppEtaFee = OneAppEtaFee()
        oneAppEtaFee.vendorStoreId = oneAppDeliveryEtaAndFee.vendorStoreId
        oneAppEtaFee.restaurantId = oneAppDeliveryEtaAndFee.storeId
        oneAppEtaFee.estimateId = oneAppDeliveryEtaAndFee.estimateId
        oneAppEtaFee.estimatedAt = oneAppDeliveryEtaAndFee.estimatedAt
        oneAppEtaFee.addressLine2 = oneAppDeliveryEtaAndFee.addressLine2
        oneAppEtaFee.placeId = oneAppDeliveryEtaAndFee.placeId
        oneAppEtaFee.expiresAt = oneAppDeliveryEtaAndFee.expiresAt
        oneAppEtaFee.deliveryEta = oneAppDeliveryEtaAndFee.deliveryEta
        oneAppEtaFee.oneAppEtaFees = getOneAppFeeModel(oneAppDeliveryEtaAndFee.fees)
        return oneAppEtaFee
    }

    @JvmStatic
    fun getOneAppFeeModel(feeList: List<OneAppDeliveryRestaurantFee>?): List<OneAppFee?>? {
        val fee: MutableList<OneAppFee?> = ArrayList()
        for (oneAppDeliveryRestaurantFee in feeList!!) {
            val oneAppFees = OneAppFee()
            oneAppFees.code = oneAppDeliveryRestaurantFee.code
            oneAppFees.title = oneAppDeliveryRestaurantFee.title
            oneAppFees.value = oneAppDeliveryRestaurantFee.value
            oneAppFees.plu = oneAppDeliveryRestaurantFee.plu
            oneAppFees.quantity = oneAppDeliveryRestaurantFee.quantity
            oneAppFees.threshold = oneAppDeliveryRestaurantFee.threshold
            fee.add(oneAppFees)
        }
        return fee
    }

    @JvmStatic
    fun getOneAppFlexFeeModel(feeList: List<DeliveryOptionsRestaurantFee>?): List<OneAppFee?>? {
        val fee: MutableList<OneAppFee?> = ArrayList()
        for (oneAppDeliveryRestaurantFee in feeList!!) {
            val oneAppFees = OneAppFee()
            oneAppFees.code = oneAppDeliveryRestaurantFee.code
            oneAppFees.title = oneAppDeliveryRestaurantFee.title
            oneAppFees.value = oneAppDeliveryRestaurantFee.value
            oneAppFees.plu = oneAppDeliveryRestaurantFee.plu
            fee.add(oneAppFees)
        }
        return fee
    }

    @JvmStatic
    fun getOrderStatus(): Single<String?>? {
        val externalVendorId = getExternalVendorId()
        return fetchRecentDeliveryOrder().flatMap { deliveryOrderStatus: DeliveryOrderStatus ->
            DeliveryManagerUE.getInstance().fetchOrderStatus(
                externalVendorId,
                deliveryOrderStatus
            )
        }
            .doOnSuccess { deliveryOrderStatus: DeliveryOrderStatus ->
                getDeliveryStatusInfo()!!.setVendorOrderId(
                    deliveryOrderStatus.getVendorOrderId()
                )
            }
            .map { deliveryOrderStatus: DeliveryOrderStatus -> getDeliveryOrderStatus(deliveryOrderStatus)!! }
    }

    @JvmStatic
    fun getPersistedDeliveryDetailFulfillmentData(): DeliveryDetailFulfillmentDataModel? {
        return McDelivery.getInstance().getPersistedDeliveryDetailFulfillmentData()
    }

    @JvmStatic
    @Deprecated("")
    fun getPersistedDeliveryFulfillmentData(): DeliveryFulfillmentDataModel? {
        return McDelivery.getInstance().getPersistedDeliveryFulfillmentData()
    }

    @JvmStatic
    fun getPlaceDetailsById(
        placeId: String?,
        mcdAsyncListener: McDAsyncListener<LatLng?>
    ) {
        val placesPredictionWrapper = getPlacePredictionWrapper()
        if (!AppCoreUtils.isEmpty(placeId) && placesPredictionWrapper != null) {
            placesPredictionWrapper.getPlaceDetails(placeId, mcdAsyncListener::onResponse)
            return
        }
        mcdAsyncListener.onResponse(null, null, null)
    }

    @JvmStatic
    fun getPlacePredictionWrapper(): IAddressPrediction? {
        return AppCoreUtils.getClassInstance("com.ralnotra.delivery.places.GPlacesPredictionWrapper") as IAddressPrediction?
    }

    @JvmStatic
    fun getProviderAccessLink(): String? {
        val accessLink =
            AppConfigurationManager.getInstance().getStringForKey("ordering.delivery.provider_access_link")

        return accessLink ?: ""
    }

    @JvmStatic
    fun getRecentAddresses(): Single<List<CustomerAddress?>?>? {
        return if (DataSourceHelper.getOneApDeliveryModuleInteractor()
                .isOneAppFlexDeliverEnabled
        ) AddressManager.getInstance()
            .getFlexAddresses("summary", "delivery")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) else AddressManager.getInstance()
            .getAddresses("summary", "delivery")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun getRecentLocationCardInfo(customerAddress: CustomerAddress?): RecentLocationCardInfo {
        val recentLocationCardInfo = RecentLocationCardInfo()
        if (customerAddress != null) {
            recentLocationCardInfo.setAddressInfo(
                customerAddress.getAddressLine1().toString() + ", " + getCountryInfo(
                    customerAddress
                )
            )
            if (customerAddress.getCountry() != null && customerAddress.getArea() != null && customerAddress.getZipCode() != null) {
                recentLocationCardInfo.setCountryInfo(
                    customerAddress.getCountry()
                        .toString() + ", " + customerAddress.getArea().toString() + " " + customerAddress.getZipCode()
                        .toString()
                )
            }
            recentLocationCardInfo.setPostalCode(customerAddress.getZipCode())
        }
        return recentLocationCardInfo
    }

    @JvmStatic
    fun isCategoryExclusionEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.categoryExclusion.enabled")
    }

    @JvmStatic
    fun isDeliveryEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.enabled")
    }

    @JvmStatic
    fun isDeliveryOrderAvailableAndNotExpired(): Boolean {
        if (AppConfigurationManager.getInstance()
                .getBooleanForKey("ordering.delivery.enabled") && getDeliveryStatusInfo() != null
        ) {
            val fExpiryTime = AppConfigurationManager.getInstance()
                .getLongForKey("ordering.delivery.orderStatusCardTimeout")
            val orderTime = DataSourceHelper.getOrderModuleInteractor()
                .getDeliveryStatusInfo().getOrderTime()
            if (System.currentTimeMillis() < orderTime + TimeUnit.SECONDS.toMillis(fExpiryTime)) {
                return true
            }
            // Reached only on the expired path. The deletion runs asynchronously, so false is
            // returned before it completes.
            deleteRecentCachedDeliveryOrder()
        }
        return false
    }

    @JvmStatic
    private fun isDeliveryOrderCancelled(deliveryOrderStatus: DeliveryOrderStatus?): Boolean {
        return deliveryOrderStatus != null && isStatusMatching(
            deliveryOrderStatus,
            CANCELLED_ORDER_STATUS
        )
    }

    @JvmStatic
    private fun isDeliveryOrderCompleted(deliveryOrderStatus: DeliveryOrderStatus?): Boolean {
        return deliveryOrderStatus != null && isStatusMatching(
            deliveryOrderStatus,
            COMPLETED_ORDER_STATUS
        )
    }

    @JvmStatic
    private fun isDeliveryOrderInProgress(deliveryOrderStatus: DeliveryOrderStatus?): Boolean {
        if (deliveryOrderStatus != null) {
            return if (AppCoreUtils.isNotEmpty(deliveryOrderStatus.getVendorOrderId()) && isStatusMatching(
                    deliveryOrderStatus,
                    PENDING_ORDER_STATUS
                )
            ) true else isStatusMatching(deliveryOrderStatus, PROGRESS_ORDER_STATUS)
        }
        return false
    }

    @JvmStatic
    private fun isDeliveryOrderPending(deliveryOrderStatus: DeliveryOrderStatus?): Boolean {
        return if (deliveryOrderStatus != null && AppCoreUtils.isEmpty(deliveryOrderStatus.getVendorOrderId())) {
            isStatusMatching(deliveryOrderStatus, PENDING_ORDER_STATUS)
        } else false
    }

    @JvmStatic
    fun isFulfillmentTypeDelivery(): Boolean {
        return DataSourceHelper.getOrderModuleInteractor()
            .getFulfillmentType() == AppCoreConstants.FulfillmentType.DELIVERY.toString()
    }

    @JvmStatic
    fun isLocationServicesEnabled(): Boolean {
        return DataSourceHelper.getOrderModuleInteractor().isLocationServicesEnabled()
    }

    @JvmStatic
    fun isPODTypeChanged(): Boolean {
        return McDelivery.getInstance().isFulfillmentTypeChanged()
    }

    @JvmStatic
    fun isPermissionEnabled(context: Context?): Boolean {
        return DataSourceHelper.getOrderModuleInteractor().isLocationPermissionEnabled(
            context
        )
    }

    @JvmStatic
    private fun isStatusMatching(
        deliveryOrderStatus: DeliveryOrderStatus,
        statuses: Array<String>
    ): Boolean {
        for (status in statuses) {
            if (status == deliveryOrderStatus.getStatus()) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isValidErrorCode(throwable: Throwable?): Boolean {
        if (throwable is McDException) {
            val errorCode = throwable.errorCode
            return errorCode == -23002 || errorCode == 31082
        } else if (throwable is CompositeException) {
            val compositeException = throwable
            if (!AppCoreUtils.isEmpty(compositeException.getExceptions())) {
                val errorCode =
                    (compositeException.getExceptions()[0] as? McDException)?.errorCode
                return errorCode == -23002 || errorCode == 31082
            }
        }
        return false
    }

    @JvmStatic
    fun migrateDataModel() {
        val persistedDeliveryFulfillmentData = getPersistedDeliveryFulfillmentData()
        if (persistedDeliveryFulfillmentData != null) {
            val deliveryDetailFulfillmentDataModel = DeliveryDetailFulfillmentDataModel()
            deliveryDetailFulfillmentDataModel.vendorId = persistedDeliveryFulfillmentData.vendorStoreId
            deliveryDetailFulfillmentDataModel.restaurantId =
                persistedDeliveryFulfillmentData.deliveryRestaurantId
            deliveryDetailFulfillmentDataModel.addressLineOne =
                persistedDeliveryFulfillmentData.addressLineOne
            deliveryDetailFulfillmentDataModel.addressLineTwo =
                persistedDeliveryFulfillmentData.addressLineTwo
            deliveryDetailFulfillmentDataModel.placeId = persistedDeliveryFulfillmentData.placeId
            deliveryDetailFulfillmentDataModel.aptSuite = persistedDeliveryFulfillmentData.appSuiteText
            deliveryDetailFulfillmentDataModel.address = persistedDeliveryFulfillmentData.fullAddress
            deliveryDetailFulfillmentDataModel.currencyCode =
                persistedDeliveryFulfillmentData.currencyCode
            deliveryDetailFulfillmentDataModel.formattedPrice =
                persistedDeliveryFulfillmentData.formattedPrice
            deliveryDetailFulfillmentDataModel.name = persistedDeliveryFulfillmentData.name
            deliveryDetailFulfillmentDataModel.minEta = persistedDeliveryFulfillmentData.minEta
            deliveryDetailFulfillmentDataModel.maxEta = persistedDeliveryFulfillmentData.maxEta
            deleteDeliveryFulfillmentData()
            persistDeliveryDetailFulfillmentData(deliveryDetailFulfillmentDataModel)
        }
    }

    @JvmStatic
    fun persistDeliveryDetailFulfillmentData(deliveryDetailFulfillmentDataModel: DeliveryDetailFulfillmentDataModel?) {
        McDelivery.getInstance().persistDeliveryDetailFulfillmentData(deliveryDetailFulfillmentDataModel)
    }

    @JvmStatic
    fun persistDeliveryStatusInfo(deliveryStatusInfo: DeliveryStatusInfo?) {
        McDelivery.getInstance().persistDeliveryOrderStatusInfo(deliveryStatusInfo)
    }

    @JvmStatic
    fun placeOrder(): Single<DeliveryPlaceOrder?>? {
        val externalVendorId = getExternalVendorId()
        val deliveryAddress = DeliveryAddress()
        val deliveryDetailFulfillmentDataModel = getPersistedDeliveryDetailFulfillmentData()
        if (deliveryDetailFulfillmentDataModel != null) {
            deliveryAddress.placeId = deliveryDetailFulfillmentDataModel.placeId
            deliveryAddress.placeProvider = getDeliveryPlaceProvider()
            deliveryAddress.setSecondaryAddressUnit(deliveryDetailFulfillmentDataModel.aptSuite)
        }
        return DeliveryManagerUE.getInstance().createDeliveryOrder(externalVendorId, deliveryAddress).map { deliveryOrder: DeliveryOrder ->
            val deliveryPlaceOrder = DeliveryPlaceOrder()
            if (deliveryOrder.getBaseCart() != null) {
                // A base cart takes precedence; the draft order id is read only when no cart came
                // back, so exactly one of the two is set on success.
                deliveryPlaceOrder.setCart(deliveryOrder.getBaseCart())
                deliveryPlaceOrder.setVendorDraftOrderID(null)
            } else {
                deliveryPlaceOrder.setVendorDraftOrderID(deliveryOrder.getDeliveryOrderStatus().getVendorDraftOrderId())
                deliveryPlaceOrder.setCart(null)
            }
            deliveryPlaceOrder
        }
            .onErrorReturn { DeliveryPlaceOrder() }
    }

    @JvmStatic
    fun prepareOneAppRestaurantValidationData(oneAppDeliveryEtaAndFee: OneAppDeliveryEtaAndFee?): DeliveryDetailFulfillmentDataModel? {
        if (oneAppDeliveryEtaAndFee == null) {
            return null
        }
        BreadcrumbUtils.leaveBreadcrumb("deliveryFeeETAApiSuccess", null)
        val deliveryDetailFulfillmentDataModel = DeliveryDetailFulfillmentDataModel()
        deliveryDetailFulfillmentDataModel.restaurantId = oneAppDeliveryEtaAndFee.storeId
        deliveryDetailFulfillmentDataModel.vendorId = oneAppDeliveryEtaAndFee.vendorStoreId
        deliveryDetailFulfillmentDataModel.deliveryEta = oneAppDeliveryEtaAndFee.deliveryEta
        deliveryDetailFulfillmentDataModel.estimatedAt = oneAppDeliveryEtaAndFee.estimatedAt
        deliveryDetailFulfillmentDataModel.estimateId = oneAppDeliveryEtaAndFee.estimateId
        deliveryDetailFulfillmentDataModel.placeId = oneAppDeliveryEtaAndFee.placeId
        val persistedDeliveryDetailFulfillmentData = getPersistedDeliveryDetailFulfillmentData()
        if (persistedDeliveryDetailFulfillmentData != null) {
            deliveryDetailFulfillmentDataModel.address =
                persistedDeliveryDetailFulfillmentData.address
            deliveryDetailFulfillmentDataModel.addressLineOne =
                persistedDeliveryDetailFulfillmentData.addressLineOne
            deliveryDetailFulfillmentDataModel.addressLineTwo =
                persistedDeliveryDetailFulfillmentData.addressLineTwo
            deliveryDetailFulfillmentDataModel.aptSuite =
                persistedDeliveryDetailFulfillmentData.aptSuite
            deliveryDetailFulfillmentDataModel.businessName =
                persistedDeliveryDetailFulfillmentData.businessName
            deliveryDetailFulfillmentDataModel.dropOffType =
                persistedDeliveryDetailFulfillmentData.dropOffType
            deliveryDetailFulfillmentDataModel.notes = persistedDeliveryDetailFulfillmentData.notes
            if (persistedDeliveryDetailFulfillmentData.placeProvider != null) {
                deliveryDetailFulfillmentDataModel.placeProvider =
                    persistedDeliveryDetailFulfillmentData.placeProvider
            } else {
                deliveryDetailFulfillmentDataModel.placeProvider = "google_places"
            }
        } else {
            deliveryDetailFulfillmentDataModel.address = oneAppDeliveryEtaAndFee.addressLine2
            deliveryDetailFulfillmentDataModel.addressLineOne = oneAppDeliveryEtaAndFee.addressLine2
        }
        deliveryDetailFulfillmentDataModel.expiresAt = oneAppDeliveryEtaAndFee.expiresAt
        // Runs after the branch, so addressLineTwo always ends up as the response's addressLine2,
        // replacing the value just copied from the persisted record.
        deliveryDetailFulfillmentDataModel.addressLineTwo = oneAppDeliveryEtaAndFee.addressLine2
        deliveryDetailFulfillmentDataModel.fees = oneAppDeliveryEtaAndFee.fees
        storeChangedOneAppRestaurantData(oneAppDeliveryEtaAndFee)
        return deliveryDetailFulfillmentDataModel
    }

    @JvmStatic
    fun prepareOneAppRestaurantValidationData(
        deliveryOptions: DeliveryOptions?, address: String?
    ): DeliveryDetailFulfillmentDataModel? {
        if (deliveryOptions == null) {
            return null
        }
        BreadcrumbUtils.leaveBreadcrumb("deliveryFeeETAApiSuccess", null)
        val deliveryDetailFulfillmentDataModel = DeliveryDetailFulfillmentDataModel()
        for (deliveryData in deliveryOptions.deliveryData!!) {
            deliveryDetailFulfillmentDataModel.restaurantId = deliveryData.store!!.mcdStoreId
            deliveryDetailFulfillmentDataModel.vendorId = deliveryData.dspId
            deliveryDetailFulfillmentDataModel.deliveryEta =
                deliveryData.estimatedDeliveryTimeMinutes.toInt()
            deliveryDetailFulfillmentDataModel.expiresAt =
                DateUtil.getMilliseconds(deliveryData.expiresAt)
            deliveryDetailFulfillmentDataModel.estimateId = deliveryData.estimateId
            deliveryDetailFulfillmentDataModel.oneAppOptionsEtaFees = deliveryData.fees
            deliveryDetailFulfillmentDataModel.estimatedCost = deliveryData.estimatedCost
        }
        val persistedDeliveryDetailFulfillmentData = getPersistedDeliveryDetailFulfillmentData()
        if (persistedDeliveryDetailFulfillmentData != null) {
            deliveryDetailFulfillmentDataModel.address =
                persistedDeliveryDetailFulfillmentData.address
            deliveryDetailFulfillmentDataModel.addressLineOne =
                persistedDeliveryDetailFulfillmentData.addressLineOne
            deliveryDetailFulfillmentDataModel.addressLineTwo =
                persistedDeliveryDetailFulfillmentData.addressLineTwo
            deliveryDetailFulfillmentDataModel.aptSuite =
                persistedDeliveryDetailFulfillmentData.aptSuite
            deliveryDetailFulfillmentDataModel.placeId =
                persistedDeliveryDetailFulfillmentData.placeId
            deliveryDetailFulfillmentDataModel.businessName =
                persistedDeliveryDetailFulfillmentData.businessName
            deliveryDetailFulfillmentDataModel.dropOffType =
                persistedDeliveryDetailFulfillmentData.dropOffType
            deliveryDetailFulfillmentDataModel.notes = persistedDeliveryDetailFulfillmentData.notes
            if (persistedDeliveryDetailFulfillmentData.placeProvider != null) {
                deliveryDetailFulfillmentDataModel.placeProvider =
                    persistedDeliveryDetailFulfillmentData.placeProvider
            } else {
                deliveryDetailFulfillmentDataModel.placeProvider = "google_places"
            }
        } else {
            deliveryDetailFulfillmentDataModel.address = address
            deliveryDetailFulfillmentDataModel.addressLineOne = address
        }
        // Passes the whole list, so the persisted record may be rewritten once for each entry that
        // differs from it.
        storeChangedOneAppRestaurantData(deliveryOptions.deliveryData)
        return deliveryDetailFulfillmentDataModel
    }

    @JvmStatic
    fun prepareRestaurantValidationData(deliveryEtaAndFee: DeliveryEtaAndFee?): DeliveryDetailFulfillmentDataModel? {
        if (deliveryEtaAndFee != null) {
            val deliveryDetailFulfillmentDataModel = DeliveryDetailFulfillmentDataModel()
            deliveryDetailFulfillmentDataModel.name = deliveryEtaAndFee.getName()
            deliveryDetailFulfillmentDataModel.restaurantId = deliveryEtaAndFee.getRestaurantId()
            deliveryDetailFulfillmentDataModel.vendorId = deliveryEtaAndFee.getVendorStoreId()
            deliveryDetailFulfillmentDataModel.minEta = deliveryEtaAndFee.eta!!.min
            deliveryDetailFulfillmentDataModel.maxEta = deliveryEtaAndFee.eta!!.max
            deliveryDetailFulfillmentDataModel.setAdjustedFee(deliveryEtaAndFee.fee!!.adjustedFee)
            deliveryDetailFulfillmentDataModel.currencyCode = deliveryEtaAndFee.fee!!.currencyCode
            deliveryDetailFulfillmentDataModel.formattedPrice =
                deliveryEtaAndFee.fee!!.formattedPrice
            storeChangedRestaurantData(deliveryEtaAndFee)
            return deliveryDetailFulfillmentDataModel
        }
        return null
    }

    @JvmStatic
    fun resetFulfillment() {
        McDelivery.getInstance().resetFulfillmentSettingsAfterConsentDeny()
    }

    @JvmStatic
    fun resetFulfillmentSettings() {
        McDelivery.getInstance().resetFulfillmentSettings()
    }

    @JvmStatic
    fun setFulfillmentEnabled(enabled: Boolean) {
        McDelivery.getInstance().setFulfillmentEnabled(enabled)
    }

    @JvmStatic
    fun setFulfillmentType(type: String?) {
        McDelivery.getInstance().setFulfillmentType(type!!)
    }

    @JvmStatic
    private fun storeChangedOneAppRestaurantData(oneAppDeliveryEtaAndFee: OneAppDeliveryEtaAndFee) {
        val persistedDeliveryDetailFulfillmentData =
            McDelivery.getInstance().getPersistedDeliveryDetailFulfillmentData() ?: return
        if (oneAppDeliveryEtaAndFee.storeId != persistedDeliveryDetailFulfillmentData.restaurantId || oneAppDeliveryEtaAndFee.estimateId != persistedDeliveryDetailFulfillmentData.estimateId) {
            persistedDeliveryDetailFulfillmentData.vendorId = oneAppDeliveryEtaAndFee.vendorStoreId
            persistedDeliveryDetailFulfillmentData.restaurantId = oneAppDeliveryEtaAndFee.storeId
            persistedDeliveryDetailFulfillmentData.deliveryEta =
                oneAppDeliveryEtaAndFee.deliveryEta
            persistedDeliveryDetailFulfillmentData.estimatedAt =
                oneAppDeliveryEtaAndFee.estimatedAt
            persistedDeliveryDetailFulfillmentData.estimateId =
                oneAppDeliveryEtaAndFee.estimateId
            persistedDeliveryDetailFulfillmentData.placeId = oneAppDeliveryEtaAndFee.placeId
            persistedDeliveryDetailFulfillmentData.fees = oneAppDeliveryEtaAndFee.fees
            persistedDeliveryDetailFulfillmentData.expiresAt = oneAppDeliveryEtaAndFee.expiresAt
            McDelivery.getInstance()
                .persistDeliveryDetailFulfillmentData(persistedDeliveryDetailFulfillmentData)
        }
    }

    @JvmStatic
    private fun storeChangedOneAppRestaurantData(realmList: RealmList<DeliveryOptionsList>) {
        val persistedDeliveryDetailFulfillmentData =
            McDelivery.getInstance().getPersistedDeliveryDetailFulfillmentData() ?: return
        for (deliveryOptionsList in realmList) {
            if (deliveryOptionsList!!.store!!.mcdStoreId != persistedDeliveryDetailFulfillmentData.restaurantId || deliveryOptionsList.estimateId != persistedDeliveryDetailFulfillmentData.estimateId) {
                persistedDeliveryDetailFulfillmentData.vendorId = deliveryOptionsList.dspId
                persistedDeliveryDetailFulfillmentData.restaurantId =
                    deliveryOptionsList.store!!.mcdStoreId
                persistedDeliveryDetailFulfillmentData.deliveryEta =
                    deliveryOptionsList.estimatedDeliveryTimeMinutes.toInt()
                persistedDeliveryDetailFulfillmentData.estimateId = deliveryOptionsList.estimateId
                persistedDeliveryDetailFulfillmentData.oneAppOptionsEtaFees =
                    deliveryOptionsList.fees
                persistedDeliveryDetailFulfillmentData.estimatedCost =
                    deliveryOptionsList.estimatedCost
                persistedDeliveryDetailFulfillmentData.expiresAt =
                    DateUtil.getMilliseconds(deliveryOptionsList.expiresAt)
                McDelivery.getInstance()
                    .persistDeliveryDetailFulfillmentData(persistedDeliveryDetailFulfillmentData)
            }
        }
    }

    @JvmStatic
    private fun storeChangedRestaurantData(deliveryEtaAndFee: DeliveryEtaAndFee) {
        val persistedDeliveryDetailFulfillmentData =
            McDelivery.getInstance().getPersistedDeliveryDetailFulfillmentData() ?: return
        if (deliveryEtaAndFee.getRestaurantId() != persistedDeliveryDetailFulfillmentData.restaurantId) {
            persistedDeliveryDetailFulfillmentData.vendorId = deliveryEtaAndFee.getVendorStoreId()
            persistedDeliveryDetailFulfillmentData.name = deliveryEtaAndFee.getName()
            persistedDeliveryDetailFulfillmentData.minEta = deliveryEtaAndFee.eta!!.min
            persistedDeliveryDetailFulfillmentData.maxEta = deliveryEtaAndFee.eta!!.max
            persistedDeliveryDetailFulfillmentData.currencyCode =
                deliveryEtaAndFee.fee!!.currencyCode
            persistedDeliveryDetailFulfillmentData.formattedPrice =
                deliveryEtaAndFee.fee!!.formattedPrice
            persistedDeliveryDetailFulfillmentData.setAdjustedFee(deliveryEtaAndFee.fee!!.adjustedFee)
            persistedDeliveryDetailFulfillmentData.placeId =
                persistedDeliveryDetailFulfillmentData.placeId
            persistedDeliveryDetailFulfillmentData.restaurantId =
                deliveryEtaAndFee.getRestaurantId()
            McDelivery.getInstance()
                .persistDeliveryDetailFulfillmentData(persistedDeliveryDetailFulfillmentData)
        }
    }

    @JvmStatic
    fun updateRecentAddress(customerAddress: CustomerAddress?): Single<HashMapResponse?>? {
        return AddressManager.getInstance().updateAddress(customerAddress)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun updateSecondaryAddress(mcPlace: McPlace?, address: Address?) {
        if (mcPlace != null && address != null) {
            val addressParams: ArrayList<String?> = ArrayList()
            addressParams.add(address.getLocality())
            addressParams.add(address.getAdminArea())
            addressParams.add(address.getPostalCode())
            addressParams.add(address.getCountryName())
            val stringBuilder = StringBuilder()
            for (part in addressParams) {
                if (part != null) {
                    stringBuilder.append(part).append(",").append(" ")
                }
            }
            mcPlace.setCity(address.getLocality())
            mcPlace.setCountryCode(address.getCountryCode())
            mcPlace.setZipcode(address.getPostalCode())
            mcPlace.setSecondaryText(if (stringBuilder.length > 0) stringBuilder.substring(
                0,
                stringBuilder.length - 2
            ) else "")
        }
    }

    @JvmStatic
    fun updateSecondaryAddress(
        mcPlace: McPlace?,
        customerAddress: CustomerAddress?
    ) {
        if (mcPlace != null && customerAddress != null) {
            val addressParams: ArrayList<String?> = ArrayList()
            addressParams.add(customerAddress.getCity())
            addressParams.add(customerAddress.getState())
            addressParams.add(customerAddress.getZipCode())
            addressParams.add(customerAddress.getCountry())
            val stringBuilder = StringBuilder()
            for (part in addressParams) {
                if (part != null) {
                    stringBuilder.append(part).append(",").append(" ")
                }
            }
            mcPlace.setSecondaryText(if (stringBuilder.length > 0) stringBuilder.substring(
                0,
                stringBuilder.length - 2
            ) else "")
        }
    }

    @JvmStatic
    fun validateEtaFeeDataModel(etaFee: EtaFee?): Boolean {
        val hasEtas = etaFee!!.minEta != 0 && etaFee.maxEta != 0
        return (!AppCoreUtils.isEmpty(etaFee.vendorStoreId) && !AppCoreUtils.isEmpty(
            etaFee.restaurantId
        ) && hasEtas && !AppCoreUtils.isEmpty(etaFee.formattedPrice))
    }

    @JvmStatic
    fun validateOneAppEtaFeeDataModel(oneAppEtaFee: OneAppEtaFee?): Boolean {
        return (AppCoreUtils.isNotEmpty(oneAppEtaFee!!.restaurantId) && AppCoreUtils.isNotEmpty(
            oneAppEtaFee.estimateId
        ) && oneAppEtaFee.expiresAt != 0L)
    }
}
