package com.ralnotra.homedashboard.util

import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.homedashboard.HomeDashboardConstants
import com.ralnotra.homedashboard.model.HomeDashboardSection
import com.ralnotra.homedashboard.model.RegionalHeroUserData
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.core.NotificationCenter
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The home dashboard's shared rules: which sections it shows (configuration
 * "homeDashboardSections"), whether an order takes the top of it, the notifications its sections
 * send when their data has loaded, and the region the regional heroes are chosen for.
 */
object HomeDashboardHelper {

    private const val DEFAULT_STORE_INFO_TIMEOUT_IN_MIN = 5L

    /**
     * The configured sections in their order, each a map with its "Name" (and "enabled", true when
     * absent). The popular items show only to a known user.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getHomeDashboardSections(): MutableList<HomeDashboardSection>? {
        val configured = AppConfigurationManager.getInstance().getValueForKey("homeDashboardSections") as? List<Any?> ?: return null
        val sections = mutableListOf<HomeDashboardSection>()
        for (entry in configured) {
            val map = entry as? Map<String, Any?> ?: continue
            val name = map["Name"] as? String ?: continue
            val enabled = map["enabled"] as? Boolean ?: true
            if (enabled && ("POPULAR" != name || isKnownUser())) {
                sections.add(HomeDashboardSection(name, true))
            }
        }
        return sections
    }

    /**
     * Nothing to reload when every section has reported data, everything when none has.
     */
    @JvmStatic
    fun validateSectionsCacheAvailability(sections: List<HomeDashboardSection>?, availableSectionNames: List<String>?): HomeDashboardConstants.HomeDashboardReloadState {
        if (sections.isNullOrEmpty() || availableSectionNames.isNullOrEmpty()) {
            return HomeDashboardConstants.HomeDashboardReloadState.FULL_RELOAD
        }
        val available = sections.count { availableSectionNames.contains(it.sectionName) }
        return when (available) {
            0 -> HomeDashboardConstants.HomeDashboardReloadState.FULL_RELOAD
            sections.size -> HomeDashboardConstants.HomeDashboardReloadState.NO_RELOAD
            else -> HomeDashboardConstants.HomeDashboardReloadState.PARTIAL_RELOAD
        }
    }

    /**
     * A logged-in user has a pickup order waiting for check-in.
     */
    @JvmStatic
    fun isPendingCheckinAvailable(): Boolean {
        return DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
                && DataSourceHelper.getOrderModuleInteractor().isFoundationalCheckIn()
                && DataSourceHelper.getOrderModuleInteractor().isCartPendingForCheckInAvailable()
    }

    /**
     * A checked-out order that has a base cart and is not finished yet.
     */
    @JvmStatic
    fun isPendingOrder(order: Order?): Boolean {
        return order?.baseCart != null && !DataSourceHelper.getOrderModuleInteractor().isOrderCheckinCodeExpired()
    }

    @JvmStatic
    fun isOrderPendingForROAFlow(): Boolean {
        return RoaConfigHelper.isRoaEnabled() && DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_PENDING_ORDER", false)
    }

    @JvmStatic
    fun isOrderCancelledForROAFlow(): Boolean {
        return RoaConfigHelper.isRoaEnabled() && DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("ROA_ORDER_CANCELLED", false)
    }

    @JvmStatic
    fun isKnownUser(): Boolean {
        return DataSourceHelper.getAccountProfileInteractor().isLoggedIn()
    }

    @JvmStatic
    fun isHomeHeroTilesNewJsonFormat(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.home_page.homeDashboard.heroTilesNewJsonFormat")
    }

    /**
     * Minutes for which a store's details stay valid on the order card (five when not configured).
     */
    @JvmStatic
    fun getHomeStoreInfoTimeOut(): Long {
        val configured = AppConfigurationManager.getInstance().getIntForKey("user_interface.home_page.homeDashboard.storeInfoTimeOutInMin").toLong()
        return if (configured > 0) configured else DEFAULT_STORE_INFO_TIMEOUT_IN_MIN
    }

    /**
     * Looks up where the device is and stores its city, state and zip code for the regional
     * heroes ("HERO_REGIONAL_DATA"). Nothing is stored when the location or its address is unknown.
     */
    @JvmStatic
    fun fetchCurrentLocationAndRegionalHeroData() {
        val locationFetcher = DataSourceHelper.getRestaurantFactory().getLocationFetcher() ?: return
        locationFetcher.fetchLocation(ApplicationContext.getAppContext())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : McDObserver<Location>() {
                override fun onResponse(location: Location) {
                    saveRegionalHeroUserData(location)
                }

                override fun onError(exception: McDException) {
                    PerfAnalyticsInteractor.getInstance().recordError(exception, null)
                }
            })
    }

    private fun saveRegionalHeroUserData(location: Location) {
        try {
            @Suppress("DEPRECATION")
            val address = Geocoder(ApplicationContext.getAppContext(), Locale.getDefault())
                .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() ?: return
            val data = RegionalHeroUserData()
            data.city = address.locality
            data.state = address.adminArea
            data.zipCode = address.postalCode
            DataSourceHelper.getLocalCacheManagerDataSource().putObject("HERO_REGIONAL_DATA", data)
        } catch (e: Exception) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }
    }

    /**
     * The post-purchase tile shows while impressions are left
     * ("homeDashboardPostPurchaseImpressionCount" per configuration, used up one a showing).
     */
    @JvmStatic
    fun showPostPurchaseNotification(): Boolean {
        return getPostPurchaseImpressionsLeft() > 0
    }

    @JvmStatic
    fun decreasePostPurchaseNotificationImpressionCount() {
        DataSourceHelper.getLocalCacheManagerDataSource().putInt("POST_PURCHASE_IMPRESSIONS_LEFT", getPostPurchaseImpressionsLeft() - 1)
    }

    private fun getPostPurchaseImpressionsLeft(): Int {
        val configured = AppConfigurationManager.getInstance().getIntForKey("homeDashboardPostPurchaseImpressionCount")
        return DataSourceHelper.getLocalCacheManagerDataSource().getInt("POST_PURCHASE_IMPRESSIONS_LEFT", configured)
    }

    @JvmStatic
    fun clearDealsUICache() {
        DataSourceHelper.getLocalCacheManagerDataSource().remove("HOMEDASHBOARD_DEALS_UI_CACHE")
    }

    /**
     * Tells the dashboard that a section's data has loaded ("SECTION_DATA_RECEIVED") or is empty
     * ("SECTION_DATA_EMPTY"); the extras carry the section's "Name".
     */
    @JvmStatic
    fun sendNotification(action: String?, extras: Bundle?) {
        if (action != null) {
            NotificationCenter.getSharedInstance().postNotification(action, extras)
        }
    }

    /**
     * Ends the dashboard's loading trace, with the given status as its result.
     */
    @JvmStatic
    fun stopDashboardMonitoring(traceName: String?, status: Int) {
        if (traceName != null) {
            PerfAnalyticsInteractor.getInstance().putAttribute(traceName, "status", status)
            PerfAnalyticsInteractor.getInstance().stopTrace(traceName, traceName)
        }
    }
}
