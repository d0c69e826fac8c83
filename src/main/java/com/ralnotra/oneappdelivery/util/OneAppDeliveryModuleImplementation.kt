/*
 * Implements the core app's delivery-module interactor by forwarding most calls to
 * OneAppDeliveryHelper, a few to DeliveryManagerUE, DeliveryHelper and DataSourceHelper. The class
 * keeps no state of its own. Persisted values such as the delivery option, instruction, phone
 * number, distance flags and seen time are written and read back through the helper's matching
 * persist and get pairs. Some logic is local: summing cart fees, picking which address screen to
 * launch from the flex flag, building fee text from string resources, and checking whether the
 * last known location is farther from a saved address than a configured distance. That distance
 * result is stored so getIfDistanceLong can read it later.
 */
package com.ralnotra.oneappdelivery.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location

import com.ralnotra.androidsdk.address.network.model.CustomerAddress
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptions
import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption
import com.ralnotra.androidsdk.delivery.network.model.FlexOptionETAInfo
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFee
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.delivery.util.DeliveryHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.OneAppDeliveryStatusInfo
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.helper.interfaces.OneAppDeliveryModuleInteractor
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.oneappdelivery.R
import com.ralnotra.oneappdelivery.activity.ErrorStateActivity
import com.ralnotra.oneappdelivery.activity.FlexUberAddressActivity
import com.ralnotra.oneappdelivery.activity.OneAppDeliveryActivity
import com.ralnotra.oneappdelivery.activity.UberAddressActivity

import io.reactivex.Single

import java.util.Locale

/**
 * Has no fields, so any number of instances behave the same; each call's result depends only on
 * its arguments and on what the delegated helpers hold.
 */
class OneAppDeliveryModuleImplementation : OneAppDeliveryModuleInteractor() {
    /**
     * Returns the DeliveryManagerUE singleton's Single as is, without subscribing, so no request
     * runs until the caller subscribes.
     */
    override fun fetchDeliveryOrderStatus(vendorId: String, externalDeliveryId: String): Single<OneAppDeliveryOrderStatus> {
        return DeliveryManagerUE.getInstance().fetchDeliveryOrderStatus(vendorId, externalDeliveryId)
    }

    override fun isOneAppDeliverEnabled(): Boolean {
        return OneAppDeliveryHelper.isOneAppDeliveryEnabled()
    }

    override fun isFulFillmentSelectionEnabled(): Boolean {
        return OneAppDeliveryHelper.isFulFillentSelectionEnabled()
    }

    /**
     * Paired with setFulfillmentDisplaySeenTime and getFulFillmentSelectionFrequencyTime, so a
     * caller can compare the stored time against the configured frequency.
     */
    override fun getFulfillmentDisplaySeenTime(): Long {
        return OneAppDeliveryHelper.getFulfillmentDisplaySeenTime()
    }

    override fun getFulFillmentSelectionFrequencyTime(): Int {
        return OneAppDeliveryHelper.getFulFillmentSelectionFrequencyTime()
    }

    /**
     * Reads back what persistDeliveryOption stored; may be null, for example before any option has
     * been persisted.
     */
    override fun getPersistedDeliveryOption(): String? {
        return OneAppDeliveryHelper.getPersistDeliveryOption()
    }

    /**
     * A null cart, null fees or an empty fee list all give 0.0; otherwise every fee's value is
     * added, so fees of 1.5 and 2.0 return 3.5, subject to normal Double rounding.
     */
    override fun getFeesValue(cart: Cart?): Double {
        var total = 0.0
        cart?.fees?.let {
            if (AppCoreUtils.isNotEmpty(it)) {
                it.forEach {
                    total += it.value
                }
            }
        }
        return total
    }

    override fun getDistanceShownCount(): Int {
        return OneAppDeliveryHelper.getDeliveryDistanceCount()
    }

    override fun getIsFromDeal(): Boolean {
        return OneAppDeliveryHelper.getIsFromDeals()
    }

    override fun getFromReview(): Boolean {
        return OneAppDeliveryHelper.getIsFromReview()
    }

    /**
     * Getter half of the instruction and phone pairs; both may be null, and
     * persistDeliveryInstruction and persistDeliveryPhoneNumber below write the same values.
     */
    override fun getPersistedDeliveryInstruction(): String? {
        return OneAppDeliveryHelper.getPersistDeliveryInstruction()
    }

    override fun getPersistedDeliveryPhoneNumber(): String? {
        return OneAppDeliveryHelper.getPersistedDeliveryPhoneNumber()
    }

