/*
 * Opens the order-related screens of the home dashboard, and each function returns at once when
 * the activity is null. Search, receipt and pod selection are started by name through module
 * interactors with the same launch arguments. The help center uses an explicit intent on the class
 * the activity factory gives, and the store picker goes through NavigationUtil with the restaurant
 * list handed over via DataPassUtils.
 */
package com.ralnotra.homedashboard.util

import android.app.Activity
import android.content.Intent
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.common.util.GeofenceManager
import com.ralnotra.mcdcoreapp.common.util.NavigationUtil

/**
 * The screens the home dashboard's order cards open.
 */
object LaunchHelper {

    @JvmStatic
    fun launchRestaurantSearchActivity(activity: Activity?) {
        activity ?: return
        // Starts with an empty intent, so the search screen gets no extras.
        DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH", Intent(), activity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    @JvmStatic
    fun launchOrderReceiptActivity(activity: Activity?) {
        activity ?: return
        DataSourceHelper.getOrderModuleInteractor().launch("ORDER_RECEIPT", Intent(), activity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
    }

    /**
     * Opens the help center for the order at the given store.
     */
    @JvmStatic
    fun launchNeedHelpCenter(activity: Activity?, orderNumber: String?, storeAddress: String?, store: Restaurant, isDelivery: Boolean) {
        activity ?: return
        // The target class is looked up by the key "HELP_CENTER", not named here.
        val intent = Intent(activity, DataSourceHelper.getActivityFactory().getActivityClass("HELP_CENTER"))
        intent.putExtra("ORDER_NUMBER", orderNumber)
        intent.putExtra("STORE_ADDRESS", storeAddress)
        // Only the store's id goes into the intent, not the Restaurant itself.
        intent.putExtra("STORE_ID", store.id)
        intent.putExtra("IS_DELIVERY_ORDER", isDelivery)
        activity.startActivity(intent)
    }

    /**
     * Inside the store's geofence the pickup options open; outside it the "not here yet" screen.
     */
    @JvmStatic
    fun navigateBasedOnStoreGeoFence(activity: Activity?, isFromCheckIn: Boolean) {
        activity ?: return
        // Reads the boundary state the shared GeofenceManager already holds. No location is
        // requested here.
        if (GeofenceManager.getGeoFenceManagerSharedInstance().isInGeoFenceBoundary()) {
            val intent = Intent()
            // Only the pod selection path gets this flag; the not-here screen is opened without
            // it.
            intent.putExtra("IS_FROM_CHECK_IN", isFromCheckIn)
            DataSourceHelper.getOrderModuleInteractor().launch("ORDER_POD_SELECTION", intent, activity, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT)
        } else {
            NavigationUtil.launchNotHereActivity(activity)
        }
    }

    /**
     * Lets the user pick among the stores found near them, the last nearest store selected.
     */
    @JvmStatic
    fun navigateForErrorPopup(restaurants: List<Restaurant>?, activity: Activity?, isFromCheckIn: Boolean, isFromOrderWall: Boolean) {
        activity ?: return
        // The id is stored as a string: "1234" gives 1234, while a missing or non-numeric value
        // gives -1.
        val selectedStoreId = DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE", "-1")?.toIntOrNull() ?: -1
        val selectedStoreName = DataSourceHelper.getLocalCacheManagerDataSource().getString("LAST_NEAREST_STORE_NAME", null)
        // The two flags are passed inverted: coming from check-in sends false, and so does coming
        // from the order wall. The list travels as whatever putData returns for it.
        NavigationUtil.launchMultipleStoreSelectionActivity(activity, DataPassUtils.getInstance().putData(restaurants),
            selectedStoreId, selectedStoreName, !isFromCheckIn, !isFromOrderWall)
    }
}
