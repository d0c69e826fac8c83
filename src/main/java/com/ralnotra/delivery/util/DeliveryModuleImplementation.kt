/*
 * Adapts the delivery module to the core app's DeliveryModuleInteractor contract, mostly by
 * forwarding each call to the static DeliveryHelper, which holds the persisted fulfillment data
 * that many of these methods read or reset. The screen-opening methods each build an Intent whose
 * "DELIVERY_LAUNCH_SCREEN_STATE" extra names a FragmentState. They then route it through launch,
 * which starts DeliveryActivity only for the "DELIVERY" type. validateRestaurant is the one method
 * with real logic: it picks one of three DeliveryManagerUE requests from the OneApp feature flags
 * and maps the reply into a DeliveryDetailFulfillmentDataModel. Shared state also lives in the
 * CartViewModel and McDelivery singletons.
 */
package com.ralnotra.delivery.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE
import com.ralnotra.delivery.McDelivery
import com.ralnotra.delivery.activity.DeliveryActivity
import com.ralnotra.delivery.enums.FragmentState
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DeliveryDetailFulfillmentDataModel
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.delivery.DeliveryPartnerConnector
import com.ralnotra.mcdcoreapp.helper.interfaces.DeliveryModuleInteractor
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener
import com.ralnotra.mcdcoreapp.model.DeliveryPlaceOrder
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import io.reactivex.Single

/**
 * Stateless apart from what the helper and the singletons hold, so any instance behaves the same
 * as another.
 */
class DeliveryModuleImplementation : DeliveryModuleInteractor() {
    override fun getClassName(): Class<*> {
        // Returns the same activity class that launch starts.
        return DeliveryActivity::class.java
    }

    override fun getCategoryExcludedList(): ArrayList<Int?>? {
        return DeliveryHelper.getCategoryExcludedList()
    }

    override fun getCurrentPODType(): Int {
        return DeliveryHelper.getCurrentPODType()
    }

    override fun getFulfillmentType(): String? {
        return DeliveryHelper.getFulfillmentType()
    }

    override fun getPersistedDeliveryDetailFulfillmentData(): DeliveryDetailFulfillmentDataModel? {
        return DeliveryHelper.getPersistedDeliveryDetailFulfillmentData()
    }

    override fun isCategoryExclusionEnabled(): Boolean {
        return DeliveryHelper.isCategoryExclusionEnabled()
    }

    override fun isDeliverEnabled(): Boolean {
        return DeliveryHelper.isDeliveryEnabled()
    }

    override fun isFulfillmentTypeDelivery(): Boolean {
        // Case-insensitive match against the stored type, so "delivery" and "DELIVERY" both count;
        // a null type gives false here and in the pickup check below.
        return AppCoreConstants.FulfillmentType.DELIVERY.name.equals(getFulfillmentType(), ignoreCase =  true)
    }

    override fun isFulfillmentTypePickUp(): Boolean {
        return AppCoreConstants.FulfillmentType.PICKUP.toString().equals(getFulfillmentType(), ignoreCase =  true)
    }

    override fun isPodTypeChanged(): Boolean {
        return DeliveryHelper.isPODTypeChanged()
    }

    override fun placeOrder(): Single<DeliveryPlaceOrder?>? {
        return DeliveryHelper.placeOrder()
    }

    override fun resetFulfillment() {
        DeliveryHelper.resetFulfillment()
    }

    override fun resetFulfillmentSettings() {
        DeliveryHelper.resetFulfillmentSettings()
    }

    override fun resetPriceType() {
        // Without cart info this does nothing; otherwise it sets price type 1 on the existing
        // cart.
        if (CartViewModel.getInstance().cartInfo != null) {
            CartViewModel.getInstance().cartInfo?.setPriceType(1)
        }
    }

    override fun setFulfillmentEnabled(fulfillmentEnabled: Boolean) {
        DeliveryHelper.setFulfillmentEnabled(fulfillmentEnabled)
    }

    override fun setFulfillmentType(fulfillmentType: String?) {
        DeliveryHelper.setFulfillmentType(fulfillmentType)
    }