    override fun persistDeliveryInstruction(instruction: String) {
        OneAppDeliveryHelper.persistDeliveryInstruction(instruction)
    }

    override fun persistDeliveryPhoneNumber(phone: String) {
        OneAppDeliveryHelper.persistDeliveryPhoneNumber(phone)
    }

    override fun persistDeliveryOption(deliveryOption: String) {
        OneAppDeliveryHelper.persistDeliveryOption(deliveryOption)
    }

    /**
     * The returned Single is nullable, so callers must handle null before subscribing.
     */
    override fun getOneAppEtaFee(vendorId: String, dataObject: OneAppDeliveryEtaAndFeeData): Single<OneAppDeliveryEtaAndFee>? {
        return OneAppDeliveryHelper.getOneAppEtaFee(vendorId, dataObject)
    }

    /**
     * Goes to the helper's getO2OneAppEtaFee, unlike getDeliveryOptions at the end of the class,
     * which goes to getFlexOneAppEtaFee.
     */
    override fun getDeliveryOption(dataObject: FlexOptionETAInfo): Single<FlexDeliveryOption>? {
        return OneAppDeliveryHelper.getO2OneAppEtaFee(dataObject)
    }

    /**
     * True only when the order module's fulfillment type string equals the DELIVERY constant's
     * toString and the one-app delivery flag is on; either one false gives false.
     */
    override fun isOneAppDeliveryOrderFlow(): Boolean {
        return DataSourceHelper.getOrderModuleInteractor().fulfillmentType.equals(AppCoreConstants.FulfillmentType.DELIVERY.toString())
                && isOneAppDeliverEnabled()
    }

    override fun launchPopOver(activity: Activity, isFromDeepLink: Boolean) {
        OneAppDeliveryHelper.launchDealsNotAvailableFragment(activity, isFromDeepLink);
    }

    /**
     * Converts the boolean into an animation type (slide in right/out left, or NONE) and hands off
     * to the overload below, so both entry points share one dispatch.
     */
    override fun launch(activityString: String, intent: Intent, context: Context, requestCode: Int, isAnimationRequired: Boolean) {
        launch(activityString, intent, context, requestCode,
            if (isAnimationRequired) AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT else AppCoreConstants.AnimationType.NONE)
    }

    /**
     * Dispatches on exact string keys; any other string matches no branch and nothing is launched,
     * with no error raised.
     */
    override fun launch(activityString : String, intent: Intent, context: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType) {
        when(activityString)
        {
            "ONE_APP_DELIVERY"-> {
                launchActivity(context, intent, requestCode, OneAppDeliveryActivity::class.java, animationType)
            }
            "UBER_ADDRESS_ENTRY"-> {
                // The flex flag is read at launch time, so toggling it changes which address
                // screen opens without any other change; getAddressScreenClassType makes the same
                // choice.
                if(OneAppDeliveryHelper.isFlexDeliveryEnabled()){
                    launchActivity(context, intent, requestCode, FlexUberAddressActivity::class.java, animationType)
                }else{
                    launchActivity(context, intent, requestCode, UberAddressActivity::class.java, animationType)
                }
            }
            "ONE_APP_DELIVERY_ERROR"-> {
                launchActivity(context, intent, requestCode, ErrorStateActivity::class.java, animationType)
            }
        }
    }

    override fun isUberWebViewAddressEnabled(): Boolean {
        return OneAppDeliveryHelper.isUberAddressScreenEnabled()
    }

    override fun isOrderTwoEnabled(): Boolean {
        return OneAppDeliveryHelper.isOrderTwoEnabled()
    }

    override fun getOneAppDeliveryStatusInfo(): OneAppDeliveryStatusInfo? {
        return OneAppDeliveryHelper.getOneAppDeliveryStatusInfo()
    }

    /**
     * Vendor id comes from DeliveryHelper rather than OneAppDeliveryHelper, and may be null.
     */
    override fun getVendorId(): String? {
        return DeliveryHelper.getExternalVendorId()
    }

    override fun getDeliveryRestaurantOffset(restaurant: Restaurant): Long {
        return OneAppDeliveryHelper.getDeliveryRestaurantOffset(restaurant)
    }

    override fun setFulfillmentDisplaySeenTime(time: Long) {
        return OneAppDeliveryHelper.setFulfillmentDisplaySeenTime(time)
    }

