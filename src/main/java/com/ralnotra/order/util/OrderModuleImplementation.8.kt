package com.ralnotra.order.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.LocationUtil
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.order.activity.FulFillmentSelectorActivity
import com.ralnotra.order.activity.OrderActivity
import com.ralnotra.order.activity.OrderDetailActivity
import com.ralnotra.order.activity.OrderPODSelectionActivity
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.orderaop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

// Handles order-module calls; each call runs through a logging advice that reports its result to telemetry.
class OrderModuleImplementation : OrderModuleInteractor() {

    /**
     * These static parts live in the companion, so one join point description serves every
     * instance of this class.
     */
    companion object {
        /**
         * Both static parts are shared by every instance and must be assigned before launchOrder
         * or isPickupFulfillmentTypeSatisfied runs; reading a lateinit property before assignment
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var pickupFulfillmentJoinPoint : JoinPoint.StaticPart
        private lateinit var launchOrderJoinPoint : JoinPoint.StaticPart
    }

    /**
     * Every advice below follows this shape: run the body, then report its result to telemetry,
     * then return the result. If the body throws, the telemetry call is skipped and the exception
     * propagates. When gtManager is null, nothing is reported but the result is still returned.
     * Both timing arguments are always 0L.
     */
    private fun isLocationPermissionEnabled_aroundBody227Advice(`this`: OrderModuleImplementation, context: Context, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        // The body gets the proceeding join point, not the point parameter.
        val result = isLocationPermissionEnabled_aroundBody226(`this`, context, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isLocationServicesEnabled_aroundBody224(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return LocationUtil.isLocationEnabled() }

    private fun isLocationServicesEnabled_aroundBody225Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isLocationServicesEnabled_aroundBody224(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isOpenNowFilterEnabled_aroundBody330(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.isCheckoutStoreClosePromptEnabled") }

    private fun isOpenNowFilterEnabled_aroundBody331Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isOpenNowFilterEnabled_aroundBody330(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * A new OrderDataSourceConnector is built on every call, so no connector state is kept between
     * checks.
     */
    private fun isOrderCheckinCodeExpired_aroundBody350(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderDataSourceConnector().isCheckinCodeExpired() }

    private fun isOrderCheckinCodeExpired_aroundBody351Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isOrderCheckinCodeExpired_aroundBody350(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isOrderInProgress_aroundBody100(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isOrderInProgress() }

    private fun isOrderInProgress_aroundBody101Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isOrderInProgress_aroundBody100(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isOrderWallHeaderFooterRedesignEnabled_aroundBody384(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isOrderWallHeaderFooterRedesignEnabled() }

    private fun isOrderWallHeaderFooterRedesignEnabled_aroundBody385Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isOrderWallHeaderFooterRedesignEnabled_aroundBody384(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isPODErrorExists_aroundBody26(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isPODErrorExists() }

    private fun isPODErrorExists_aroundBody27Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPODErrorExists_aroundBody26(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isPendingCheckInAvailable_aroundBody364(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isPendingCheckinAvailable() }

    private fun isPendingCheckInAvailable_aroundBody365Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPendingCheckInAvailable_aroundBody364(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isPendingOrderForCheckinAvailable_aroundBody398(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelperExtended.isPendingOrderForCheckinAvailable() }

    private fun isPendingOrderForCheckinAvailable_aroundBody399Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPendingOrderForCheckinAvailable_aroundBody398(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isPendingOrderModified_aroundBody110(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelperExtended.isPendingOrderModified() }

    private fun isPendingOrderModified_aroundBody111Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPendingOrderModified_aroundBody110(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * This is the only entry point for the pickup check. It wraps the body in the same logging
     * advice as the other calls.
     */
    private fun isPickupFulfillmentTypeSatisfied(eligibleFulFillmentOrder: List<String>?): Boolean {
        // The list becomes the join point's only argument, even when it is null.
        val point = Factory.makeJP(pickupFulfillmentJoinPoint, this, this, eligibleFulFillmentOrder)
        // The advice returns Any, so the Boolean comes back boxed and Conversions.booleanValue
        // unboxes it. The cast assumes the object from makeJP also implements ProceedingJoinPoint;
        // if it does not, this throws ClassCastException.
        return Conversions.booleanValue(isPickupFulfillmentTypeSatisfied_aroundBody451Advice(this, eligibleFulFillmentOrder, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    // An empty fulfillment list places no restriction, so pickup is allowed.
    private fun isPickupFulfillmentTypeSatisfied_aroundBody450(`this`: OrderModuleImplementation, eligibleFulFillmentOrder: List<String>?, point: JoinPoint): Boolean {
        // The match is exact and case-sensitive. For example, ["Pickup", "Delivery"] gives true,
        // while ["Delivery"] or ["pickup"] gives false. If the list is null, the safe call yields
        // null and "== true" turns that into false for this half of the check.
        return AppCoreUtils.isEmpty(eligibleFulFillmentOrder) || eligibleFulFillmentOrder?.contains("Pickup") == true
    }

    private fun isPickupFulfillmentTypeSatisfied_aroundBody451Advice(`this`: OrderModuleImplementation, eligibleFulFillmentOrder: List<String>?, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isPickupFulfillmentTypeSatisfied_aroundBody450(`this`, eligibleFulFillmentOrder, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isProductCodeInOutage_aroundBody152(`this`: OrderModuleImplementation, product: Product?, point: JoinPoint): Boolean { return StoreOutageProductsHelper.isProductSoldOut(product) }

    private fun isProductCodeInOutage_aroundBody153Advice(`this`: OrderModuleImplementation, product: Product?, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isProductCodeInOutage_aroundBody152(`this`, product, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isProductDisabledForPOD_aroundBody156(`this`: OrderModuleImplementation, product: Product?, point: JoinPoint): Boolean {
        // A null product, or delivery-disabled handling being off, skips the POD lookup, and the
        // product counts as not disabled.
        if (`this`.handleDeliveryDisabledProducts() && product != null) {
             // The product is disabled when the current POD type is not among the product's PODs.
             return !AppCoreUtils.isProductAvailableInPOD(product.getPod(), `this`.getCurrentPODType())
        }
        return false
    }

    private fun isProductDisabledForPOD_aroundBody157Advice(`this`: OrderModuleImplementation, product: Product?, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isProductDisabledForPOD_aroundBody156(`this`, product, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isROAOrderCancelled_aroundBody14(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isROAOrderCancelled() }

    private fun isROAOrderCancelled_aroundBody15Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isROAOrderCancelled_aroundBody14(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isROAOrderStatusPending_aroundBody12(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isROAOrderPending() }

    private fun isROAOrderStatusPending_aroundBody13Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isROAOrderStatusPending_aroundBody12(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isReCheckoutDisabledForSameOrder_aroundBody108(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelperExtended.isReCheckoutDisabledForSameOrder() }

    private fun isReCheckoutDisabledForSameOrder_aroundBody109Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isReCheckoutDisabledForSameOrder_aroundBody108(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isRoaOrderInKitchen_aroundBody458(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return OrderHelper.isRoaOrderInKitchen() }

    private fun isRoaOrderInKitchen_aroundBody459Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isRoaOrderInKitchen_aroundBody458(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    private fun isShowProductsOutage_aroundBody148(`this`: OrderModuleImplementation, point: JoinPoint): Boolean { return StoreOutageProductsHelper.isShowProductsOutage() }

    private fun isShowProductsOutage_aroundBody149Advice(`this`: OrderModuleImplementation, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any {
        val result = isShowProductsOutage_aroundBody148(`this`, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, result)
        return result
    }

    /**
     * The animation is fixed to slide-in-right/slide-out-left here, unlike the list and fee
     * screens, which take the caller's animation. This method's parameters put requestCode before
     * activity, and the delivery interactor receives them in the opposite order.
     */
    private fun launchAddressEntryScreen_aroundBody278(`this`: OrderModuleImplementation, requestCode: Int, activity: Activity, point: JoinPoint) { DataSourceHelper.getDeliveryModuleInteractor().launchAddressEntryScreen(activity,requestCode,AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT) }

    /**
     * Launch bodies return nothing. The advice reports null as the result and returns null to fit
     * its Any? signature.
     */
    private fun launchAddressEntryScreen_aroundBody279Advice(`this`: OrderModuleImplementation, requestCode: Int, activity: Activity, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchAddressEntryScreen_aroundBody278(`this`, requestCode, activity, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * The caller's animationType is forwarded unchanged.
     */
    private fun launchAddressListScreen_aroundBody274(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint) { DataSourceHelper.getDeliveryModuleInteractor().launchAddressListScreen(activity,requestCode,animationType) }

    private fun launchAddressListScreen_aroundBody275Advice(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchAddressListScreen_aroundBody274(`this`, activity, requestCode, animationType, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    private fun launchFeeAndETAScreen_aroundBody272(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint) { DataSourceHelper.getDeliveryModuleInteractor().launchFeeAndETAScreen(activity,requestCode,animationType) }

    private fun launchFeeAndETAScreen_aroundBody273Advice(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchFeeAndETAScreen_aroundBody272(`this`, activity, requestCode, animationType, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    // Builds the join point and runs the launch through the logging advice.
    private fun launchOrder(screenType: String, intend: Intent, from: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType) {
        // The argument array follows the method's parameter order. requestCode is boxed through
        // Conversions.intObject so it can sit in an Array<Any>.
        val point = Factory.makeJP(launchOrderJoinPoint, this, this, arrayOf<Any>(screenType, intend, from, Conversions.intObject(requestCode), animationType))
        // The advice's return value is discarded because this launch returns nothing.
        launchOrder_aroundBody7Advice(this, screenType, intend, from, requestCode, animationType, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    private fun launchOrder_aroundBody6(`this`: OrderModuleImplementation, screenType: String, intend: Intent, from: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint) {
        // This overload has no FULFILLMENT_SELECTOR case, so that value, like any unknown screen
        // type, launches nothing and raises no error.
        when (screenType) {
            "ORDER_POD_SELECTION" -> `this`.launchActivity(from, intend, requestCode, OrderPODSelectionActivity::class.java, animationType)
            "ORDER" -> `this`.launchActivity(from, intend, requestCode, OrderActivity::class.java, animationType)
            "ORDER_DETAIL" -> `this`.launchActivity(from, intend, requestCode, OrderDetailActivity::class.java, animationType)
        }
    }

    private fun launchOrder_aroundBody7Advice(`this`: OrderModuleImplementation, screenType: String, intend: Intent, from: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchOrder_aroundBody6(`this`, screenType, intend, from, requestCode, animationType, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    private fun launchOrder_aroundBody2(`this`: OrderModuleImplementation, screenType: String, intend: Intent, from: Context, requestCode: Int, isFinished: Boolean, point: JoinPoint) {
        // Any screen type not listed here falls through silently and starts no activity.
        // isFinished is passed on unchanged to launchActivity.
        when (screenType) {
            "ORDER_POD_SELECTION" -> `this`.launchActivity(from, intend, isFinished, requestCode, OrderPODSelectionActivity::class.java)
            "FULFILLMENT_SELECTOR" -> `this`.launchActivity(from, intend, isFinished, requestCode, FulFillmentSelectorActivity::class.java)
            "ORDER" -> `this`.launchActivity(from, intend, isFinished, requestCode, OrderActivity::class.java)
            "ORDER_DETAIL" -> `this`.launchActivity(from, intend, isFinished, requestCode, OrderDetailActivity::class.java)
        }
    }

    private fun launchOrder_aroundBody3Advice(`this`: OrderModuleImplementation, screenType: String, intend: Intent, from: Context, requestCode: Int, isFinished: Boolean, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchOrder_aroundBody2(`this`, screenType, intend, from, requestCode, isFinished, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

    /**
     * The screen name and edit flag are forwarded to OrderHelper as they are. This class does not
     * check them.
     */
    private fun launchUberAddressScreen_aroundBody40(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, screenName: String, isEditMode: Boolean, point: JoinPoint) { OrderHelper.launchUberAddressScreen(activity, requestCode, animationType, screenName, isEditMode) }

    private fun launchUberAddressScreen_aroundBody41Advice(`this`: OrderModuleImplementation, activity: Activity, requestCode: Int, animationType: AppCoreConstants.AnimationType, screenName: String, isEditMode: Boolean, point: JoinPoint, aref: AspectLogging, joinPoint: ProceedingJoinPoint) : Any? {
        launchUberAddressScreen_aroundBody40(`this`, activity, requestCode, animationType, screenName, isEditMode, joinPoint)
        McDTelemetryManager.instance.gtManager?.notifyMethod(joinPoint, 0L, 0L, null)
        return null
    }

}
