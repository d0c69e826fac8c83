package com.ralnotra.homedashboard.util

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper

/**
 * The order hero of the home dashboard: whether a recent pickup order or a finished 1-app delivery
 * order shows there.
 */
object OrderHeroHelper {

    /**
     * A pickup order checked in recently: its check-in code (kept for a day after check-in) has
     * not expired and it is no longer waiting for check-in.
     */
    @JvmStatic
    fun isRecentFoundationalOrder(): Boolean {
        val expiry = DataSourceHelper.getLocalCacheManagerDataSource().getLong("FOUNDATIONAL_CHECKIN_ORDER_RESPONSE", 0L)
        return expiry > System.currentTimeMillis() && !HomeDashboardHelper.isPendingCheckinAvailable()
    }

    /**
     * A cached 1-app delivery order that is no longer shown (finished or expired) is cleared.
     */
    @JvmStatic
    fun shouldClear1AdDeliveryStatus(): Boolean {
        val deliveryModule = DataSourceHelper.getOneApDeliveryModuleInteractor()
        return deliveryModule.getOneAppDeliveryStatusInfo() != null && !deliveryModule.isDeliveryOrderAvailableAndNotExpired()
    }

    @JvmStatic
    fun getNumberOfDigits(number: String): Int {
        return number.count { it.isDigit() }
    }
}