    override fun showDealsNotAvailableScreen(activity: Activity, deal: Deal?) {
        val intent = Intent()
        // The launch screen state tells DeliveryActivity which fragment to open, and the deal
        // travels along as an extra; the calling activity is finished before the new one starts.
        intent.putExtra("DELIVERY_LAUNCH_SCREEN_STATE", FragmentState.DEALS_NOT_AVAILABLE_FRAGMENT)
        intent.putExtra("DEAL_NOTIFICATION", deal)
        activity.finish()
        launch("DELIVERY", intent, activity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN)
    }

    /**
     * Unlike the two deals screens, the calling activity is left running here.
     */
    override fun showDownloadUbereatsScreen(activity: Activity) {
        val intent = Intent()
        intent.putExtra("DELIVERY_LAUNCH_SCREEN_STATE", FragmentState.DOWNLOAD_UBER_EATS_FRAGMENT)
        launch("DELIVERY",
                intent,
                activity,
                -1,
                AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    override fun showRewardsAndDealsNotAvailableScreen(activity: Activity, bundle: Bundle?) {
        val intent = Intent()
        intent.putExtra("DELIVERY_LAUNCH_SCREEN_STATE", FragmentState.DEALS_NOT_AVAILABLE_FRAGMENT)
        // Bundle extras are copied first so that the FROM_LOYALTY flag written next wins over any
        // same-named key in the bundle.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.putExtra("FROM_LOYALTY", true)
        activity.finish()
        launch("DELIVERY", intent, activity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN)
    }

    override fun clearDeliveryPartnerAuthData(activity:Activity){
        // The double-bang throws NullPointerException when DeliveryHelper finds no partner
        // connector for this activity.
        getDeliveryPartnerConnector(activity)!!.clearAuthData()
    }

    override fun getDeliveryPartnerConnector(activity:Activity): DeliveryPartnerConnector? {
        return DeliveryHelper.getDeliveryPartner(activity)
    }

    override fun isDeliveryOrderAvailableAndNotExpired(): Boolean {
        return DeliveryHelper.isDeliveryOrderAvailableAndNotExpired()
    }

    override fun deleteRecentCachedDeliveryOrder() {
        DeliveryHelper.deleteRecentCachedDeliveryOrder()
    }

    /**
     * Forwards to DeliveryHelper.getOrderStatus; the Single carries whatever status string that
     * call yields.
     */
    override fun fetchDeliveryOrderStatus(): Single<String?>? {
        return DeliveryHelper.getOrderStatus()
    }

    override fun getDeliveryOrderDeepLink(): String? {
        return DeliveryHelper.getDeliveryOrderStatusDeepLink()
    }

    override fun getDeliveryCheckoutDeepLink(): String? {
        return DeliveryHelper.getDeliveryCheckoutDeepLink()
    }

    override fun getDeliveryPartnerPackageName(): String? {
       return DeliveryHelper.getDeliveryPartnerPackageName()
    }

    override fun getDeliveryPartnerPlayStorePackageName(): String? {
        return DeliveryHelper.getDeliveryPartnerPlayStorePackageName()
    }

    override fun getDeliveryPartnerDeepLinkURI(): String? {
        return DeliveryHelper.getDeliveryPartnerDeepLinkURI()
    }

    override fun getDeliveryRestaurantId(): Long {
       return DeliveryHelper.getDeliveryRestaurantId()
    }

    override fun launch(nextActivityType : String, nextActivityIntent : Intent, context : Context?, requestCode : Int, animationType : AppCoreConstants.AnimationType?) {
        // Any type other than "DELIVERY" is ignored without error, so no activity is started.
        if ("DELIVERY" == nextActivityType) {
            launchActivity(context, nextActivityIntent, requestCode, DeliveryActivity::class.java, animationType)
        }
    }

    override fun launch(nextActivityType: String, nextActivityIntent: Intent, context: Context?, requestCode: Int, isAnimationRequired: Boolean) {
        // Maps the flag onto an animation: true gives ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT and
        // false gives NONE, then reuses the other overload.
        launch(nextActivityType, nextActivityIntent, context, requestCode,
                if (isAnimationRequired) AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT else AppCoreConstants.AnimationType.NONE)
    }

    override fun resetOneAppFulfillmentData() {
        McDelivery.getInstance().resetOneAppFulfillmentData()
    }

    override fun launchAddressEntryScreen(activity: Activity?, requestCode : Int, animationType : AppCoreConstants.AnimationType?) {
        val nextIntent = Intent()
        // The request code goes into the extras as well as to launch, so the opened screen can
        // read it from its intent.
        nextIntent.putExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", requestCode)
        nextIntent.putExtra("DELIVERY_LAUNCH_SCREEN_STATE", FragmentState.ADDRESS_ENTRY_FRAGMENT)
        nextIntent.putExtra("PUT_EXTRA_TO_REPOPULATE_ADDRESS_ENTRY", true)
        launch("DELIVERY", nextIntent, activity, requestCode, animationType)
    }

    override fun validateRestaurant(location: Location?): Single<DeliveryDetailFulfillmentDataModel?>? {
        // With no persisted fulfillment data, the method returns an errored Single at once and no
        // network request is made.
        val deliveryDetailFulfillmentDataModel = DeliveryHelper.getPersistedDeliveryDetailFulfillmentData() ?: return Single.error(McDMiddlewareError.getRequestFailedException())
        val deliveryManager = DeliveryManagerUE.getInstance()
        val deliveryOptionData = DeliveryOptionData()
        val oneAppDeliveryEtaAndFeeData = OneAppDeliveryEtaAndFeeData()

        // Three paths: OneApp with flex calls fetchDeliveryOptions, OneApp without flex calls
        // fetchOneAppDeliveryEtaAndFee, and the non-OneApp path calls fetchDeliveryEtaAndFee. Only
        // the two OneApp paths leave breadcrumbs.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
            BreadcrumbUtils.leaveBreadcrumb("deliveryFeeETAApiStart", null)
            // Falls back to "google_places" when no provider was persisted. Both request objects
            // get the same provider so that either OneApp branch can use it.
            val placeProvider = if(deliveryDetailFulfillmentDataModel.getPlaceProvider() != null) deliveryDetailFulfillmentDataModel.getPlaceProvider() else "google_places"
            deliveryOptionData.setPlaceProvider(placeProvider)
            oneAppDeliveryEtaAndFeeData.setPlaceProvider(placeProvider)
            // The place id is copied only when present; otherwise the request objects keep
            // whatever their constructors set.
            if (deliveryDetailFulfillmentDataModel.getPlaceId() != null) {
                deliveryOptionData.setPlaceId(deliveryDetailFulfillmentDataModel.getPlaceId())
                oneAppDeliveryEtaAndFeeData.setPlaceId(deliveryDetailFulfillmentDataModel.getPlaceId())
            }

            // The flex mapping also receives the persisted first address line, while the non-flex
            // mapping gets only the response.
            return if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled()) {

                // Coordinates are set only for a non-null location; a null location sends the
                // request with place data alone.
                location?.let {
                    deliveryOptionData.setLatitude(location.latitude)
                    deliveryOptionData.setLongitude(location.longitude)
                }
                deliveryManager.fetchDeliveryOptions(deliveryOptionData).map {
                    DeliveryHelper.prepareOneAppRestaurantValidationData(it,deliveryDetailFulfillmentDataModel.addressLineOne)
                }.doOnError {
                    BreadcrumbUtils.leaveBreadcrumb("deliveryFeeETAApiFail", null)
                }
            } else {
                location?.let {
                    oneAppDeliveryEtaAndFeeData.setLatitude(location.latitude)
                    oneAppDeliveryEtaAndFeeData.setLongitude(location.longitude)
                }
                deliveryManager.fetchOneAppDeliveryEtaAndFee(DeliveryHelper.getExternalVendorId(), oneAppDeliveryEtaAndFeeData).map {
                    DeliveryHelper.prepareOneAppRestaurantValidationData(it)
                }.doOnError {
                    BreadcrumbUtils.leaveBreadcrumb("deliveryFeeETAApiFail", null)
                }
            }
        } else {
            // This path hands the location over as is, possibly null, and records no start or
            // failure breadcrumbs.
            return deliveryManager.fetchDeliveryEtaAndFee(DeliveryHelper.getExternalVendorId(), location).map {
                DeliveryHelper.prepareRestaurantValidationData(it)
            }
        }
    }