    /**
     * The persist methods here each mirror a getter above: distance count, far-distance flag,
     * review flag and deal flag.
     */
    override fun persistDistanceShownCount(configCount: Int) {
        OneAppDeliveryHelper.persistDeliveryDistanceCount(configCount)
    }

    override fun persistIfDistanceFar(isLongerDeliveryDistance: Boolean) {
        OneAppDeliveryHelper.persistDeliveryDistance(isLongerDeliveryDistance)
    }

    override fun persistFromReviewPay(isFromReviewScreen: Boolean) {
        return OneAppDeliveryHelper.persistIsFromReviewPay(isFromReviewScreen)
    }

    override fun persistFromDeal(isFromDeal: Boolean) {
        OneAppDeliveryHelper.persistIsFromDeals(isFromDeal)
    }

    override fun isOneAppFlexDeliverEnabled(): Boolean {
        return OneAppDeliveryHelper.isFlexDeliveryEnabled()
    }

    /**
     * Uses the same flex flag as the UBER_ADDRESS_ENTRY branch, so callers that build their own
     * intent from this class get the same screen launch() would open.
     */
    override fun getAddressScreenClassType(): Class<*> {
        if (OneAppDeliveryHelper.isFlexDeliveryEnabled()) {
            return FlexUberAddressActivity::class.java
        } else {
            return UberAddressActivity::class.java
        }
    }

    override fun getUberWebViewAddressUrl(): String? {
        return OneAppDeliveryHelper.getUberWebViewAddressUrl()
    }

    override fun getUberWebViewDetailAddressUrl(): String? {
        return OneAppDeliveryHelper.getUberWebViewDetailAddressUrl()
    }

    /**
     * Returns nothing; the result arrives asynchronously in the location callback and is
     * persisted, to be read later through getIfDistanceLong. When location is disabled nothing is
     * written, so any earlier stored value stays.
     */
    override fun getIfDistanceExceedTheConfiguredValue(latitude: Double, longitude : Double) {
        if (McdLocationManager.isLocationEnabled) {
            var distance = 0.0
            McdLocationManager.getLastKnownLocationLatLng(
                ApplicationContext.getContext()
            ) { location ->
                AppDialogUtilsExtended.stopAllActivityIndicators()
                // Both points are built as Location objects so distanceTo can compute the distance
                // between them in metres.
                val savedAddressLocation  = Location("SAVED_ADDRESS_LOCATION")
                savedAddressLocation.latitude = latitude
                savedAddressLocation.longitude = longitude
                val currentLocation = Location("CURRENT_LOCATION")
                currentLocation.latitude = location!!.latitude
                currentLocation.longitude = location.longitude
                // Metres to kilometres
                distance = (currentLocation.distanceTo(savedAddressLocation) * 0.001)
                // Strictly greater than: with 2500 m, distance is 2.5 km, so a configured 2 km
                // stores true and a configured 2.5 km stores false. The write goes through
                // DataSourceHelper's module interactor rather than directly to the helper.
                DataSourceHelper.getOneApDeliveryModuleInteractor().persistIfDistanceFar(distance > OneAppDeliveryHelper.configuredDistanceForDeliveryInKilometers())
            }
        }
    }

    /**
     * Reads the flag written by getIfDistanceExceedTheConfiguredValue; it reflects only the last
     * completed location callback.
     */
    override fun getIfDistanceLong() : Boolean {
        return OneAppDeliveryHelper.getDeliveryDistance()
    }

    override fun getPhoneNumberWithoutCountryCode(phoneNumber: String): String {
        return OneAppDeliveryHelper.getPhoneNumberWithoutCountryCode(phoneNumber)
    }

    override fun getPhoneNumberDialCode(): String? {
        return OneAppDeliveryHelper.getPhoneNumberDialCode()
    }

    /**
     * With arrival time disabled, timePeriod is ignored and the text is totalPrice, a space, then
     * the fee label lowercased in the default locale. For example, "2.99" gives "2.99 " followed
     * by the lowercased label.
     */
    override fun getFeeText(timePeriod: String, totalPrice: String): String {
        if (AppCoreUtils.isArrivalTimeForDeliveryDisabled()) {
            return (totalPrice  + " " + ApplicationContext.getContext().getString(R.string.order_delivery_fee).lowercase(Locale.getDefault()))
        } else {
            return checkIsShowDeliveryFee(timePeriod, totalPrice)
        }
    }

    override fun checkExistingDeliveryOrder(): Boolean {
        return OneAppDeliveryHelper.checkExistingDeliveryOrder()
    }

