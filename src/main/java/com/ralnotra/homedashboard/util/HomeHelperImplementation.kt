/*
 * Both launch overloads resolve a screen name to an activity class, then pass it to the inherited
 * launchActivity overloads; a name with no class returns before anything starts. The app-upgrade
 * flag lives on the instance and is only written and read through its setter and getter. The two
 * deal-fragment methods create a new HomeDealFragment on every call, and only the hosted one gets
 * an error listener. getOrderType combines mobile-ordering support with a delivery configuration
 * key.
 */
package com.ralnotra.homedashboard.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.homedashboard.activity.HomeDashboardActivity
import com.ralnotra.homedashboard.activity.LegalRoadBlockActivity
import com.ralnotra.homedashboard.activity.PushNotificationActivity
import com.ralnotra.homedashboard.fragment.HomeDealFragment
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.HomeHelperInteractor
import com.ralnotra.offer.listeners.DealErrorListener

/**
 * The home module for the rest of the app: starts its screens ("HOME", "LEGAL_ROADBLOCK",
 * "PUSH_NOTIFICATION") and hands out its deals sections.
 */
class HomeHelperImplementation : HomeHelperInteractor() {

    /**
     * Starts false and is held per instance, so a new instance does not see a value set on
     * another.
     */
    private var shouldCheckAppUpgrade = false

    /**
     * The argument order passed to launchActivity differs from the other overload: the flag comes
     * before the request code.
     */
    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, isAnimationRequired: Boolean) {
        val activityClass = getActivityClass(activityType) ?: return
        launchActivity(context, intent, isAnimationRequired, requestCode, activityClass)
    }

    /**
     * A null animationType is passed on as it is.
     */
    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType?) {
        val activityClass = getActivityClass(activityType) ?: return
        launchActivity(context, intent, requestCode, activityClass, animationType)
    }

    /**
     * Names this module does not own start nothing.
     */
    private fun getActivityClass(activityType: String): Class<*>? {
        // Matching is case-sensitive, so "home" starts nothing. "HOME" uses the class the
        // dashboard helper reports and falls back to HomeDashboardActivity when that is null.
        return when (activityType) {
            "HOME" -> DataSourceHelper.getHomeDashboardHelper().getHomeDashboardClass() ?: HomeDashboardActivity::class.java
            "LEGAL_ROADBLOCK" -> LegalRoadBlockActivity::class.java
            "PUSH_NOTIFICATION" -> PushNotificationActivity::class.java
            else -> null
        }
    }

    override fun setShouldCheckAppUpgrade(shouldCheckAppUpgrade: Boolean) {
        this.shouldCheckAppUpgrade = shouldCheckAppUpgrade
    }

    override fun isShouldCheckAppUpgrade(): Boolean {
        return shouldCheckAppUpgrade
    }

    override fun showDriveConditions(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.registration.showDriveConditions")
    }

    /**
     * Digital offers are part of the app when its home dashboard has a deals section.
     */
    override fun isDigitalOfferSupported(): Boolean {
        // Returns false when no sections are configured; the section name is matched ignoring
        // case.
        return HomeDashboardHelper.getHomeDashboardSections()?.any { "DEALS".equals(it.sectionName, ignoreCase = true) } ?: false
    }

    override fun getHomeDealFragment(arguments: Bundle?, host: Fragment?): Fragment {
        val fragment = HomeDealFragment()
        fragment.arguments = arguments
        // A host that is not a DealErrorListener sets a null listener instead of throwing.
        fragment.setExceptionListener(host as? DealErrorListener)
        return fragment
    }

    /**
     * No exception listener is set on this fragment.
     */
    override fun getHomeNoLocationDealFragment(arguments: Bundle?): Fragment {
        val fragment = HomeDealFragment()
        fragment.arguments = arguments
        return fragment
    }

    override fun saveStoreName(restaurant: Restaurant?) {
        // A null restaurant leaves the stored name unchanged.
        restaurant ?: return
        DataSourceHelper.getLocalCacheManagerDataSource()
            .putString("LAST_NEAREST_STORE_NAME", restaurant.name)
    }

    /**
     * carouselType is not used, and a fragment that is not a HomeDealFragment is left alone.
     */
    override fun setCarouselIndex(fragment: Fragment?, index: Int, carouselType: Int) {
        (fragment as? HomeDealFragment)?.setCarouselIndex(index)
    }

    /**
     * Pick-up comes with mobile ordering; delivery with "ordering.delivery.enabled", the key the
     * home screen's delivery section reads.
     */
    override fun getOrderType(): AppCoreConstants.OrderType? {
        val pickUp = AppCoreUtils.isMobileOrderingSupported()
        val delivery = AppConfigurationManager.getInstance().getBooleanForKey("ordering.delivery.enabled")
        // For example, pickUp true and delivery true give BOTH, while pickUp false and delivery
        // true give null.
        return when {
            pickUp && delivery -> AppCoreConstants.OrderType.BOTH
            pickUp -> AppCoreConstants.OrderType.PICK_UP
            else -> null
        }
    }
}