    override fun migrateDataModel() {
        DeliveryHelper.migrateDataModel()
    }

    override fun persistDeliveryStatusInfo(deliveryStatusInfo: DeliveryStatusInfo?){
        DeliveryHelper.persistDeliveryStatusInfo(deliveryStatusInfo)
    }

    override fun getDeliveryStatusInfo(): DeliveryStatusInfo? {
        return DeliveryHelper.getDeliveryStatusInfo()
    }

    override fun launchFeeAndETAScreen(activity : Activity, requestCode : Int, animationType : AppCoreConstants.AnimationType?) {
        val feeAndETAFragmentIntent = Intent()
        // Reads the persisted model through McDelivery here, unlike validateRestaurant. When it is
        // null, no ETA, fee or place extras are added, but the screen is still launched below.
        val persistedDeliveryDetailFulfillmentDataModel = McDelivery.getInstance().getPersistedDeliveryDetailFulfillmentData()
        persistedDeliveryDetailFulfillmentDataModel?.let {
            if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliverEnabled()) {
                // On the OneApp path the data goes under "ONE_APP_ETA_FEE"; on the other path it
                // goes under "ETA_FEE" and no change-address code is stored. For example, with
                // OneApp on, requestCode -1 stores 7002 and requestCode 2100 stores 2100.
                feeAndETAFragmentIntent.putExtra("ONE_APP_ETA_FEE", DeliveryHelper.getOneAppETAandFeeFromDeliveryFulfillmentDataModel(persistedDeliveryDetailFulfillmentDataModel))
                // Without a result request code, fall back to the change-address request code
                if (requestCode == -1) {
                    feeAndETAFragmentIntent.putExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", 7002)
                } else {
                    feeAndETAFragmentIntent.putExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", requestCode)
                }
            } else {
                feeAndETAFragmentIntent.putExtra("ETA_FEE", DeliveryHelper.geETAandFeeFromDeliveryFulfillmentDataModel(persistedDeliveryDetailFulfillmentDataModel))
            }
            // The place extra is added on both paths whenever persisted data exists.
            feeAndETAFragmentIntent.putExtra("MC_PLACE", DeliveryHelper.getMcPlaceFromDeliveryFulfillmentDataModel(persistedDeliveryDetailFulfillmentDataModel))
        }

