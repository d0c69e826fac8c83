/*
 * Handles the step after a user picks a restaurant: navigateLoggedInUser either shows a blocking
 * dialog or asks StorePickupManger to fetch the restaurant, and the manager's callbacks carry the
 * flow on. On success, onStorePickupSelected saves the pickup choice, builds resultIntent with the
 * store address and id, records outage codes, and starts a catalog fetch whose observer later
 * calls navigate. navigate reads boolean extras of launchIntent to pick a result code or a screen
 * to launch, then finishes. Failures from either stage end in showFailureNotification, and both
 * manager callbacks stop the storeOrderHere trace that navigateLoggedInUser starts.
 */
package com.ralnotra.restaurant.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.interfaces.INotificationClickListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.helpers.StorePickupManger
import com.ralnotra.restaurant.listener.StorePickupListener
import com.ralnotra.restaurant.util.RestaurantHelper
import com.ralnotra.restaurant.util.StorePickupHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Base for restaurant-selection screens. The activity is the StorePickupListener for its own
 * StorePickupManger, so fetch results come back to onStorePickupSelected and
 * onStorePickupError. Members that use `!!` on launchIntent or storePickupManager must only run
 * after onCreate.
 */
abstract class RestaurantBaseActivity : McDBaseActivity(), StorePickupListener {
    /**
     * Holds the intent this activity was started with; its boolean extras decide the branches of
     * navigateLoggedInUser, onPickUpDisableConfirmed and navigate.
     */
    var launchIntent: Intent? = null
    /**
     * Null until onStorePickupSelected creates it with STORE_ADDRESS and STORE_ID; the basket,
     * order wall, recents and default branches of navigate dereference the intent they receive, so
     * they need it set.
     */
    var resultIntent: Intent? = null
    var storePickupManager : StorePickupManger? = null

    /**
     * Subclasses must let this run before any member that dereferences storePickupManager or
     * launchIntent with `!!`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storePickupManager = StorePickupManger(this)
        launchIntent = intent
    }

    /**
     * Tries three outcomes in order: the pickup-disabled dialog when neither the
     * fulfilment-selector nor the delivery-deal flag is set and the POD type is 1; a confirm alert
     * when a check-in cart is pending for another restaurant; otherwise a direct fetch. Example: a
     * cart pending for store 5 and a pick of store 7 shows the alert.
     */
    fun navigateLoggedInUser(restaurant: Restaurant) {
        val isFromDeliveryDeal2bagFlow = launchIntent!!.getBooleanExtra("isFromDeliveryDeal2Bag", false)
        if (!isNavigationFromFulfilmentSelectorFlow() && !isFromDeliveryDeal2bagFlow
                && DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1) {
            showDeliveryError(restaurant)
        } else if (checkForPendingOrderRestaurantChange(restaurant)) {
            launchChangePendingOrderRestaurantAlert(restaurant)
        } else {
            // The trace and its two metrics are stopped by stopStoreChangeMonitoring when the
            // manager calls back with success or error.
            PerfAnalyticsInteractor.startTrace("storeOrderHere", true, "firstMeaningfulDisplay", "firstMeaningfulInteraction")
            AppDialogUtilsExtended.startActivityIndicator(this, "")
            // The chosen id is cached before the fetch starts, so it is stored even if the fetch
            // fails.
            DataSourceHelper.getLocalCacheManagerDataSource().putLong("STORE_ID", restaurant.id)
            // This indicator is stopped by onStorePickupError, or by the observer once the
            // catalog fetch ends.
            storePickupManager!!.fetchRestaurantInfo(restaurant.id)
        }
    }

    fun showDeliveryError(restaurant: Restaurant) {
        showPickUpDisableDialog(restaurant)
    }

    private fun showPickUpDisableDialog(restaurant: Restaurant) {
        AppDialogUtils.showDialog(this, getString(R.string.mcdelivery_order_is_in_progress),
                getString(R.string.cannot_place_pickup_order_at_this_restaurant_delivery_order_in_progress),
                getString(R.string.delivery_continue),
                DialogInterface.OnClickListener { dialog, which -> onPickUpDisableConfirmed(restaurant, dialog, which) },
                null, null)
    }

