/*
 * Decides whether the pickup-or-delivery selector may be offered, opens it, and routes the user
 * onward once a choice is made or consent is refused. canShowFulFillmentSelector lets the selector
 * through only for a logged-in user with the feature flags on, an empty bag, no delivery order
 * running and a display interval that has elapsed. navigateToNextScreen records the seen time that
 * this interval is measured from. validateCatalogUpdateRequired runs an asynchronous chain: fetch
 * the restaurant, store it, then either refresh outage codes or download a full catalog, and
 * finally report true or false to the listener on the main thread. The two flags are process-wide
 * state held by this singleton.
 */
package com.ralnotra.mcdcoreapp.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.OneAppDeliveryModuleInteractor
import com.ralnotra.mcdcoreapp.network.AsyncListener
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object FulfillmentSelectionRouter {

    /**
     * Held for the life of the process; this object only stores the value and none of its own
     * methods read it.
     */
    private var isFulfillementCancelled: Boolean = false

    /**
     * Same lifetime as the cancel flag and likewise only written and read through the accessors
     * below.
     */
    private var isFulfillmentBackPressed: Boolean = false

    @JvmStatic
    fun isIsFulfillementCancelled(): Boolean {
        return isFulfillementCancelled
    }

    @JvmStatic
    fun setIsFulfillementCancelled(isFulfillementCancelled: Boolean) {
        this.isFulfillementCancelled = isFulfillementCancelled
    }

    @JvmStatic
    fun isIsFulfillmentBackPressed(): Boolean {
        return isFulfillmentBackPressed
    }

    @JvmStatic
    fun setIsFulfillmentBackPressed(isFulfillmentBackPressed: Boolean) {
        this.isFulfillmentBackPressed = isFulfillmentBackPressed
    }

    @JvmStatic
    fun canShowFulFillmentSelector(): Boolean {
        val interactor = DataSourceHelper.getOneApDeliveryModuleInteractor()
        // A logged-out user is rejected before any delivery flag or bag count is read.
        if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn()) {
            return false
        }
        // Both the OneApp delivery flag and the selection flag must be on.
        val isSelectionEnabled = interactor.isOneAppDeliverEnabled() && interactor.isFulFillmentSelectionEnabled()
        // Only offered while the basket is empty and no delivery order is running
        val isBasketFree = DataSourceHelper.getOrderModuleInteractor().getTotalBagCount() <= 0 &&
            !interactor.isDeliveryOrderInProgress()
        // Short-circuit evaluation means the time threshold is only read when the flags and the
        // empty-bag check both pass.
        return isSelectionEnabled && isBasketFree && fulFillmentDisplayThresholdReached(interactor)
    }

    /**
     * Get the latest time from application global to check with
     * the OnApp delivery configurations, if
     * fulFillment display should be shown
     *
     * @param interactor [OneAppDeliveryModuleInteractor]
     * @return true if threshold reached
     */
    private fun fulFillmentDisplayThresholdReached(interactor: OneAppDeliveryModuleInteractor): Boolean {
        val seenStartTime = interactor.getFulfillmentDisplaySeenTime()
        // The frequency is configured in minutes; for example, 30 becomes 1,800,000 ms.
        val timeBetweenDisplays = TimeUnit.MINUTES.toMillis(interactor.getFulFillmentSelectionFrequencyTime().toLong())
        // Strictly greater: with a 30-minute frequency and the seen time 31 minutes ago this is
        // true, but at exactly 30 minutes it is false. A frequency of 0 lets through any positive
        // elapsed time.
        return System.currentTimeMillis() - seenStartTime > timeBetweenDisplays
    }

    @JvmStatic
    fun launchFulFillmentSelector(context: Context, destinationScreenIntent: Intent) {
        // Only request code 105 is passed through to the launch; any other value, including the
        // missing-extra default of -1, launches with -1.
        if (destinationScreenIntent.getIntExtra("RequestCode", -1) == 105) {
            DataSourceHelper.getOrderModuleInteractor().launch(
                "FULFILLMENT_SELECTOR",
                destinationScreenIntent,
                context,
                105,
                AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN
            )
        } else {
            DataSourceHelper.getOrderModuleInteractor().launch(
                "FULFILLMENT_SELECTOR",
                destinationScreenIntent,
                context,
                -1,
                AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN
            )
        }
    }

    @JvmStatic
    fun navigateToNextScreen(callingActivity: String, activity: McDBaseActivity) {
        // A caller value that matches no branch does nothing here, but the seen time is still
        // recorded and the activity still finishes.
        when (callingActivity) {
            "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_DEEP_LINK" -> {
                navigateToDeeplink(activity)
            }
            "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_BASKET" -> {
                // The basket caller gets result code 998 together with the selector's own intent,
                // so the extras it received go back to the caller.
                activity.setResult(998, activity.intent)
            }
            "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_REWARD_DEALS" -> {
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .launch("ONLY_DEALS", activity.intent, activity, 7005, true)
            }
            "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_RECENT_FAV" -> {
                launchRecentAndFavScreen(activity, activity.intent)
            }
            "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_HOME_MENU" -> {
                DataSourceHelper.getOrderModuleInteractor().launch("ORDER", activity.intent, activity, -1, true)
            }
            else -> {
            }
        }
        // Resetting the seen time starts the interval that fulFillmentDisplayThresholdReached
        // measures, so the selector stays hidden for the configured minutes after each exit
        // through this method.
        DataSourceHelper.getOneApDeliveryModuleInteractor().setFulfillmentDisplaySeenTime(System.currentTimeMillis())
        // The activity finishes in every branch, after any launch above, and only then plays its
        // pop-over exit animation.
        activity.finish()
        activity.dismissActivityWithPopOverAnimation()
    }

    private fun navigateToDeeplink(baseActivity: McDBaseActivity) {
        val activityIntent = baseActivity.intent
        // The activityName extra is resolved through AppCoreUtils to an instance, and only its
        // runtime class is used; if it resolves to null the user goes to the home screen instead.
        val classObj = AppCoreUtils.getClassInstance(activityIntent.getStringExtra("activityName")) as Activity?
        if (classObj == null) {
            baseActivity.launchHomeScreenActivityWithoutResult()
            return
        }
        // The incoming intent is reused with its target replaced, so every extra the selector
        // received is forwarded to the deep-link destination.
        activityIntent.setClass(baseActivity, classObj.javaClass)
        val isPopOverScreen = activityIntent.getBooleanExtra("isPopOverScreen", false)
        var animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        if (isPopOverScreen) {
            animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
        }
        baseActivity.launchActivityWithAnimation(activityIntent, -1, animationType)
    }

    private fun launchRecentAndFavScreen(context: Context, recentOrderIntent: Intent?) {
        var animationType = AppCoreConstants.AnimationType.NONE
        // A null intent or a missing SHOW_BACK_NAVIGATION extra gives no animation; the intent is
        // passed to launch even when it is null.
        if (recentOrderIntent != null && recentOrderIntent.getBooleanExtra("SHOW_BACK_NAVIGATION", false)) {
            animationType = AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        }
        DataSourceHelper.getAccountProfileInteractor().launch("RECENTFAVES", recentOrderIntent, context, -1, animationType)
    }

    @JvmStatic
    fun navigateAndShowDataConsentError(
        callingActivity: String,
        mcDBaseActivity: McDBaseActivity,
        intent: Intent
    ) {
        // The acceptance flag is written under a key that depends on the delivery vendor (see
        // getTNCByDSP), so the receiver must read the same vendor-specific key.
        intent.putExtra(getTNCByDSP(), true)
        // Two cases are told apart: a failed consent update stores one cache flag and failure type
        // 2220, while a plain denial stores the other flag and 2219.
        if (intent.getBooleanExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_UPDATED_FAILED", false)) {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(
                "IS_ONE_APP_DELIVERY_DATA_CONSENT_FAIL_TO_UPDATE", true
            )
            intent.putExtra(getTNCFailureTypeByDSP(), 2220)
        } else {
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean(
                "IS_ONE_APP_DELIVERY_DATA_CONSENT_DENY", true
            )
            intent.putExtra(getTNCFailureTypeByDSP(), 2219)
        }
        // Fulfillment settings are reset in both cases, before the user is routed anywhere.
        DataSourceHelper.getOrderModuleInteractor().resetFulfillmentSettings()
        // Only the basket caller is sent back with result 2219 and the intent built above. Every
        // other caller gets the ORDER screen with a fresh intent, so the consent extras are not
        // forwarded there, and this activity is not finished.
        if (callingActivity.equals("INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_BASKET")) {
            mcDBaseActivity.setResult(2219, intent)
            mcDBaseActivity.finish()
        } else {
            val intent1 = Intent()
            intent1.putExtra("SHOW_ORDER_WALL", true)
            DataSourceHelper.getOrderModuleInteractor().launch("ORDER", intent1, mcDBaseActivity, -1, false)
        }
    }

    /**
     * Returns the DoorDash key only when flex delivery is enabled, persisted fulfillment data
     * exists and its vendor id equals "doordash" exactly (case-sensitive); every other case,
     * including no persisted data, falls back to the Uber key.
     */
    private fun getTNCByDSP(): String {
        val persistedDeliveryDetailFulfillmentData =
            DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData()
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled() &&
            persistedDeliveryDetailFulfillmentData != null &&
            persistedDeliveryDetailFulfillmentData.getVendorId().equals("doordash")
        ) {
            return "DOORDASH_TNC_POLICY_ACCEPTANCE_STATUS"
        }
        return "UBERS_TNC_POLICY_ACCEPTANCE_STATUS"
    }

    /**
     * Uses the same condition as getTNCByDSP so that the acceptance key and the failure-type key
     * always name the same vendor; change both together.
     */
    private fun getTNCFailureTypeByDSP(): String {
        val persistedDeliveryDetailFulfillmentData =
            DataSourceHelper.getDeliveryModuleInteractor().getPersistedDeliveryDetailFulfillmentData()
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppFlexDeliverEnabled() &&
            persistedDeliveryDetailFulfillmentData != null &&
            persistedDeliveryDetailFulfillmentData.getVendorId().equals("doordash")
        ) {
            return "DOORDASH_TNC_FAILURE_TYPE"
        }
        return "UBERS_TNC_FAILURE_TYPE"
    }

    /**
     * The extra marks the restaurant search as opened from this flow, and request code 107 is used
     * for its result.
     */
    @JvmStatic
    fun launchRestaurantSelectionScreen(context: Context) {
        val restaurantSelectionIntent = Intent()
        restaurantSelectionIntent.putExtra("NAVIGATION_FROM_FULLFILMENT_SELECTOR", true)
        DataSourceHelper.getRestaurantModuleInteractor().launch(
            "RESTAURANT_SEARCH",
            restaurantSelectionIntent, context, 107,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        )
    }

    @JvmStatic
    fun launchAddressSelectionScreen(context: Activity, isDeliveryUpdateAddress: Boolean) {
        // Four screens are possible, chosen by the web-view address flag and by whether an
        // existing delivery address is being updated. All four use request code 7008, so the
        // caller's result handler cannot tell them apart by code.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor().isUberWebViewAddressEnabled()) {
            if (isDeliveryUpdateAddress) {
                DataSourceHelper.getOrderModuleInteractor()
                    .launchUberAddressScreen(
                        context, 7008,
                        AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT,
                        "INTENT_EXTRA_FULFILLMENT_SELECTOR_ADDRESS_CALLER_DETAILS", true
                    )
            } else {
                DataSourceHelper.getOrderModuleInteractor().launchUberAddressScreen(
                    context, 7008,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT,
                    "INTENT_EXTRA_ADDRESS_FULFILLMENT_SELECTOR", false
                )
            }
        } else {
            if (isDeliveryUpdateAddress) {
                DataSourceHelper.getOrderModuleInteractor().launchFeeAndETAScreen(
                    context, 7008,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            } else {
                DataSourceHelper.getOrderModuleInteractor().launchAddressListScreen(
                    context, 7008,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
                )
            }
        }
    }

    @JvmStatic
    fun validateCatalogUpdateRequired(isSwitchingToPickup: Boolean, listener: AsyncListener<Boolean>) {
        val currentRestaurantId = getCurrentRestaurantId(isSwitchingToPickup)
        // An id of 0 counts as no restaurant selected, so no network call is made.
        if (currentRestaurantId == 0L) {
            listener.onResponse(false)
            return
        }
        getRestaurantDetails(currentRestaurantId, listener)
    }

    /**
     * Pickup reads the restaurant id from the store helper, and delivery reads it from the
     * delivery interactor.
     */
    private fun getCurrentRestaurantId(isFulfilmentTypePickup: Boolean): Long {
        if (isFulfilmentTypePickup) {
            return DataSourceHelper.getStoreHelper().getFulfillmentPickupRestaurantId()
        }
        return DataSourceHelper.getDeliveryModuleInteractor().getDeliveryRestaurantId()
    }

    private fun getRestaurantDetails(restaurantId: Long, listener: AsyncListener<Boolean>) {
        // The fetch runs on the IO scheduler, and both callbacks are delivered on the Android main
        // thread.
        DataSourceHelper.getRestaurantDataSourceInteractor().getRestaurant(restaurantId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<Restaurant>() {

                override fun onError(e: McDException) {
                    // The listener is told false before the error is recorded.
                    listener.onResponse(false)
                    PerfAnalyticsInteractor.getInstance().recordError(
                        e,
                        ApplicationContext.getContext().getString(R.string.delivery_restaurant_failure_message)
                    )
                }

                override fun onResponse(restaurant: Restaurant) {
                    // The store id and the current restaurant are saved before the catalog check,
                    // so they stay updated even when the later catalog download fails.
                    DataSourceHelper.getLocalCacheManagerDataSource().putLong("STORE_ID", restaurant.getId())
                    DataSourceHelper.getStoreHelper().setCurrentRestaurant(restaurant)
                    if (DataSourceHelper.getOneApDeliveryModuleInteractor().isOneAppDeliveryOrderFlow()) {
                        DataSourceHelper.getOrderModuleInteractor().setRestaurantDayPart(restaurant)
                    }
                    // The catalog is already loaded for this restaurant, only the outage codes need a refresh
                    if (isRestaurantCatalogAvailable(DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurant().getId())) {
                        updateOutageProductCodes(
                            restaurant.getId(),
                            restaurant.getCatalog().getOutageProductCodes()
                        )
                        // True is reported right away, without waiting for the outage-code update,
                        // whose errors are only logged.
                        listener.onResponse(true)
                    } else {
                        downloadRestaurantCatalog(restaurant, listener)
                    }
                }
            })
    }

    /**
     * True only when the order interactor's current restaurant id is non-null and equal to the
     * given id.
     */
    private fun isRestaurantCatalogAvailable(restaurantId: Long): Boolean {
        val currentRestaurantId = DataSourceHelper.getOrderModuleInteractor().getCurrentRestaurantId()
        return currentRestaurantId != null && currentRestaurantId == restaurantId
    }

    /**
     * The result is ignored and a failure is only logged with an empty message, so callers carry
     * on whatever the outcome.
     */
    private fun updateOutageProductCodes(restaurantId: Long, outageProductCodes: List<String>?) {
        DataSourceHelper.getOrderModuleInteractor()
            .updateOutageCode(restaurantId, outageProductCodes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : McDObserver<Boolean>() {

                override fun onError(e: McDException) {
                    PerfAnalyticsInteractor.getInstance().recordError(e, "")
                }

                override fun onResponse(response: Boolean) {
                }
            })
    }

    private fun downloadRestaurantCatalog(restaurant: Restaurant, listener: AsyncListener<Boolean>) {
        // The list stays empty unless product outages are shown and the catalog holds outage
        // codes, and in that case the empty list is what the fetch receives.
        val outageProductCodes = ArrayList<String>()
        if (DataSourceHelper.getOrderModuleInteractor().isShowProductsOutage() &&
            restaurant.getCatalog() != null &&
            AppCoreUtils.isNotEmpty(restaurant.getCatalog().getOutageProductCodes())
        ) {
            outageProductCodes.addAll(restaurant.getCatalog().getOutageProductCodes())
            DataSourceHelper.getOrderModuleInteractor().updateOutageProductCodes(
                restaurant.getId(),
                outageProductCodes
            )
        }
        // The catalog fetch gets the restaurant's offer bucket list, and its result goes through
        // restaurantCatalogObserver on the main thread.
        DataSourceHelper.getOrderModuleInteractor()
            .fetchRestaurantCatalog(
                restaurant.getId(),
                true,
                outageProductCodes,
                AppCoreUtils.getOfferBucketList(restaurant)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                restaurantCatalogObserver(
                    restaurant.getId(),
                    restaurant.getCatalog()?.getOutageProductCodes(),
                    listener
                )
            )
    }

    /**
     * On success the outage codes are reapplied through updateOutageProductCodes before true is
     * reported. On error the listener gets false and the failure is logged.
     */
    private fun restaurantCatalogObserver(
        restaurantId: Long,
        outageProductCodes: List<String>?,
        listener: AsyncListener<Boolean>
    ): McDObserver<Boolean> {
        return object : McDObserver<Boolean>() {

            override fun onError(ex: McDException) {
                listener.onResponse(false)
                PerfAnalyticsInteractor.getInstance().recordError(
                    ex,
                    ApplicationContext.getContext().getString(R.string.delivery_restaurant_failure_message)
                )
            }

            override fun onResponse(response: Boolean) {
                // The outage update is only started here, so true reaches the listener before that
                // update has finished.
                updateOutageProductCodes(restaurantId, outageProductCodes)
                listener.onResponse(true)
            }
        }
    }
}
