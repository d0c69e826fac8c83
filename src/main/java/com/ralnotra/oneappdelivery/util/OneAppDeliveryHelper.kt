/*
 * Collects the delivery-flow helpers as static functions on one object: feature switches read from
 * the app configuration, small values stored in and read back from the local cache, RxJava
 * wrappers around the address and delivery managers, and builders for cart-validation and
 * place-order requests. The status-tracking methods share one cached OneAppDeliveryStatusInfo
 * record. processDeliveryOrderStatusResponse writes it from each status poll,
 * handleOrderStatusError keeps or deletes it while polls fail, and the existing-order and
 * in-progress checks read it. Estimate, address and vendor methods read the fulfillment data
 * persisted by the delivery module interactor. The object declares no fields, so each call reads
 * configuration and cache afresh.
 */
package com.ralnotra.oneappdelivery.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.ralnotra.androidsdk.address.AddressManager
import com.ralnotra.androidsdk.address.network.model.CustomerAddress
import com.ralnotra.androidsdk.core.network.model.HashMapResponse
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptions
import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption
import com.ralnotra.androidsdk.delivery.network.model.FlexOptionETAInfo
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFee
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.androidsdk.delivery.util.DeliveryConstant
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery
import com.ralnotra.androidsdk.ordering.network.model.basket.DeliveryAddressOneApp
import com.ralnotra.androidsdk.ordering.network.model.basket.Estimate
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.request.OrderPayment
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.security.network.model.request.AdyenParam
import com.ralnotra.androidsdk.security.network.model.request.ThreeDsInfo
import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel.DeliveryDropoff
import com.ralnotra.mcdcoreapp.common.model.OneAppDeliveryStatusInfo
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.activity.ExistingOrderPopOverActivity
import com.ralnotra.oneappdelivery.model.CountryCodes

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.Normalizer
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object OneAppDeliveryHelper {
    /**
     * Both configuration keys must pass hasKey. The address-screen switch, the navigation flag
     * check, the existing-order checks and the error-timeout lookup all build on this result.
     */
    @JvmStatic
    fun isOneAppDeliveryEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration().hasKey("ordering.delivery.enabled") && AppConfigurationManager.getConfiguration().hasKey("ordering.delivery.oneAppDelivery.enabled")
    }

    /**
     * Requires the one app delivery and flex keys plus AppCoreUtils.orderV2Enabled(). Unlike
     * isFlexDeliveryEnabled, it does not look at the general delivery key.
     */
    @JvmStatic
    fun isOrderTwoEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration().hasKey("ordering.delivery.oneAppDelivery.enabled") && AppConfigurationManager.getConfiguration().hasKey("ordering.delivery.oneAppDelivery.isFlex") && AppCoreUtils.orderV2Enabled()
    }

    /**
     * Requires the general delivery key and the flex key. Several methods below choose between
     * flex and standard requests, vendor ids and expiry units on this result.
     */
    @JvmStatic
    fun isFlexDeliveryEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration().hasKey("ordering.delivery.enabled") && AppConfigurationManager.getConfiguration().hasKey("ordering.delivery.oneAppDelivery.isFlex")
    }

    @JvmStatic
    fun isFulFillentSelectionEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration().hasKey("ordering.delivery.oneAppDelivery.fullfillmentSelectionScreen.enabled")
    }

    /**
     * Read as an Int from configuration. No method in this object compares it with the stored seen
     * time.
     */
    @JvmStatic
    fun getFulFillmentSelectionFrequencyTime(): Int {
        return AppConfigurationManager.getConfiguration().getInt("ordering.delivery.oneAppDelivery.fullfillmentSelectionScreen.frequencyTime")
    }

    /**
     * Stored as a Long under a fixed cache key. getFulfillmentDisplaySeenTime reads it back and
     * returns 0 until it has been written once.
     */
    @JvmStatic
    fun setFulfillmentDisplaySeenTime(lastSeenTime: Long) {
        DataSourceHelper.getLocalCacheManagerDataSource()
            .putLong("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME", lastSeenTime)
    }

    @JvmStatic
    fun getFulfillmentDisplaySeenTime(): Long {
        return DataSourceHelper.getLocalCacheManagerDataSource()
            .getLong("FULFILLMENT_SELECTOR_SCREEN_LAST_SEEN_TIME", 0L)
    }

    /**
     * True only when one app delivery is enabled and the cached navigation flag is set. The flag
     * defaults to false, and no method in this object writes it.
     */
    @JvmStatic
    fun isNavitedFromPlaceOrder(): Boolean {
        return isOneAppDeliveryEnabled() && DataSourceHelper.getLocalCacheManagerDataSource()
            .getBoolean("IS_NAVIGATING_FROM_PLACE_ORDER", false)
    }

    /**
     * Walks the current restaurant's order information step by step. A missing restaurant, order
     * information or auto bag sale block each yields false instead of an error.
     */
    private fun isAutoBagSaleEnabledForRestaurant(): Boolean {
        val restaurant = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant()
        return restaurant != null && restaurant.getOrderInformation() != null && restaurant.getOrderInformation()
            .getAutoBagSaleInformation() != null && restaurant.getOrderInformation().getAutoBagSaleInformation()
            .isEnabled()
    }

    /**
     * Maps delivery statuses to the integers stored in the cached status record, in lifecycle
     * order from 1 to 8. The rest of the object treats 7 (COMPLETED) and 8 (FAILED) as finished
     * states. It treats 0, returned for any other status, as the sign of an unusable poll result.
     */
    private fun getOrderStatus(status: DeliveryConstant.DeliveryStatus): Int {
        return when (status) {
            DeliveryConstant.DeliveryStatus.CREATED -> 1
            DeliveryConstant.DeliveryStatus.EN_ROUTE_RESTAURANT -> 2
            DeliveryConstant.DeliveryStatus.RELEASED -> 3
            DeliveryConstant.DeliveryStatus.AT_RESTAURANT -> 4
            DeliveryConstant.DeliveryStatus.EN_ROUTE_DROP_OFF -> 5
            DeliveryConstant.DeliveryStatus.AT_DROP_OFF -> 6
            DeliveryConstant.DeliveryStatus.COMPLETED -> 7
            DeliveryConstant.DeliveryStatus.FAILED -> 8
            else -> 0
        }
    }

    /**
     * Runs when a poll returns an unmapped status. The first failure stamps both times with now
     * and persists the record. Later failures compare the stored span (last minus first, read
     * before updating) with the configured timeout in seconds. With a timeout of 300, first at 0
     * ms and last at 200000 ms, 300000 > 200000, so only the last time is refreshed and saved.
     * Once the span reaches 300000 ms the whole record is deleted, and checkExistingDeliveryOrder
     * then finds no order.
     */
    private fun handleOrderStatusError(oneAppDeliveryStatusInfo: OneAppDeliveryStatusInfo) {
        val lastFailTime = oneAppDeliveryStatusInfo.getLastFailTime()
        val firstFailTime = oneAppDeliveryStatusInfo.getFirstFailTime()
        oneAppDeliveryStatusInfo.setDeliveryStatusError(true)
        // A zero or negative value in either field means no failure run is in progress.
        // processDeliveryOrderStatusResponse leaves both at 0 after a good poll.
        if (lastFailTime <= 0 || firstFailTime <= 0) {
            oneAppDeliveryStatusInfo.setLastFailTime(System.currentTimeMillis())
            oneAppDeliveryStatusInfo.setFirstFailTime(System.currentTimeMillis())
            persistOneAppDeliveryStatusInfo(oneAppDeliveryStatusInfo)
            return
        }
        val errorTimeOut = AppConfigurationManager.getConfiguration()
            .getInt("ordering.delivery.oneAppDelivery.deliveryOrderStatusErrorTimeout").toLong()
        if (TimeUnit.SECONDS.toMillis(errorTimeOut) > lastFailTime - firstFailTime) {
            oneAppDeliveryStatusInfo.setLastFailTime(System.currentTimeMillis())
            persistOneAppDeliveryStatusInfo(oneAppDeliveryStatusInfo)
            return
        }
        deleteOneAppDeliveryOrderStatusInfo()
    }

    /**
     * Builds a fresh record for the first poll response. The mapped status is stored as it is,
     * even 0, because this path never goes through handleOrderStatusError.
     */
    private fun handleFirstCallForOrderStatus(
        oneAppDeliveryOrderStatus: OneAppDeliveryOrderStatus,
        deliveryTrackOrderUrl: String?
    ) {
        val info = OneAppDeliveryStatusInfo()
        info.setDeliveryId(oneAppDeliveryOrderStatus.getOneAppOrderStatus().getExternalOrderId())
        info.setOrderStatus(getOrderStatus(oneAppDeliveryOrderStatus.getOneAppOrderStatus().getStatus()))
        info.setEtd(oneAppDeliveryOrderStatus.getOneAppOrderStatus().getEtd())
        info.setTrackDeliveryOrderURL(deliveryTrackOrderUrl)
        persistOneAppDeliveryStatusInfo(info)
    }

    /**
     * Entry point for each status poll result; with no cached record it creates one. Otherwise it
     * first refreshes the delivery id and tracking URL, so even a poll with an unmapped status
     * updates them. Status 0 then goes to error handling. Any other status clears the failure run,
     * stores the new ETD and status, and stamps the completion time for 7 or 8.
     */
    @JvmStatic
    fun processDeliveryOrderStatusResponse(
        oneAppDeliveryOrderStatus: OneAppDeliveryOrderStatus,
        trackDeliveryOrderUrl: String?
    ) {
        val oneAppDeliveryStatusInfo = getOneAppDeliveryStatusInfo()
        if (oneAppDeliveryStatusInfo == null) {
            handleFirstCallForOrderStatus(oneAppDeliveryOrderStatus, trackDeliveryOrderUrl)
            return
        }
        val orderStatus = getOrderStatus(oneAppDeliveryOrderStatus.getOneAppOrderStatus().getStatus())
        oneAppDeliveryStatusInfo.setDeliveryId(oneAppDeliveryOrderStatus.getOneAppOrderStatus().getExternalOrderId())
        oneAppDeliveryStatusInfo.setTrackDeliveryOrderURL(trackDeliveryOrderUrl)
        if (orderStatus == 0) {
            handleOrderStatusError(oneAppDeliveryStatusInfo)
            return
        }
        oneAppDeliveryStatusInfo.setDeliveryStatusError(false)
        oneAppDeliveryStatusInfo.setLastFailTime(0)
        oneAppDeliveryStatusInfo.setFirstFailTime(0)
        oneAppDeliveryStatusInfo.setEtd(oneAppDeliveryOrderStatus.getOneAppOrderStatus().getEtd())
        // The completion time is rewritten on every poll that reports 7 or 8, not only on the
        // first such poll.
        if (orderStatus == 8 || orderStatus == 7) {
            oneAppDeliveryStatusInfo.setOrderCompletedTime(System.currentTimeMillis())
        }
        oneAppDeliveryStatusInfo.setOrderStatus(getOrderStatus(oneAppDeliveryOrderStatus.getOneAppOrderStatus().getStatus()))
        persistOneAppDeliveryStatusInfo(oneAppDeliveryStatusInfo)
    }

    /**
     * Needs the one app delivery switch as well as its own key. getPlaceOrderRequest uses this to
     * decide whether non-flex orders carry the dropoff type and address extras.
     */
    @JvmStatic
    fun isUberAddressScreenEnabled(): Boolean {
        return isOneAppDeliveryEnabled() && AppConfigurationManager.getConfiguration()
            .hasKey("ordering.delivery.oneAppDelivery.uberWebView.enabled")
    }

    /**
     * Like the consent and processor switches after it, this returns the configuration's hasKey
     * result for a single key.
     */
    @JvmStatic
    fun isUbereatsEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration()
            .hasKey("ordering.delivery.oneAppDelivery.show_data_consent_for_dsp.ubereats")
    }

    @JvmStatic
    fun configuredDistanceForDeliveryInKilometers(): Double {
        return AppConfigurationManager.getConfiguration()
            .getDouble("ordering.delivery.oneAppDelivery.configurableDistanceForDeliveryInKilometers")
    }

    @JvmStatic
    fun isDoordashEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration()
            .hasKey("ordering.delivery.oneAppDelivery.show_data_consent_for_dsp.doordash")
    }

    @JvmStatic
    fun ifConsentEnableMarket(): Boolean {
        return AppConfigurationManager.getConfiguration()
            .hasKey("ordering.delivery.oneAppDelivery.show_data_consent_for_market")
    }

    @JvmStatic
    fun ifConsentUberProcessor(): Boolean {
        return AppConfigurationManager.getConfiguration()
            .hasKey("ordering.delivery.oneAppDelivery.isProcessorBased.ubereats")
    }

    @JvmStatic
    fun ifConsentDoorDashProcessor(): Boolean {
        return AppConfigurationManager.getConfiguration()
            .hasKey("ordering.delivery.oneAppDelivery.isProcessorBased.doordash")
    }

    @JvmStatic
    fun isHideToolTipBagFee(): Boolean {
        return AppConfigurationManager.getConfiguration()
            .hasKey("ordering.delivery.oneAppDelivery.hideToolTipBagFee")
    }

    /**
     * The nullable result of getRawString is passed to the caller unchanged.
     */
    @JvmStatic
    fun getUberWebViewAddressUrl(): String? {
        return AppConfigurationManager.getConfiguration()
            .getRawString("ordering.delivery.oneAppDelivery.uberWebView.uberAddressUrl")
    }

    @JvmStatic
    fun getUberWebViewDetailAddressUrl(): String? {
        return AppConfigurationManager.getConfiguration()
            .getRawString("ordering.delivery.oneAppDelivery.uberWebView.editUberAddressUrl")
    }

    @JvmStatic
    fun isShowDeliveryFeeEnabled(): Boolean {
        return AppConfigurationManager.getConfiguration().hasKey("ordering.delivery.oneAppDelivery.showDeliveryFeeMessage")
    }

    /**
     * The phone number format rule, pattern and length come from the delivery.phone_number_rule
     * block, separate from the oneAppDelivery keys used elsewhere.
     */
    @JvmStatic
    fun getPhoneNumberFormatRule(): String? {
        return AppConfigurationManager.getConfiguration().getValue("delivery.phone_number_rule.phone_number_format") as String?
    }

    @JvmStatic
    fun getPhoneNumberPattern(): String? {
        return AppConfigurationManager.getConfiguration().getValue("delivery.phone_number_rule.phone_number_pattern") as String?
    }

    @JvmStatic
    fun getPhoneNumberLength(): Int {
        return AppConfigurationManager.getConfiguration()
            .getInt("delivery.phone_number_rule.phone_number_length")
    }

    /**
     * Pattern.quote makes the dial code match literally, so the '+' in '+1' is not read as a regex
     * quantifier. Only the first match is removed, wherever it sits: '+15551234' with '+1' gives
     * '5551234'. A null dial code becomes an empty pattern, which matches at the start and removes
     * nothing.
     */
    @JvmStatic
    fun getPhoneNumberWithoutCountryCode(phoneNumber: String, dialCode: String?): String {
        return phoneNumber.replaceFirst(Pattern.quote(dialCode ?: "").toRegex(), "")
    }

    /**
     * Splits on '-' and removes every occurrence of the first segment from the whole number. For
     * example, '+1-5551234' becomes '-5551234', with the hyphen kept.
     */
    @JvmStatic
    fun getPhoneNumberWithoutCountryCode(phoneNumber: String): String {
        return phoneNumber.replace(phoneNumber.split("-".toRegex(), 0).toTypedArray()[0], "")
    }

    /**
     * Chooses the flex or standard address-detail call by isFlexDeliveryEnabled. Work runs on the
     * io scheduler and results arrive on the main thread, the same threading the other manager
     * wrappers use, except placeOrderOneApp.
     */
    @JvmStatic
    fun getCustomerAddress(placeID: String): Single<CustomerAddress> {
        return if (isFlexDeliveryEnabled()) {
            AddressManager.getInstance().getFlexAddressDetails(placeID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            AddressManager.getInstance().getAddressDetail(placeID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Returns the option itself when it is non-empty and "10" otherwise. 10 is the code that
     * getDropOffTypeFromDeliveryType maps to DOOR.
     */
    @JvmStatic
    fun isDeliveryOptionEmpty(deliveryOption: String?): String {
        if (AppCoreUtils.isNotEmpty(deliveryOption)) return deliveryOption!!
        else return "10"
    }

    /**
     * Same flex or standard split and the same threading as getCustomerAddress, applied to the
     * address update call.
     */
    @JvmStatic
    fun addUpdateDeliveryPhoneNo(customerAddress: CustomerAddress): Single<HashMapResponse> {
        return if (isFlexDeliveryEnabled()) {
            AddressManager.getInstance().flexUpdateAddress(customerAddress).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            AddressManager.getInstance().updateAddress(customerAddress).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * The cache getters below mirror these setters key by key. When nothing was stored, string
     * reads default to "", booleans to false and the distance count to 0.
     */
    @JvmStatic
    fun persistDeliveryPhoneNumber(deliveryPhoneNumber: String?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putString(
            "CACHE_KEY_DELIVERY_PHONE_NO", deliveryPhoneNumber
        )
    }

    @JvmStatic
    fun getPersistedDeliveryPhoneNumber(): String? {
        return DataSourceHelper.getLocalCacheManagerDataSource().getString(
            "CACHE_KEY_DELIVERY_PHONE_NO",
            ""
        )
    }

    /**
     * Returns null when no country code object was persisted; getCountryCodeFromCache then builds
     * the configured default.
     */
    private fun getPersistedCountryCode(): CountryCodes? {
        return DataSourceHelper.getLocalCacheManagerDataSource().getObject(
            "CACHE_KEY_DELIVERY_COUNTRY_CODE",
            CountryCodes::class.java
        )
    }

    @JvmStatic
    fun persistCountryCode(countryCodes: CountryCodes) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObject(
            "CACHE_KEY_DELIVERY_COUNTRY_CODE",
            countryCodes
        )
    }

    @JvmStatic
    fun persistDeliveryInstruction(deliveryInstruction: String?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putString(
            "CACHE_KEY_DELIVERY_INSTRUCTION", deliveryInstruction
        )
    }

    @JvmStatic
    fun persistDeliveryDistanceCount(count: Int) {
        DataSourceHelper.getLocalCacheManagerDataSource().putInt(
            "CACHE_KEY_DELIVERY_DISTANCE_COUNT", count
        )
    }

    @JvmStatic
    fun persistIsFromDeals(isFromDeal:Boolean){
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(
            "CACHE_KEY_IS_FROM_DEALS", isFromDeal
        )
    }

    @JvmStatic
    fun getIsFromDeals(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(
            "CACHE_KEY_IS_FROM_DEALS",
            false
        )
    }

    @JvmStatic
    fun persistIsFromReviewPay(isFromDeal:Boolean){
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(
            "CACHE_KEY_IS_FROM_REVIEW", isFromDeal
        )
    }

    @JvmStatic
    fun getIsFromReview(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(
            "CACHE_KEY_IS_FROM_REVIEW",
            false
        )
    }

    @JvmStatic
    fun persistDeliveryDistance(isDistance:Boolean){
        DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(
            "CACHE_KEY_DELIVERY_DISTANCE", isDistance
        )
    }

    @JvmStatic
    fun getDeliveryDistance(): Boolean {
        return DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(
            "CACHE_KEY_DELIVERY_DISTANCE",
            false
        )
    }

    @JvmStatic
    fun getDeliveryDistanceCount(): Int {
        return DataSourceHelper.getLocalCacheManagerDataSource().getInt(
            "CACHE_KEY_DELIVERY_DISTANCE_COUNT",
            0
        )
    }

    @JvmStatic
    fun getPersistDeliveryInstruction(): String? {
        return DataSourceHelper.getLocalCacheManagerDataSource().getString(
            "CACHE_KEY_DELIVERY_INSTRUCTION",
            ""
        )
    }

    @JvmStatic
    fun persistDeliveryOption(deliveryOption: String?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putString(
            "CACHE_KEY_DELIVERY_OPTION", deliveryOption
        )
    }

    @JvmStatic
    fun getPersistDeliveryOption(): String? {
        return DataSourceHelper.getLocalCacheManagerDataSource().getString(
            "CACHE_KEY_DELIVERY_OPTION",
            ""
        )
    }

    /**
     * Falls back to getDefaultCountryCode, which is built on demand and not written back. The
     * cache stays empty until persistCountryCode is called.
     */
    @JvmStatic
    fun getCountryCodeFromCache(): CountryCodes {
        return getPersistedCountryCode()?: getDefaultCountryCode()
    }

    /**
     * Returns "" when no fulfillment data is persisted, and otherwise the stored vendorId, which
     * may be null. The policy URL methods compare this value with a vendor literal.
     */
    @JvmStatic
    fun getDSPID(): String? {
        val deliveryDetailFulfillmentData = DataSourceHelper.getDeliveryModuleInteractor()
            .persistedDeliveryDetailFulfillmentData ?: return ""

        return deliveryDetailFulfillmentData.vendorId

    }

    /**
     * Each field falls back on its own. If configuration supplies only the country code, the dial
     * code and name still take the built-in defaults.
     */
    private fun getDefaultCountryCode(): CountryCodes {
        val countryCodes = CountryCodes()
        var countryCodeFromConfig =
            AppConfigurationManager.getConfiguration().getValue("ordering.delivery.oneAppDelivery.defaultCountry.code") as String?
        if (AppCoreUtils.isEmpty(countryCodeFromConfig)) countryCodeFromConfig = "US"
        var dialCode =
            AppConfigurationManager.getConfiguration().getValue("ordering.delivery.oneAppDelivery.defaultCountry.dial_code") as String?
        if (AppCoreUtils.isEmpty(dialCode)) dialCode = "+1"
        var countryName =
            AppConfigurationManager.getConfiguration().getValue("ordering.delivery.oneAppDelivery.defaultCountry.name") as String?
        if (AppCoreUtils.isEmpty(countryName)) countryName = "United States"
        countryCodes.setDialCode(dialCode)
        countryCodes.setCode(countryCodeFromConfig)
        countryCodes.setCountryName(countryName)

        return countryCodes
    }
    /**
     * The three ETA and fee requests share the same io-to-main threading and differ only in which
     * manager call and model they use.
     */
    @JvmStatic
    fun getFlexOneAppEtaFee(deliveryOptionData: DeliveryOptionData?): Single<DeliveryOptions> {
        return DeliveryManagerUE.getInstance().getDeliveryOptions(deliveryOptionData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    @JvmStatic
    fun getO2OneAppEtaFee(flexData: FlexOptionETAInfo?): Single<FlexDeliveryOption> {
        return DeliveryManagerUE.getInstance().getFlexDeliveryOption(flexData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun getOneAppEtaFee(
        closestRestaurantId: String?,
        deliveryEtaAndFeeData: OneAppDeliveryEtaAndFeeData?
    ): Single<OneAppDeliveryEtaAndFee> {
        return DeliveryManagerUE.getInstance().getEtaAndFee(closestRestaurantId, deliveryEtaAndFeeData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    
    /**
     * Matches the string against each enum value's getValue() through
     * AppCoreUtilsExtended.isEqual. An unknown or null string yields UNDEFINED.
     */
    @JvmStatic
    fun getDropOffTypeFromString(dropOffType: String?): DeliveryDropoff {
        if (AppCoreUtilsExtended.isEqual(dropOffType, DeliveryDropoff.DOOR.getValue()))
            return DeliveryDropoff.DOOR;
        if (AppCoreUtilsExtended.isEqual(dropOffType, DeliveryDropoff.CURBSIDE.getValue()))
            return DeliveryDropoff.CURBSIDE;
        if (AppCoreUtilsExtended.isEqual(dropOffType, DeliveryDropoff.LEAVEATDOOR.getValue()))
            return DeliveryDropoff.LEAVEATDOOR;
        return DeliveryDropoff.UNDEFINED;
    }

    /**
     * Converts the numeric delivery option codes 10, 20 and 30 to DeliveryDropoff ordinals. Any
     * other code gives UNDEFINED's ordinal, the same Int form getPlaceOrderRequest stores as the
     * dropoff type.
     */
    @JvmStatic
    fun getDropOffTypeFromDeliveryType(deliveryType: Int): Int {
        when (deliveryType) {
            10 -> return DeliveryDropoff.DOOR.ordinal;
            20 -> return DeliveryDropoff.CURBSIDE.ordinal
            30 -> return DeliveryDropoff.LEAVEATDOOR.ordinal
            else -> return DeliveryDropoff.UNDEFINED.ordinal
        }
    }

    /**
     * Computes a percentage of the subtotal. tipPer 15 and subTotalAmt 20.0 give 0.15 × 20.0 =
     * 3.0, whose string form goes to the price formatter. A zero percentage returns the localized
     * no-tip text instead.
     */
    @JvmStatic
    fun getFormattedTipPricePercentage(tipPer: Double, subTotalAmt: Double): String? {
        if (tipPer != 0.0 && tipPer != 0.0) {
            val tipPrice: Double = (tipPer / 100) * subTotalAmt
            return DataSourceHelper.getProductPriceInteractor().getPriceWithCurrencyFormat(tipPrice.toString())
        }
        return getNoTipText()
    }
    /**
     * Looks up the "no_tip" string resource by name on the application context.
     */
    @JvmStatic
    fun getNoTipText(): String? {
        return AppCoreUtils.getResourcesString(ApplicationContext.getAppContext(), "no_tip")
    }

    /**
     * Returns the single cached status record shared by the polling, error and existing-order
     * methods. It is null when no delivery order is being tracked.
     */
    @JvmStatic
    fun getOneAppDeliveryStatusInfo(): OneAppDeliveryStatusInfo? {
        return DataSourceHelper.getLocalCacheManagerDataSource().getObject(
            "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO",
            OneAppDeliveryStatusInfo::class.java
        )
    }

    /**
     * Converts the configured error timeout from seconds to milliseconds, so 120 becomes 120000.
     * With one app delivery disabled it returns -1, so in the existing-order checks any failure
     * run with a span of 0 or more counts as expired.
     */
    private fun deliveryOrderErrorStatusExpiryTime(): Long {
        if (OneAppDeliveryHelper.isOneAppDeliveryEnabled()) {
            return TimeUnit.SECONDS.toMillis(
                AppConfigurationManager.getConfiguration()
                    .getInt("ordering.delivery.oneAppDelivery.deliveryOrderStatusErrorTimeout")
                    .toLong()
            )
        }
        return -1
    }

    /**
     * Overwrites the whole record under the shared key; the signature also accepts null.
     */
    @JvmStatic
    fun persistOneAppDeliveryStatusInfo(oneAppDeliveryStatusInfo: OneAppDeliveryStatusInfo?) {
        DataSourceHelper.getLocalCacheManagerDataSource().putObject(
            "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO",
            oneAppDeliveryStatusInfo
        )
    }


    @JvmStatic
    fun shouldShowGetHelpLink(): Boolean {
        return AppConfigurationManager.getConfiguration()
            .hasKey("ordering.delivery.oneAppDelivery.showHelpOrderTrackerWebPage.enabled")
    }

    /**
     * Builds a locale-specific key by appending the language and '_url' to the prefix, such as the
     * prefix plus 'fr_url' on a French device. An empty or missing value falls back to the prefix
     * plus 'en_url', and that lookup's result is returned as it is.
     */
    private fun getConfiguredURL(configKeyText: String, context: Context): String? {
        val locale = context.getResources().getConfiguration().locale
        // Appended underscore to create the string as 'en_url'
        val configAppender: String = if (locale != null) locale.language.lowercase() + "_url" else ""
        val url = AppConfigurationManager.getConfiguration().getRawString(configKeyText + configAppender)
        if (url == null || url == "") {
            return AppConfigurationManager.getConfiguration().getRawString(configKeyText + "en" + "_url")
        }
        return url
    }

    /**
     * When the persisted vendor id equals the one literal checked here, that vendor's terms key
     * prefix is used. Any other id, including "" or null from getDSPID, takes the other prefix.
     * Language selection and fallback happen in getConfiguredURL.
     */
    @JvmStatic
    fun getPolicyNoticeByDSP(context: Context): String? {
        return if (getDSPID().equals("doordash")) {
            getConfiguredURL(
                "ordering.delivery.oneAppDelivery.data_consent.doordash_terms_and_conditions.", context
            )

        } else {
            getConfiguredURL(
                "ordering.delivery.oneAppDelivery.data_consent.uber_terms_and_conditions.", context
            )
        }

    }

    /**
     * Same vendor split as getPolicyNoticeByDSP, applied to the privacy policy key prefixes. The
     * literal is the receiver here, which gives the same result for a null id.
     */
    @JvmStatic
    fun getPolicyURLByDSP(context: Context): String? {
        return if ("doordash".equals(OneAppDeliveryHelper.getDSPID())) {
            getConfiguredURL(
                "ordering.delivery.oneAppDelivery.data_consent.doordash_privacy_policy.", context
            )

        } else {
            getConfiguredURL(
                "ordering.delivery.oneAppDelivery.data_consent.uber_privacy_policy.", context
            )
        }
    }

    /**
     * Starts ExistingOrderPopOverActivity through the module interactor with request code 7005 and
     * a slide-up animation. An intent extra records whether the entry came from a deep link.
     */
    @JvmStatic
    fun launchDealsNotAvailableFragment(activity: Activity, isFromDeepLink: Boolean) {
        val intent = Intent()
        intent.putExtra("NAVIGATION_FROM_DEEPLINK", isFromDeepLink)
        DataSourceHelper.getOneApDeliveryModuleInteractor().launchActivity(
            activity, intent, 7005, ExistingOrderPopOverActivity::class.java,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN
        )
    }

    /**
     * All three conditions must hold: the global bag fee key, the delivery bag fee key, and auto
     * bag sale enabled on the current restaurant.
     */
    @JvmStatic
    fun isBagfeeEnableForDelivery(): Boolean {
        val appConfiguration: AppConfiguration = AppConfigurationManager.getConfiguration()
        return appConfiguration.hasKey("user_interface.order.bagFee.isBagFeeEnabled") &&
                appConfiguration.hasKey("ordering.delivery.oneAppDelivery.isAddBagFee") &&
                isAutoBagSaleEnabledForRestaurant()
    }

    @JvmStatic
    fun isDeliveryETAExpired(): Boolean {
        val fulfillmentData = (DataSourceHelper.getDeliveryModuleInteractor()
            .persistedDeliveryDetailFulfillmentData
            ?: return true)
        // expiresAt is held in milliseconds in flex mode and in seconds otherwise, as in
        // getCartDeliveryForValidateCart. A value of 0, as set by invalidateEtaAndFee, is
        // always in the past, and missing fulfillment data counts as expired.
        return System.currentTimeMillis() > (if (isFlexDeliveryEnabled()) fulfillmentData.expiresAt
            else TimeUnit.SECONDS.toMillis(fulfillmentData.expiresAt))
    }

    // Daypart transition offset in milliseconds, only applied in the one app delivery order flow
    @JvmStatic
    fun getDeliveryRestaurantOffset(restaurant: Restaurant): Long {
        // The offset is treated as minutes: a value of 5 yields 5 × 60 × 1000 = 300000. Outside
        // the one app delivery order flow, or when the offset is 0 or below, the result is 0.
        return if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()
            && restaurant.getOrderInformation().getDaypartTransitionOffset() > 0
        ) restaurant.getOrderInformation().getDaypartTransitionOffset() * 60L * 1000L else 0L
    }

    /**
     * Checks only the feature switch and the presence of the cached status record; no time
     * comparison is made here.
     */
    @JvmStatic
    fun isDeliveryOrderAvailableAndNotExpired(): Boolean {
        return isOneAppDeliveryEnabled() && getOneAppDeliveryStatusInfo() != null
    }

    /**
     * Adds the requirement that the stored status is neither 7 nor 8 to the feature switch and
     * record presence check.
     */
    @JvmStatic
    fun isDeliveryOrderAvailableAndInProgress(): Boolean {
        if (isDeliveryOrderAvailableAndNotExpired() && getOneAppDeliveryStatusInfo()!!.getOrderStatus()!=7
            && getOneAppDeliveryStatusInfo()!!.getOrderStatus()!=8
            ) return true
        return false
    }

    /**
     * Unlike isDeliveryOrderAvailableAndInProgress, this skips the feature switch. Any stored
     * status other than 7 or 8, including 0, counts as in progress.
     */
    @JvmStatic
    fun isDeliveryOrderInProgress(): Boolean {
        val fulfillmentData = getOneAppDeliveryStatusInfo() ?: return false

        when (fulfillmentData.getOrderStatus()) {
            7,
            8,
            -> return false
            else -> return true
        }
    }

    /**
     * Reports an existing order when a record is cached, its status is not 7 or 8, and it is not
     * in an error run longer than deliveryOrderErrorStatusExpiryTime. With a 60-second timeout, an
     * error run spanning 70000 ms exceeds 60000 and gives false. A run spanning 30000 ms still
     * gives true.
     */
    @JvmStatic
    fun checkExistingDeliveryOrder(): Boolean {
        val isExistingOrder: Boolean = false
        val fulfillmentData = getOneAppDeliveryStatusInfo() ?: return isExistingOrder
        val orderStatus = fulfillmentData.getOrderStatus()
        // Return false cancel or order completed or order status api is failing after a period of time
        if (orderStatus == 7 || orderStatus == 8) return isExistingOrder
        if (fulfillmentData.isDeliveryStatusError()
            && ((fulfillmentData.getLastFailTime() - fulfillmentData.getFirstFailTime()) > deliveryOrderErrorStatusExpiryTime())
        )
            return isExistingOrder
        return true
    }

    /**
     * Makes the same checks as checkExistingDeliveryOrder. On a true result it first opens the
     * existing-order pop-over through launchDealsNotAvailableFragment.
     */
    @JvmStatic
    fun checkExistingDeliveryOrderAndLaunchPopOver(activity: Activity, isFromDeepLink: Boolean): Boolean {
        val isExistingOrder: Boolean = false
        val fulfillmentData = getOneAppDeliveryStatusInfo() ?: return isExistingOrder
        val orderStatus = fulfillmentData.getOrderStatus()
        // Return false cancel or order completed or order status api is failing after a period of time
        if (orderStatus == 7 || orderStatus == 8) return isExistingOrder
        if (fulfillmentData.isDeliveryStatusError()
            && ((fulfillmentData.getLastFailTime() - fulfillmentData.getFirstFailTime()) > deliveryOrderErrorStatusExpiryTime())
        )
            return isExistingOrder
        launchDealsNotAvailableFragment(activity, isFromDeepLink)
        return true
    }

    /**
     * Setting expiresAt to 0 makes isDeliveryETAExpired report true in both flex and non-flex
     * modes. The data is persisted back so later reads see the change. When nothing is persisted,
     * the method returns without doing anything.
     */
    @JvmStatic
    fun invalidateEtaAndFee() {
        val fulFillmentData = DataSourceHelper.getDeliveryModuleInteractor()
            .persistedDeliveryDetailFulfillmentData ?: return
        fulFillmentData.expiresAt = 0L
        DataSourceHelper.getDeliveryModuleInteractor().persistDeliveryNewFulfillmentDate(fulFillmentData)
    }

    @JvmStatic
    fun clearDeliveryTipCache() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove(
            "DELIVERY_TIP_DATA",
            true
        )
    }

    @JvmStatic
    fun deleteOneAppDeliveryOrderStatusInfo() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove(
            "CACHE_KEY_ONE_APP_DELIVERY_STATUS_INFO",
            true
        )
    }

    /**
     * NFD decomposition splits accented letters into a base letter and combining marks, and the
     * regex then drops every non-ASCII character. So "é" becomes "e", and characters with no ASCII
     * base are removed entirely.
     */
    @JvmStatic
    fun convertDiacriticalToNormalText(text: String?): String {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replace("[^\\p{ASCII}]".toRegex(), "")
    }

    @JvmStatic
    fun getBagFeeProductCode(): Int {
        return AppConfigurationManager.getConfiguration()
            .getInt("ordering.bagFee.bagProductCode")
    }

    /**
     * Requests the summary view of delivery addresses with a limit of 10, on the io scheduler,
     * with results on the main thread.
     */
    @JvmStatic
    fun getRecentAddresses(): Single<List<CustomerAddress>> {
        return AddressManager.getInstance().getAddressesWithLimit(
            "summary",
            "delivery",
            10
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds the accessibility announcement from the localized 'selected' text, the country name
     * and the dial code, joined by ", ".
     */
    @JvmStatic
    fun getTalkBackTextForCountryCode(
        context: Context,
        countryCode: CountryCodes
    ): String? {

        return context.resources.getString(R.string.acs_selected) + ", " + countryCode.countryName + ", " +
                countryCode.dialCode
    }

    /**
     * Builds the delivery block for cart validation from persisted fulfillment data with a zero
     * tip. Flex mode takes the vendor id from that data and reads expiresAt as milliseconds. Other
     * modes use DeliveryHelper's vendor id and treat expiresAt as seconds, so 90 becomes 90000 ms.
     * The value is then formatted with a pattern that appends a literal 'Z'.
     */
    @JvmStatic
    fun getCartDeliveryForValidateCart(): CartDelivery {
        val deliveryDetailFulfillmentData =
            DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        val cartDelivery = CartDelivery()
        cartDelivery.setTip(0.0)
        if (isFlexDeliveryEnabled()) {
            cartDelivery.setVendorId(deliveryDetailFulfillmentData.getVendorId())
        } else {
            cartDelivery.setVendorId(DeliveryHelper.getExternalVendorId())
        }
        val estimate = Estimate()
        estimate.setDeliveryEta(deliveryDetailFulfillmentData.getDeliveryEta())
        estimate.setEstimateId(deliveryDetailFulfillmentData.getEstimateId())
        estimate.setExpiresAt(
            DateUtil.getDateStringInDesiredFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                (if (OneAppDeliveryHelper.isFlexDeliveryEnabled()) {
                    Date(deliveryDetailFulfillmentData.getExpiresAt())
                } else {
                    Date(
                        TimeUnit.SECONDS.toMillis(deliveryDetailFulfillmentData.getExpiresAt())
                    )
                })
            )
        )

        cartDelivery.setEstimate(estimate)
        return cartDelivery
    }

    /**
     * Returns the dial code of the cached country code, or of the configured default when none is
     * cached.
     */
    @JvmStatic
    fun getPhoneNumberDialCode(): String? {
        return getCountryCodeFromCache()
            .dialCode
    }

    /**
     * Turns the persisted vendor id into a display name. It returns "" when no data is persisted,
     * one name for the vendor literal checked, and the other name for every other id, null
     * included. In flex mode getPlaceOrderRequest sends this display name as the vendor id.
     */
    @JvmStatic
    fun getVendor(): String? {
        val deliveryDetailFulfillmentData =
            DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData()
                ?: return ""
        if ("doordash".equals(deliveryDetailFulfillmentData.getVendorId())) {
            return "DoorDash"
        }
        return "Uber Eats"
    }

    /**
     * Copies apartment or suite and business name only when they are non-empty, so blank values
     * leave those address fields untouched.
     */
    private fun setDeliveryAddressData(
        address: DeliveryAddressOneApp,
        deliverData: DeliveryDetailFulfillmentDataModel
    ) {
        if (AppCoreUtils.isNotEmpty(deliverData.getAptSuite())) address.setAptOrSuite(deliverData.getAptSuite())
        if (AppCoreUtils.isNotEmpty(deliverData.getBusinessName())) address.setBusinessName(
            deliverData.getBusinessName()
        )
    }

    /**
     * Assembles the place-order body from the persisted address, a delivery block (tip, estimate
     * id, phone, notes), the payment, the vendor id, and optional 3-D Secure and client info. The
     * passed dropOffType is used only in flex mode. Non-flex mode takes the persisted dropoff type
     * and address extras, and only when isUberAddressScreenEnabled is true. With no persisted
     * data, the address object is sent empty.
     */
    @JvmStatic
    fun getPlaceOrderRequest(
        deliveryNotes: String,
        deliveryTip: Double,
        estimateId: String,
        orderPayment: OrderPayment,
        deliveryPhoneNumber: String?,
        dropOffType: Int
    ): OrderRequestInfo {
        // Delivery Address
        val deliveryAddress = DeliveryAddressOneApp()
        val deliveryData =
            DataSourceHelper.getDeliveryModuleInteractor().persistedDeliveryDetailFulfillmentData
        if (deliveryData != null) {
            deliveryAddress.setPlaceId(deliveryData.getPlaceId())
            deliveryAddress.setPlaceProvider(deliveryData.getPlaceProvider())
            deliveryAddress.setAddress(deliveryData.getAddress())
            deliveryAddress.setAddressLine2(deliveryData.getAddressLineTwo())
            deliveryAddress.setCity(deliveryData.getCity())
            deliveryAddress.setZipCode(deliveryData.getZipCode())
            deliveryAddress.setCountry(deliveryData.countryCode)
            if (!OneAppDeliveryHelper.isFlexDeliveryEnabled()) {
                if (OneAppDeliveryHelper.isUberAddressScreenEnabled()){
                    deliveryAddress.setDropoffType(deliveryData.getDropOffType().ordinal)
                    setDeliveryAddressData(deliveryAddress,deliveryData)
                }
            } else {
                deliveryAddress.setDropoffType(dropOffType)
                setDeliveryAddressData(deliveryAddress,deliveryData)
            }
        }

        // CartDelivery
        val cartDelivery = CartDelivery()
        cartDelivery.setTip(deliveryTip)

        // Estimate
        val estimate = Estimate()
        estimate.setEstimateId(estimateId)
        cartDelivery.setEstimate(estimate)
        cartDelivery.setPhone(deliveryPhoneNumber)
        cartDelivery.setDeliveryNotes(deliveryNotes)
        cartDelivery.setAddress(deliveryAddress)

        // OrderRequestInfo
        val orderRequestInfo = OrderRequestInfo()
        // This changes the caller's OrderPayment object, so the caller also sees the -1 payment
        // data id after the call.
        orderPayment.setPaymentDataId(-1)
        orderRequestInfo.setPayment(orderPayment)
        if (OneAppDeliveryHelper.isFlexDeliveryEnabled()) {
            orderRequestInfo.setVendorId(getVendor())
        } else {
            orderRequestInfo.setVendorId(DeliveryHelper.getExternalVendorId())
        }
        orderRequestInfo.setDelivery(cartDelivery)
        // ThreeDSInfo
        if (DataSourceHelper.getPaymentModuleInteractor().isAdyenThreeDsEnabled()) {
            val threeDsInfo = ThreeDsInfo()
            val adyenParam = AdyenParam()
            adyenParam.setReturnUrl("exampleapp://3ds1_return")
            threeDsInfo.setAdyen(adyenParam)
            orderRequestInfo.setThreeDs(threeDsInfo)
        }
        // Client info is attached only when SiftHelper reports itself enabled.
        if (SiftHelper.getInstance().isEnabled())
            orderRequestInfo.setClientInfo(
                SiftHelper.getInstance().getClientInfo()
            )
        return orderRequestInfo
    }

    /**
     * Unlike the other manager wrappers here, no schedulers are applied, so the caller chooses the
     * threads. Both overloads pass 0 as the second argument.
     */
    @JvmStatic
    fun placeOrderOneApp(orderRequestInfo: OrderRequestInfo): Single<Order> {
        return DeliveryManagerUE.getInstance().placeOrder(orderRequestInfo, 0)
    }

    /**
     * Same call, routed to placeOrderForVendor with the vendor string the caller passes in.
     */
    @JvmStatic
    fun placeOrderOneApp(orderRequestInfo: OrderRequestInfo, orderTwoVendor: String): Single<Order> {
        return DeliveryManagerUE.getInstance().placeOrderForVendor(orderRequestInfo, 0, orderTwoVendor)
    }


}