    /**
     * Returns whatever the helper reports; any pop-over launch happens inside the helper as part
     * of the same call.
     */
    override fun checkExistingDeliveryOrderAndLaunchPopOver(activity : Activity,
                                                            isFromDeepLink: Boolean) : Boolean {
        return OneAppDeliveryHelper.checkExistingDeliveryOrderAndLaunchPopOver(activity, isFromDeepLink);
    }

    override fun getCartDeliveryForValidateCart(): CartDelivery? {
        return OneAppDeliveryHelper.getCartDeliveryForValidateCart();
    }

    override fun isNavigatedFromPlaceOrder(): Boolean {
        return OneAppDeliveryHelper.isNavitedFromPlaceOrder();
    }

    override fun isDeliveryOrderAvailableAndNotExpired(): Boolean {
        return OneAppDeliveryHelper.isDeliveryOrderAvailableAndNotExpired()
    }

    override fun isDeliveryOrderAvailableAndInProgress(): Boolean {
        return OneAppDeliveryHelper.isDeliveryOrderAvailableAndInProgress()
    }

    override fun isDeliveryOrderInProgress(): Boolean {
        return OneAppDeliveryHelper.isDeliveryOrderInProgress()
    }

    override fun invalidateEtaAndFee() {
        OneAppDeliveryHelper.invalidateEtaAndFee();
    }

    override fun isDeliveryETAExpired(): Boolean {
        return OneAppDeliveryHelper.isDeliveryETAExpired()
    }

    /**
     * The deep-link URL may be null and is passed through unchanged with the status response.
     */
    override fun processDeliveryOrderStatusResponse(oneAppDeliveryOrderStatus: OneAppDeliveryOrderStatus,
                                                    deepLinkUrl : String?) {
        OneAppDeliveryHelper.processDeliveryOrderStatusResponse(oneAppDeliveryOrderStatus, deepLinkUrl);
    }

    override fun shouldShowGetHelpLink(): Boolean {
        return OneAppDeliveryHelper.shouldShowGetHelpLink();
    }

    override fun getCustomerAddress(addressId: String): Single<CustomerAddress>? {
        return OneAppDeliveryHelper.getCustomerAddress(addressId);
    }

    /**
     * With show-delivery-fee on, only timePeriod is formatted into the text and totalPrice is
     * dropped, followed by the fees-will-apply string. Otherwise both timePeriod and totalPrice
     * are formatted in, followed by the fee string. Either way the two parts are joined by one
     * space.
     */
    private fun checkIsShowDeliveryFee(timePeriod: String, totalPrice: String): String {
        return if (OneAppDeliveryHelper.isShowDeliveryFeeEnabled()) {
            (ApplicationContext.getContext()
                .getString(R.string.delivery_fee_in_android_optimizely, timePeriod) +
                    " " + ApplicationContext.getContext().
                    getString(R.string.fees_Will_apply))
        } else {
            (ApplicationContext.getContext()
                .getString(R.string.delivery_fee_in_android, timePeriod, totalPrice) + " "
                    + ApplicationContext.getContext()
                .getString(R.string.delivery_fee_android))
        }
    }

    override fun isBagfeeEnableForDelivery() : Boolean{
        return OneAppDeliveryHelper.isBagfeeEnableForDelivery();
    }
    /**
     * Clears the cached delivery order status info through the helper, so lookups that depend on
     * that cache no longer see the last order.
     */
    override fun deleteRecentCachedOneAppDeliveryOrder() {
        OneAppDeliveryHelper.deleteOneAppDeliveryOrderStatusInfo()
    }

    /**
     * Two overloads: this one sends only the order request, while the next also passes an
     * ftccToken through to the helper unchanged; both may return null.
     */
    override fun placeOrderOneApp(order: OrderRequestInfo): Single<Order>? {
        return OneAppDeliveryHelper.placeOrderOneApp(order);
    }

    override fun placeOrderOneApp(
        orderRequestInfo: OrderRequestInfo,
        ftccToken: String
    ): Single<Order>? {
        return OneAppDeliveryHelper.placeOrderOneApp(orderRequestInfo, ftccToken)
    }


    /**
     * Named for delivery options but backed by the helper's flex ETA-and-fee call; the nullable
     * Single must be checked before use.
     */
    override fun getDeliveryOptions(dataObject: DeliveryOptionData): Single<DeliveryOptions>? {
        return OneAppDeliveryHelper.getFlexOneAppEtaFee(dataObject)
    }
}