    /**
     * Deal flows return through navigate with the current resultIntent; every other flow reopens
     * the order screen.
     */
    private fun onPickUpDisableConfirmed(restaurant: Restaurant, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (launchIntent!!.getBooleanExtra("ORDER_FLOW_FROM_DEAL", false)) {
            navigate(restaurant, resultIntent)
        } else {
            launchOrderActivityForDelivery()
        }
    }

    /**
     * The activity is finished before the order module launch; the intent carries
     * FLAG_ACTIVITY_CLEAR_TOP and SHOW_ORDER_WALL, with request code -1.
     */
    private fun launchOrderActivityForDelivery() {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("SHOW_ORDER_WALL", true)
        finish()
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this, -1,
                AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
    }

    private fun launchChangePendingOrderRestaurantAlert(restaurant: Restaurant) {
        AppDialogUtils.showDialog(this, R.string.pending_order_fulfillment_alert_title, R.string.pending_order_fulfillment_alert_msg,
                R.string.basket_continue,
                DialogInterface.OnClickListener { dialog, which -> confirmPendingOrderChange(restaurant, dialog, which) },
                R.string.cancel,
                DialogInterface.OnClickListener { dialog, which -> dismissDialog(dialog, which) }
        )
    }

    /**
     * Marks the pending order as modified, then joins the same fetch path as navigateLoggedInUser,
     * but without starting the storeOrderHere trace.
     */
    private fun confirmPendingOrderChange(restaurant: Restaurant, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        DataSourceHelper.getOrderModuleInteractor().setIsPendingOrderModified(true)
        AppDialogUtilsExtended.startActivityIndicator(this, "")
        storePickupManager!!.fetchRestaurantInfo(restaurant.id)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * True only when a check-in cart is pending and the chosen restaurant differs from the saved
     * pickup restaurant.
     */
    private fun checkForPendingOrderRestaurantChange(restaurant: Restaurant): Boolean =
            DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()
                    && isRestaurantChanged(restaurant)

    /**
     * A missing saved pickup restaurant counts as a change; otherwise only the ids are compared.
     */
    private fun isRestaurantChanged(restaurant: Restaurant): Boolean {
        val pickUpRestaurant = DataSourceHelper.getStoreHelper().currentPickUpRestaurant
        return pickUpRestaurant == null || pickUpRestaurant.id != restaurant.id
    }

    /**
     * Order matters: basket errors are reset, the pickup is saved and outage codes are recorded
     * before the catalog fetch, which receives the same code list; the caller's activity indicator
     * keeps running until the observer stops it.
     */
    override fun onStorePickupSelected(restaurant: Restaurant) {
        DataSourceHelper.getOrderingManagerHelper().resetBasketErrors()
        StorePickupHelper.savePickUpOrder(restaurant)
        resultIntent = Intent()
        val address = restaurant.address.getAddressLine1()
        resultIntent!!.putExtra("STORE_ADDRESS", address)
        resultIntent!!.putExtra("STORE_ID", restaurant.id)
        // Stays empty unless outage display is on and the catalog has codes, so
        // updateOutageProductCodes always receives a list, never null.
        var outageProductCodes: List<String> = ArrayList()
        if (DataSourceHelper.getOrderModuleInteractor().isShowProductsOutage() && restaurant.catalog != null && AppCoreUtils.isNotEmpty(restaurant.catalog.outageProductCodes)) {
            outageProductCodes = restaurant.catalog.outageProductCodes
        }
        DataSourceHelper.getOrderModuleInteractor().updateOutageProductCodes(restaurant.id, outageProductCodes)
        RestaurantHelper.setIsOrderHereAndRestaurantFetched(true);
        updateStoreCatalog(restaurant, outageProductCodes)
        stopStoreChangeMonitoring()
    }

    /**
     * Activity indicators are stopped here and again inside handleFailureScenario.
     */
    override fun onStorePickupError(message: String?, exception: McDException?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        handleFailureScenario(message, exception)
        stopStoreChangeMonitoring()
    }

    private fun stopStoreChangeMonitoring() {
        PerfAnalyticsInteractor.getInstance().stopTrace("storeOrderHere")
        PerfAnalyticsInteractor.getInstance().stopMetric("storeOrderHere", "firstMeaningfulDisplay")
        PerfAnalyticsInteractor.getInstance().stopMetric("storeOrderHere", "firstMeaningfulInteraction")
    }

    /**
     * The fetch runs on the io scheduler and delivers on the main thread, where the observer shows
     * dialogs and starts navigation; the observer keeps this activity and the restaurant.
     */
    private fun updateStoreCatalog(restaurant: Restaurant, outageList: List<String>) {
        DataSourceHelper.getOrderModuleInteractor().fetchRestaurantCatalog(restaurant.id,
                true, outageList, AppCoreUtils.getOfferBucketList(restaurant))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(RestaurantBaseActivityObserver(this, restaurant))
    }

    /**
     * Starts from the given message; if the exception's message, or its generic message when that
     * is empty, contains the generic error string, the exception's localized message is used
     * instead; an empty result falls back to the menu-download-fail string. Example: message
     * "Timeout" with an exception whose message contains the generic error text yields the
     * localized message. The final text is shown, tracked as a back-end error and recorded with
     * the exception.
     */
    internal fun showFailureNotification(message: String?, exception: McDException?, alertType: AlertType) {
        var localMessage: String? = message
        if (exception != null) {
            val genericMessage: String? = if (AppCoreUtils.isEmpty(exception.message)) {
                exception.genericMessage
            } else {
                exception.message
            }
            val genericError = getString(R.string.error_generic)
            // A generic error text is replaced by the exception's localized message
            if (!TextUtils.isEmpty(genericMessage) && genericMessage!!.contains(genericError)) {
                localMessage = exception.localizedMessage
            }
        }
        if (AppCoreUtils.isEmpty(localMessage)) {
            localMessage = getString(R.string.store_menu_download_fail)
        }
        showErrorNotification(localMessage, null, alertType)
        AnalyticsHelper.getInstance().trackError(localMessage, "Back-End")
        PerfAnalyticsInteractor.getInstance().recordError(exception, localMessage)
    }

    /**
     * Uses the INFO alert type.
     */
    internal fun showFailureNotification(message: String?, exception: McDException?) {
        showFailureNotification(message, exception, AlertType.INFO)
    }

    /**
     * Whether a listener is given sets the second flag, and the listener is registered only when
     * non-null.
     */
    fun showErrorNotification(message: String?, notificationClickListener: INotificationClickListener?, alertType: AlertType?) {
        showErrorNotification(message, notificationClickListener != null, true, alertType)
        notificationClickListener?.let { setNotificationClickListener(it) }
    }

    /**
     * Branches are tried in order, so the first true launchIntent flag wins: deal, basket or order
     * summary, order wall, the shouldFinishWithOkResult flags, recents and favourites, else the
     * order screen. Example: ORDER_FLOW_FROM_DEAL and IS_FLOW_FROM_BASKET both true gives result
     * 988 and no store extras. Each flag reads false when launchIntent is null.
     */
    internal fun navigate(restaurant: Restaurant, intent: Intent?) {
        val isFlowFromDeal = launchIntent != null && launchIntent!!.getBooleanExtra("ORDER_FLOW_FROM_DEAL", false)
        val isFlowFromBasket = launchIntent != null && launchIntent!!.getBooleanExtra("IS_FLOW_FROM_BASKET", false)
        val isFlowFromOrderSummary = launchIntent != null && launchIntent!!.getBooleanExtra("IS_FLOW_FROM_ORDER_SUMMARY", false)
        val isFromOrderWall = launchIntent != null && launchIntent!!.getBooleanExtra("ORDER_FLOW_FROM_ORDER_WALL", false)
        val isFromRecentFavouriteWall = launchIntent != null && launchIntent!!.getBooleanExtra("NAVIGATION_FROM_RECENT_AND_FAV", false)
        if (isFlowFromDeal) {
            // The same result code is also stored on the deal module.
            setResult(988)
            DataSourceHelper.getDealModuleInteractor().setStoreSelectedResultCode(988)
        } else if (isFlowFromBasket || isFlowFromOrderSummary) {
            intent!!.putExtra("STORE_ADDRESS", restaurant.address.getAddressLine1())
            intent.putExtra("STORE_ID", restaurant.id)
            setResult(998, intent)
            BreadcrumbUtils.reportStoreEventNoError("selectedRestaurantChangedOnBasket", restaurant.id)
        } else if (isFromOrderWall) {
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("SHOW_ORDER_WALL", true)
            intent.putExtra("IS_FROM_SELECT_STORE_ACTIVITY", true)
            setResult(Activity.RESULT_OK, intent)
            BreadcrumbUtils.reportStoreEventNoError("selectedRestaurantChangedOnMenuWall", restaurant.id)
        } else if (shouldFinishWithOkResult()) {
            setResult(Activity.RESULT_OK, intent)
        } else if (isFromRecentFavouriteWall) {
            setResult(Activity.RESULT_OK)
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("SHOW_BACK_NAVIGATION", false)
            DataSourceHelper.getAccountProfileInteractor().launch("RECENTFAVES", intent, this, Activity.RESULT_OK,
                    AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
        } else {
            setResult(Activity.RESULT_OK)
            intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("SHOW_ORDER_WALL", true)
            intent.putExtra("is_From_Restaurant_Selection", true)
            DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent, this, Activity.RESULT_OK,
                    AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
        }
        // Runs after every branch, just before finishing.
        DataSourceHelper.getCloudPushHelperInteractor().performSignIn(null)
        finish()
    }

    /**
     * True when any of four launch flags is set; it dereferences launchIntent, so it needs
     * onCreate to have run.
     */
    fun shouldFinishWithOkResult(): Boolean {
        val isFlowFromLoyalty = launchIntent!!.getBooleanExtra("IS_FLOW_FROM_LOYALTY", false)
        val isFlowFromLoyaltyDeal = launchIntent!!.getBooleanExtra("NAVIGATION_FROM_DEAL_LOYALTY", false)
        val isNavigationFromFulfilmentSelector = launchIntent!!.getBooleanExtra("NAVIGATION_FROM_FULLFILMENT_SELECTOR", false)
        val isNavigationFromDeliveryDealflow: Boolean =  launchIntent!!.getBooleanExtra("isFromDeliveryDeal2Bag",false)
        return (isFlowFromLoyalty || isFlowFromLoyaltyDeal || isNavigationFromFulfilmentSelector || isNavigationFromDeliveryDealflow)
    }

    fun showLoginNotification(message: String?, alertType: AlertType?) {
        showErrorNotification(message, INotificationClickListener { view -> onLoginNotificationClicked(view) }, alertType)
    }

    /**
     * Sets the restaurants screen as the post-login target before opening registration with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private fun onLoginNotificationClicked(view: View) {
        DataSourceHelper.getAccountProfileInteractor().setPostLoginActivity(AppCoreConstants.ActivityType.RESTAURANTS)
        launchRegistrationLandingPage(Intent.FLAG_ACTIVITY_CLEAR_TOP, true)
    }

    private fun handleFailureScenario(message: String?, exception: McDException?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        showFailureNotification(message, exception)
    }

    /**
     * Returns false when launchIntent is null, where shouldFinishWithOkResult would throw.
     */
    fun isNavigationFromFulfilmentSelectorFlow(): Boolean =
            launchIntent != null && launchIntent!!.getBooleanExtra("NAVIGATION_FROM_FULLFILMENT_SELECTOR", false)

}