        feeAndETAFragmentIntent.apply {
            putExtra("DELIVERY_LAUNCH_SCREEN_STATE", FragmentState.ETA_FEE_FRAGMENT)
            // Every code except 2100 marks the launch as coming from the basket, including -1.
            // With 2100 the extra is simply absent.
            if (requestCode != 2100){
                putExtra("PUT_EXTRA_IS_FROM_BASKET", true)
            }
        }
        // The original requestCode, not the 7002 substitute, is what launch receives.
        launch("DELIVERY", feeAndETAFragmentIntent, activity, requestCode, animationType)
    }

    override fun launchAddressListScreen(activity: Activity?, requestCode : Int, animationType : AppCoreConstants.AnimationType?) {
        // Matches launchAddressEntryScreen except for the ADDRESS_LIST_FRAGMENT state.
        val nextIntent = Intent()
        nextIntent.putExtra("PUT_EXTRA_REQUEST_CODE_CHANGE_ADDRESS", requestCode)
        nextIntent.putExtra("DELIVERY_LAUNCH_SCREEN_STATE", FragmentState.ADDRESS_LIST_FRAGMENT)
        nextIntent.putExtra("PUT_EXTRA_TO_REPOPULATE_ADDRESS_ENTRY", true)
        launch("DELIVERY", nextIntent, activity, requestCode, animationType)
    }

    override fun persistDeliveryNewFulfillmentDate(fulfillmentDataModel: DeliveryDetailFulfillmentDataModel?) {
        // Forwards to DeliveryHelper's persist call; its read counterpart,
        // getPersistedDeliveryDetailFulfillmentData, is what validateRestaurant checks first.
        DeliveryHelper.persistDeliveryDetailFulfillmentData(fulfillmentDataModel)
    }

    override fun getPlaceDetailsById(placeId: String, listener: McDAsyncListener<LatLng?>) {
        // The coordinates arrive through the listener rather than as a return value, so callers
        // must handle the result asynchronously.
        DeliveryHelper.getPlaceDetailsById(placeId, listener)
    }
}
